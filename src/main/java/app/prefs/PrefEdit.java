package app.prefs;

/** A text setting being edited (DeferredAction kind 1): the edit's target while one is open. */
public final class PrefEdit {
    public Object target;
}
