package androidx.base;

/** Screen helper of the home screen. HomeActivity only holds a reference. */
public class ScreenHelper {
}
