package androidx.base;

import android.content.Intent;
import android.view.View;

import com.jalrezo.home.ui.activity.WenjianGuanLiActivity;
import com.jalrezo.home.ui.activity.WenjianGuanLiZiActivity;

/**
 * Click handlers (one class, switched on the kind): 1 opens a storage device of
 * WenjianGuanLiActivity in the file browser (WenjianGuanLiZiActivity, extras storage_path and
 * storage_name).
 */
public final class jl implements View.OnClickListener {
    public final int a;
    public final Object b;
    public final Object c;

    public jl(int kind, Object target, Object arg) {
        this.a = kind;
        this.b = target;
        this.c = arg;
    }

    @Override
    public final void onClick(View view) {
        if (a == 1) {
            WenjianGuanLiActivity activity = (WenjianGuanLiActivity) b;
            WenjianGuanLiActivity.StorageItem item = (WenjianGuanLiActivity.StorageItem) c;
            Intent intent = new Intent(activity, WenjianGuanLiZiActivity.class);
            intent.putExtra("storage_path", item.path.getAbsolutePath());
            intent.putExtra("storage_name", item.name);
            activity.startActivity(intent);
        }
    }
}
