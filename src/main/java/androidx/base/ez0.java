package androidx.base;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.jalrezo.home.ui.activity.AIChatActivity;
import com.jalrezo.home.ui.activity.AppFilterCallback;
import com.jalrezo.home.ui.activity.HomeActivity;
import com.jalrezo.home.ui.activity.MyAppActivity;

/**
 * Tasks (R8 lambda group ez0). Kind 1: AIChatActivity's input field, just unfocused, also puts
 * the soft keyboard away. Kind 4: 3 s after a voice search was sent to the sources, the home
 * screen says what it found and opens the search screen, or says that nothing was found. Kind 6
 * (worker thread): MyAppActivity loads the user's apps through AppFilterCallback.
 */
public final class ez0 implements Runnable {
    public final int kind;
    public final Object owner;

    public ez0(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                AIChatActivity activity = (AIChatActivity) owner;
                if (activity.inputEdit != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
                    }
                }
                break;
            }
            case 4: {
                HomeActivity home = (HomeActivity) owner;
                String keyword = home.lastSearchKeyword;
                if (keyword == null || keyword.isEmpty()) {
                    return;
                }
                if (home.historyList == null || home.historyList.isEmpty()) {
                    home.speakText("没有找到" + keyword + "相关的影视");
                } else {
                    home.speakText("找到" + home.historyList.size() + "个" + keyword + "相关的影视");
                    home.openSearch(keyword);
                }
                break;
            }
            case 6: {
                MyAppActivity activity = (MyAppActivity) owner;
                AppLoader.loadUserApps(activity, new AppFilterCallback(activity));
                break;
            }
            default:
                break;
        }
    }
}
