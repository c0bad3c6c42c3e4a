package app.theme;

import androidx.compose.ui.text.AnnotatedString;

/**
 * A text's substitution (the value PinStateSetter kind 5 reads): its original text, the text shown
 * in its place, and whether the substitute is showing.
 */
public final class ThemeColors {
    public final AnnotatedString original;
    public final AnnotatedString substitution;
    public final boolean showingSubstitution;

    public ThemeColors(AnnotatedString original, AnnotatedString substitution, boolean showingSubstitution) {
        this.original = original;
        this.substitution = substitution;
        this.showingSubstitution = showingSubstitution;
    }
}
