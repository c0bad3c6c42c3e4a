package androidx.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * A page of the settings screen (QuanbushezhiActivity), shown on the right of the sidebar. Each
 * page inflates its own layout and wires its views in {@link #initView(View)}. Entries are
 * focusable rows that open a screen; the focused row is highlighted.
 */
public abstract class BaseSettingFragment extends Fragment {

    public View rootView;

    /** The page's layout. */
    public abstract int getLayoutId();

    /** Wires the page's views. */
    public abstract void initView(View root);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (ThemeHelper.isDarkMode(requireContext())) {
            applyDarkText(view);
        }
        initView(view);
    }

    /** Makes the row with the given id open the given screen. */
    public final void bindActivity(View root, int id, Class<?> activityClass) {
        bindIntent(root, id, new Intent(requireContext(), activityClass));
    }

    /** Makes the row with the given id start the given intent. Missing rows are skipped. */
    public final void bindIntent(View root, int id, Intent intent) {
        View entry = root.findViewById(id);
        if (entry == null) {
            return;
        }
        entry.setOnClickListener(v -> startSafely(intent));
        highlightOnFocus(entry);
    }

    /** Starts intent; a screen that cannot be opened shows a short message instead. */
    public final void startSafely(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.e("BaseSettingFragment", "打开页面失败: " + e.getMessage());
            Toast.makeText(requireContext(), "无法打开该页面", Toast.LENGTH_SHORT).show();
        }
    }

    /** The focused row gets a light blue background. */
    public static void highlightOnFocus(View entry) {
        entry.setFocusable(true);
        entry.setOnFocusChangeListener((v, hasFocus) -> v.setBackgroundColor(hasFocus ? 0x40007AFF : Color.TRANSPARENT));
    }

    private static void applyDarkText(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(Color.WHITE);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyDarkText(group.getChildAt(i));
            }
        }
    }
}
