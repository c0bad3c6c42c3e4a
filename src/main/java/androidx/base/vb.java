package androidx.base;

import com.jalrezo.home.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

/** AppgengxinActivity's app lists (R8 name vb): all installed apps and the system ones among them. */
public final class vb {
    /** All launchable apps. */
    public List<AppInfo> a = new ArrayList<>();
    /** The system apps. */
    public List<AppInfo> b = new ArrayList<>();

    /** Takes a new full list and sorts out the system apps. */
    public final void c(List<AppInfo> apps) {
        a = apps != null ? new ArrayList<>(apps) : new ArrayList<>();
        b = new ArrayList<>();
        for (AppInfo app : a) {
            if (app.isSystem()) {
                b.add(app);
            }
        }
    }
}
