package androidx.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * AIChatFragment, the home screen's AI chat layout: a chat window that shows the user's voice
 * input and the assistant's replies as they are broadcast ("com.jalrezo.home.VOICE_INPUT", see
 * {@link en}); the newest 50 messages are kept.
 */
public class p0 extends Fragment {
    private static final int MAX_MESSAGES = 50;

    private ScrollView scroll;
    private LinearLayout list;
    private BroadcastReceiver receiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = ud1.dp(context, 24);
        list.setPadding(pad, pad / 2, pad, pad / 2);
        scroll.addView(list);
        add("你好，我是AI助手，按语音键或说唤醒词和我聊天吧", true);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String text = intent.getStringExtra(en.EXTRA_TEXT);
                if (!TextUtils.isEmpty(text)) {
                    add(text, intent.getBooleanExtra(en.EXTRA_IS_AI, false));
                }
            }
        };
        IntentFilter filter = new IntentFilter(en.ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            view.getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            view.getContext().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroyView() {
        if (receiver != null && scroll != null) {
            try {
                scroll.getContext().unregisterReceiver(receiver);
            } catch (Exception ignored) {
            }
            receiver = null;
        }
        super.onDestroyView();
    }

    private void add(String text, boolean fromAi) {
        if (list == null) {
            return;
        }
        Context context = list.getContext();
        TextView bubble = new TextView(context);
        bubble.setText(text);
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int pad = ud1.dp(context, 10);
        bubble.setPadding(pad, pad / 2, pad, pad / 2);
        bubble.setBackgroundColor(fromAi ? 0x66000000 : 0x990078D7);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = fromAi ? Gravity.START : Gravity.END;
        lp.topMargin = pad / 2;
        list.addView(bubble, lp);
        while (list.getChildCount() > MAX_MESSAGES) {
            list.removeViewAt(0);
        }
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}
