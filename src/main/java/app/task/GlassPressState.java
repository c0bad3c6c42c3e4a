package app.task;

import A.v0_2;

/**
 * pressed and hovered are observable holders that start false. dragging is a plain field.
 */
public final class GlassPressState {
    public boolean dragging = false;
    public final v0_2 pressed = A.b_2.s(Boolean.FALSE);
    public final v0_2 hovered = A.b_2.s(Boolean.FALSE);

    public final boolean getPressed() {
        return ((Boolean) pressed.getValue()).booleanValue();
    }

    /** Whether the card has focus: the remote's focus is the card's hover. */
    public final boolean isFocused() {
        return ((Boolean) hovered.getValue()).booleanValue();
    }

    public final void setHovered(boolean hovered) {
        this.hovered.setValue(Boolean.valueOf(hovered));
    }
}
