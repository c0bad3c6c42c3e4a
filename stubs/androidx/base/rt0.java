package androidx.base;

/**
 * Stand-in for OkGo's response wrapper (com.lzy.okgo.model.Response, R8 name {@code rt0}):
 * field {@code a} is the converted body, field {@code b} the exception of a failed request;
 * {@link #a()} is the HTTP code and {@link #c()} the HTTP message.
 */
public final class rt0<T> {

    public T a;
    public Throwable b;
    private final okhttp3.Response rawResponse;

    public rt0(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.a = body;
        this.b = exception;
        this.rawResponse = rawResponse;
    }

    /** HTTP status code, -1 when no response came back. */
    public int a() {
        return rawResponse != null ? rawResponse.code() : -1;
    }

    /** HTTP status message, null when no response came back. */
    public String c() {
        return rawResponse != null ? rawResponse.message() : null;
    }
}
