package androidx.base;

import android.os.AsyncTask;

/** Background analysis of one sentence by the {@link AiAssistant}; the result goes to the callback on the UI thread. */
public final class uw0 extends AsyncTask<String, Void, AiAssistant.b> {
    public final AiAssistant a;
    public final AiAssistant.a b;

    public uw0(AiAssistant assistant, AiAssistant.a callback) {
        this.a = assistant;
        this.b = callback;
    }

    @Override
    protected AiAssistant.b doInBackground(String... texts) {
        return a.g(texts[0]);
    }

    @Override
    protected void onPostExecute(AiAssistant.b action) {
        b.a(action);
    }
}
