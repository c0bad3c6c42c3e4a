package androidx.base;

/** Helper that keeps the home screen's AI chat records. HomeActivity only holds a reference. */
public class ChatRecordHelper {
}
