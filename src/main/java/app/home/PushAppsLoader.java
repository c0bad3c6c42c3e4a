/*
 * Holds two tasks for a LauncherViewModel. Stage 0 downloads shop data and keeps the entries
 * marked as pushed apps. It parses those entries into AppItems and records in PushInstaller
 * whether any are available. Any other stage reads the screen backlight. Stage 0 reports false on
 * a null reply, a non-200 code or a caught Exception, and otherwise reports whether any item
 * parsed. It returns the parsed list or an empty list.
 */
package app.home;

import android.app.Application;
import android.util.Log;

import app.fontcompat.FontCompatBase;
import app.installer.AppItem;
import app.installer.PushInstaller;
import app.main.AppScope;
import app.notify.DisplayUtils;

import W2.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import d3.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PushAppsLoader extends SuspendLambda implements l3.e_2.ByInvoke {
    public final int stage;
    public final LauncherViewModel viewModel;

    public PushAppsLoader(LauncherViewModel viewModel, Continuation continuation, int stage) {
        super(2, continuation);
        this.stage = stage;
        this.viewModel = viewModel;
    }

    /**
     * Both stages run invokeSuspend on a fresh copy made by l and return its result unchanged.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        int stage = this.stage;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (stage) {
            case 0:
                return ((PushAppsLoader) l(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PushAppsLoader) l(completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation l(Continuation continuation, Object value) {
        // Any stage other than 0 becomes 1, the backlight branch.
        switch (stage) {
            case 0:
                return new PushAppsLoader(viewModel, continuation, 0);
            default:
                return new PushAppsLoader(viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int stage = this.stage;
        LauncherViewModel viewModel = this.viewModel;
        switch (stage) {
            case 0:
                {
                    S0.b_2.G(result);
                    AppScope appScope = PushInstaller.revision;
                    Application application = viewModel.getAppContext();
                    // pushApps stays the empty list on each failure path handled below, so callers
                    // receive an empty list rather than an exception.
                    Object pushApps = EmptyList.INSTANCE;
                    try {
                        JSONObject shopInfo = FontCompatBase.fetchShopInfo();
                        if (shopInfo == null) {
                            Log.w("PushApps", "shopappqb null (network/decrypt?)");
                            PushInstaller.setPushAppsAvailable(application, false);
                        } else {
                            int code = shopInfo.optInt("code", -1);
                            if (code != 200) {
                                // The server's msg field is logged next to the code to show why
                                // the reply was refused.
                                Log.w("PushApps", "shopappqb code=" + code + " msg=" + shopInfo.opt("msg"));
                                PushInstaller.setPushAppsAvailable(application, false);
                            } else {
                                JSONArray shopApps = FontCompatBase.getMsgArray(shopInfo);
                                ArrayList usable = new ArrayList<>();
                                int length = shopApps.length();
                                int groomCount = 0;
                                for (int index = 0; index < length; index++) {
                                    JSONObject shopApp = shopApps.optJSONObject(index);
                                    // Only entries with groom == 2 are pushed apps.
                                    if (shopApp != null && shopApp.optInt("groom", 0) == 2) {
                                        // groomCount counts every groom-2 entry, even ones
                                        // parseItem rejects, so the log shows how many were
                                        // dropped; "groom2=5 usable=3" means two failed to parse.
                                        groomCount++;
                                        AppItem appItem = PushInstaller.parseItem(shopApp);
                                        if (appItem != null) {
                                            usable.add(appItem);
                                        }
                                    }
                                }
                                Log.i("PushApps",
                                        "jingpin: shop=" + shopApps.length() + " groom2=" + groomCount + " usable=" + usable.size());
                                // Availability is true only when at least one item parsed.
                                PushInstaller.setPushAppsAvailable(application, !usable.isEmpty());
                                pushApps = usable;
                            }
                        }
                    } catch (Exception e) {
                        // Only Exception is caught here, and in that case availability is set to
                        // false and the empty list is returned.
                        Log.w("PushApps", "load failed", e);
                        PushInstaller.setPushAppsAvailable(application, false);
                    }
                    return pushApps;
                }
            default:
                S0.b_2.G(result);
                // The backlight is read through the view model's application context.
                return DisplayUtils.getScreenBacklight(viewModel.getAppContext());
        }
    }
}
