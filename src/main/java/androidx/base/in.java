package androidx.base;

/**
 * One AI chat message: a is the sender (1 the user, 2 the assistant), b the text, c the time in
 * ms, f the message type (e.g. "CHAT") and g the text to speak ("" for none).
 */
public final class in {
    public static final int TYPE_USER = 1;

    public long id;
    public int a;
    public String b;
    public long c;
    public String f = "CHAT";
    public String g = "";

    public in(int type, String text) {
        this.a = type;
        this.b = text;
        this.c = System.currentTimeMillis();
    }
}
