package androidx.base;

import androidx.lifecycle.ViewModelProvider;

import com.jalrezo.home.ui.activity.HomeActivity;

/**
 * Search pool tasks (R8 lambda group f50). Kind 0: searches one source for the keyword; the
 * source's result comes back on the event bus as a search result event.
 */
public final class f50 implements Runnable {
    public final Object a;
    public final String b;
    public final String c;
    public final int d;

    public f50(Object owner, String sourceKey, String keyword, int kind) {
        this.a = owner;
        this.b = sourceKey;
        this.c = keyword;
        this.d = kind;
    }

    @Override
    public final void run() {
        switch (d) {
            case 0: {
                HomeActivity activity = (HomeActivity) a;
                ViewModelProvider.create(activity, new ViewModelProvider.NewInstanceFactory(), androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE).get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SearchViewModel.class)).getSearch(b, c);
                break;
            }
            default:
                break;
        }
    }
}
