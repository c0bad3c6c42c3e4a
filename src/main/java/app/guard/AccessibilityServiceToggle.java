package app.guard;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;

import collections.CollectionUtils;

import failure.Failures;

import kotlin.Result;

import text.StringSplitter;

import checks.Checks;

public final class AccessibilityServiceToggle implements Runnable {
    public final ContentResolver resolver;
    public final int kind;
    public final String service;

    public AccessibilityServiceToggle(GuardRevival guardRevival, ContentResolver contentResolver, String str, int i) {
        this.kind = i;
        this.resolver = contentResolver;
        this.service = str;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String str = this.service;
        ContentResolver contentResolver = this.resolver;
        // kind 0 rebuilds the list through servicesExcluding and logs failures. Every other kind
        // filters the list inline and swallows failures silently.
        switch (i) {
            case 0:
                Object result;
                try {
                    // service is appended last and joined with ':'.
                    result = Settings.Secure.putString(contentResolver, "enabled_accessibility_services", CollectionUtils.joinToString(CollectionUtils.plus(GuardRevival.servicesExcluding(contentResolver, str), str), ":", null, null, null, 62));
                } catch (Throwable th) {
                    result = Failures.createFailure(th);
                }
                Throwable th2 = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (th2 != null) {
                    Log.w("AerialGuard", "could not put Home Guard back", th2);
                    return;
                }
                return;
            default:
                try {
                    String string = Settings.Secure.getString(contentResolver, "enabled_accessibility_services");
                    // An unset setting is treated as an empty list.
                    if (string == null) {
                        string = "";
                    }
                    Iterable iterableS0 = StringSplitter.split(string, new char[]{':'});
                    ArrayList arrayList = new ArrayList();
                    for (Object element : iterableS0) {
                        String str2 = (String) element;
                        // Blank entries, such as those from "::" or a trailing ':', are dropped.
                        if (!StringSplitter.isBlank(str2)) {
                            ComponentName componentNameUnflattenFromString = ComponentName.unflattenFromString(str2);
                            // Entries are compared in full flattened form, so "p/.S" matches
                            // service "p/p.S". An entry that does not parse flattens to null and
                            // is kept. service must itself be in full flattened form to match.
                            if (!Checks.areEqual(componentNameUnflattenFromString != null ? componentNameUnflattenFromString.flattenToString() : null, str)) {
                                arrayList.add(element);
                            }
                        }
                    }
                    // service ends up exactly once, at the end. Example: "a/a.X:p/p.S" with
                    // service p/p.S is rewritten as "a/a.X:p/p.S".
                    Settings.Secure.putString(contentResolver, "enabled_accessibility_services", CollectionUtils.joinToString(CollectionUtils.plus(arrayList, str), ":", null, null, null, 62));
                    return;
                } catch (Throwable th3) {
                    Failures.createFailure(th3);
                    return;
                }
        }
    }
}
