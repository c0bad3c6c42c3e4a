package androidx.base;

import android.view.View;
import android.widget.Toast;

import com.jalrezo.home.ui.activity.HttpRelayPairActivity;

/**
 * Two uses: g(icon) is the focus feedback of a quick command (the icon grows while its container
 * has focus); g(2, activity) is HttpRelayPairActivity's connect button, which pairs with the code
 * typed in.
 */
public final class g implements View.OnClickListener, View.OnFocusChangeListener {
    public final int a;
    public final Object b;

    public g(View icon) {
        this.a = -1;
        this.b = icon;
    }

    public g(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        View icon = (View) b;
        float scale = hasFocus ? 1.15f : 1.0f;
        icon.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
    }

    @Override
    public void onClick(View v) {
        switch (a) {
            case 2: {
                HttpRelayPairActivity activity = (HttpRelayPairActivity) b;
                String code = activity.pairCodeInput.getText().toString().trim();
                if (code.isEmpty()) {
                    Toast.makeText(activity, "请输入配对码", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.connectButton.setEnabled(false);
                activity.statusText.setText("正在连接...");
                activity.pairController.b(code);
                break;
            }
            default:
                break;
        }
    }
}
