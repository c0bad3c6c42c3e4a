package app.sound;

/**
 * The UI sounds the focus plays: a move to another item, and the bump at an edge where focus cannot
 * move (FocusKeyHandler). app.feedback.FeedbackKind is the same type.
 */
public enum SoundKind {
    Move,
    Limit
}
