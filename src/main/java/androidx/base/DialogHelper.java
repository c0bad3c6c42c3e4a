package androidx.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.orhanobut.hawk.Hawk;
import com.talrora.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The home screen's top bar (TopFragment, R8 name u01): logo, clock and the announcement. The
 * top style decides what shows: 0 everything, 2 the clock only, 1 nothing. A click on the
 * announcement goes to the activity's {@link Listener}.
 */
public class DialogHelper extends Fragment {
    /** The activity side of the top bar. */
    public interface Listener {
        /** The announcement was clicked. */
        void onRightClick();
    }

    public ImageView logoView;
    public TextView timeView;
    public TextView announcementView;
    public LinearLayout announcementContainer;
    public View rootView;
    public int style;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable clockTask = new Runnable() {
        @Override
        public void run() {
            if (timeView != null) {
                timeView.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
                handler.postDelayed(this, 30 * 1000L);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_helper, container, false);
        logoView = rootView.findViewById(R.id.iv_top_logo);
        timeView = rootView.findViewById(R.id.tv_top_time);
        announcementView = rootView.findViewById(R.id.tv_top_announcement);
        announcementContainer = rootView.findViewById(R.id.ll_top_announcement);
        announcementContainer.setOnClickListener(v -> {
            if (getActivity() instanceof Listener) {
                ((Listener) getActivity()).onRightClick();
            }
        });
        String text = Hawk.get("announcement_text", "");
        if (!TextUtils.isEmpty(text)) {
            announcementView.setText(text);
            announcementView.setSelected(true);
            announcementContainer.setVisibility(View.VISIBLE);
        }
        f(Hawk.get("top_style", 0));
        handler.post(clockTask);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(clockTask);
        super.onDestroyView();
    }

    /** Shows the top bar in a top style: 0 default, 1 hidden, 2 simple (clock only). */
    public final void f(int topStyle) {
        style = topStyle;
        if (rootView == null) {
            return;
        }
        rootView.setVisibility(topStyle == 1 ? View.GONE : View.VISIBLE);
        int full = topStyle == 0 ? View.VISIBLE : View.GONE;
        logoView.setVisibility(full);
        if (topStyle != 0) {
            announcementContainer.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(announcementView.getText())) {
            announcementContainer.setVisibility(View.VISIBLE);
        }
    }
}
