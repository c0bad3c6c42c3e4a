/*
 * Takes the apps the loader delivers and rebuilds the activity's appList, keeping only non-null
 * entries whose package the activity does not exclude. It then posts an IndexedRunnable, built
 * with 2 and this callback, to the UI thread.
 */
package com.jalrezo.home.ui.activity;

import androidx.base.AppLoader;
import androidx.base.IndexedRunnable;

import com.jalrezo.home.bean.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppFilterCallback implements AppLoader.OnAppsLoadedListener {

    public final MyAppActivity activity;

    @Override
    public final void onAppsLoaded(ArrayList arrayList) {
        MyAppActivity myAppActivity = this.activity;
        // A new list is assigned before filtering, so an empty input, or one where every app is
        // excluded, leaves appList empty instead of holding the previous contents.
        myAppActivity.appList = new ArrayList<>();
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                AppInfo appInfo = (AppInfo) it.next();
                if (appInfo != null && !myAppActivity.isExcludedPackage(appInfo.getPackage_name())) {
                    myAppActivity.appList.add(appInfo);
                }
            }
        }
        myAppActivity.runOnUiThread(new IndexedRunnable(2, this));
    }

    public AppFilterCallback(MyAppActivity activity) {
        this.activity = activity;
    }
}
