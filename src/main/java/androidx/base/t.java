package androidx.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

/** Logs what is typed in the AI chat input field. */
public final class t implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.d("AIChatActivity", "输入框内容: '" + s + "'");
    }
}
