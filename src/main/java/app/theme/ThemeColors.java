package app.theme;

import app.text.AnnotatedText;

/**
 * A text's substitution (the value PinStateSetter kind 5 reads): its original text, the text shown
 * in its place, and whether the substitute is showing.
 */
public final class ThemeColors {
    public final AnnotatedText original;
    public final AnnotatedText substitution;
    public final boolean showingSubstitution;

    public ThemeColors(AnnotatedText original, AnnotatedText substitution, boolean showingSubstitution) {
        this.original = original;
        this.substitution = substitution;
        this.showingSubstitution = showingSubstitution;
    }
}
