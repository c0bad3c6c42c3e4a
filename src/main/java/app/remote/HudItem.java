package app.remote;

/** One launchable activity found for a spoken name: its label, package, activity class and match score. */
public final class HudItem {
    public String name;
    public String text;
    public String detail;
    public int priority;
}
