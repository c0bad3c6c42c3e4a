/*
 * Runs a push APK store: it turns parsed JSON app records into list entries, decides per package
 * whether to download, install or update, and starts background APK downloads into a cache folder.
 * buildListItems checks installed state and versions, then calls buildEntry for icons and entry
 * fields. It lists apps that are not yet installed before installed ones. startDownload and
 * onInstallSuccess share the static pending, status, source and revision holders. A download is
 * skipped when a non-empty APK is already cached, unless it is forced.
 */
package app.installer;

import app.aerial.ActivationManager;
import app.home.StartupTask;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.talrora.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import m3.Intrinsics;

/** 푸시 APK 스토어. */
public final class PushInstaller {
	public static volatile AppIcon pushIcon;
	public static long lastRefreshTime;
	/**
	 * Raised by one through bumpRevision on install success, on a cached-APK hit and on a forced
	 * re-download.
	 */
	public static final A.s0_2 revision = new A.s0_2(0);
	public static final W2.l_2 defaultIcon = S.f_2.I(new A.J_2(8));
	/**
	 * Holds icons of installed packages loaded from PackageManager, keyed by package name. Only
	 * successful loads are stored, so a failed load is tried again on the next build.
	 */
	public static final HashMap iconCache = new HashMap<>();
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Incremented once for each started download; the new value goes to ApkDownloadTask as its job
	 * id.
	 */
	public static final AtomicInteger jobCounter = new AtomicInteger(0);
	/**
	 * Holds "push:" plus the package of the download last started, and is cleared when a cached
	 * APK is found instead.
	 */
	public static final A.v0_2 pendingKey = A.b_2.s(null);
	/**
	 * Set to -1 whenever a download starts or a cached APK is found.
	 */
	public static final A.s0_2 pendingStatus = new A.s0_2(-1);
	public static final A.v0_2 statusMessage = A.b_2.s(null);
	public static final A.v0_2 lastSource = A.b_2.s(S.c_2.e);
	public static final A.s0_2 updateCount = new A.s0_2(0);
	/**
	 * Cleared together with pendingPhase by resetPending.
	 */
	public static final A.v0_2 pendingEntry = A.b_2.s(null);
	public static final A.v0_2 pendingPhase = A.b_2.s(DownloadPhase.None);

	/**
	 * Resolves the cached APK path for a package. It uses the internal cache on API 24 and later,
	 * otherwise the external cache, and falls back to internal when external is null. The push-apk
	 * folder is created if missing.
	 */
	public static File apkFile(Context ctx, String pkg) {
		Intrinsics.e(pkg, "pkg");
		File cache = Build.VERSION.SDK_INT >= 24 ? ctx.getCacheDir() : ctx.getExternalCacheDir();
		if (cache == null) {
			cache = ctx.getCacheDir();
		}
		File dir = new File(cache, "push-apk");
		dir.mkdirs();
		// Wrapping in File and taking getName keeps only the last path segment, so a package
		// string like "a/b" yields "b.apk" inside push-apk rather than a nested path.
		String fileName = new File(pkg.concat(".apk")).getName();
		return new File(dir, fileName);
	}

	/**
	 * Picks the tile art in this order: the map entry for the item's push key, then, for installed
	 * packages only, AppTiles.getTileArt, iconCache and the icon PackageManager reports, and
	 * finally the shared default icon.
	 */
	public static final AppEntry buildEntry(Map<String, ? extends AppIcon> map, Application application, AppItem appItem, InstallState2 installState) {
		AppIcon tileArt;
		String key = appItem.pushKey();
		String pkg = appItem.pkg;
		AppIcon artImage = map.get(key);
		if (artImage == null) {
			if (isPackageInstalled(application, pkg)) {
				tileArt = AppTiles.getTileArt(pkg);
				if (tileArt == null) {
					HashMap cache = iconCache;
					tileArt = (AppIcon) cache.get(pkg);
					if (tileArt == null) {
						Object result;
						try {
							PackageManager packageManager = application.getPackageManager();
							ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkg, 0);
							Intrinsics.d(applicationInfo, "getApplicationInfo(...)");
							Drawable drawable = packageManager.getApplicationIcon(applicationInfo);
							Intrinsics.d(drawable, "getApplicationIcon(...)");
							result = ImageUtils.fromDrawable(drawable);
						} catch (Throwable th) {
							result = S0.b_2.m(th);
						}
						tileArt = (AppIcon) (result instanceof kotlin.Result.Failure ? null : result);
						if (tileArt != null) {
							cache.put(pkg, tileArt);
						} else {
							tileArt = null;
						}
					}
				}
			} else {
				tileArt = null;
			}
			if (tileArt == null) {
				tileArt = (AppIcon) defaultIcon.getValue();
			}
		} else {
			tileArt = artImage;
		}
		String entryKey = appItem.pushKey();
		String name = appItem.itemName;
		// Uses the literal "push" as the component's package name and the app package as its class
		// name.
		ComponentName componentName = new ComponentName("push", pkg);
		String downloadUrl = appItem.downloadUrl;
		// An empty download URL is stored as null.
		String pushUrl = downloadUrl.length() <= 0 ? null : downloadUrl;
		return new AppEntry(entryKey, name, componentName, false, false, tileArt, null, null, null, pushUrl, installState, null, null, 6592);
	}

	public static String absoluteUrl(String path) {
		String trimmed = u3.e_2.z0(path).toString();
		if (trimmed.length() == 0) {
			return "";
		}
		if (u3.l_2.a0(trimmed, "http://") || u3.l_2.a0(trimmed, "https://")) {
			return trimmed;
		}
		String base = ActivationManager.baseUrl();
		if (base == null) {
			base = "";
		}
		if (u3.l_2.V(base, "/", false)) {
			base = u3.e_2.f0(base, 1);
		}
		if (u3.l_2.a0(trimmed, "/")) {
			return base.concat(trimmed);
		}
		return A.k_2.N(base, "/", trimmed);
	}

	/**
	 * Builds the store list. Each item gets Install when its package is absent but an APK is
	 * cached, Download when neither is present, Update when it is installed but the feed version
	 * is newer, and Installed otherwise. The iconArts map supplies prefetched art keyed by push
	 * key.
	 */
	public static ArrayList buildListItems(Application application, List<AppItem> items, HashMap<String, AppIcon> iconArts) {
		Intrinsics.e(items, "items");
		Intrinsics.e(iconArts, "iconArts");
		ArrayList arrayList = new ArrayList(X2.p_2.e0(items, 10));
		Iterator<AppItem> it = items.iterator();
		while (it.hasNext()) {
			AppItem appItem = it.next();
			Intrinsics.e(appItem, "item");
			InstallState2 installState = InstallState2.Installed;
			boolean newer = false;
			String pkg = appItem.pkg;
			if (!isPackageInstalled(application, pkg)) {
				installState = isApkCached(application, pkg) ? InstallState2.Install : InstallState2.Download;
			} else {
				String remote = u3.e_2.z0(appItem.version).toString();
				// A blank feed version leaves an installed app as Installed, and so does a failed
				// package lookup.
				if (remote.length() != 0) {
					Object result;
					try {
						result = application.getPackageManager().getPackageInfo(pkg, 0);
					} catch (Throwable th) {
						result = S0.b_2.m(th);
					}
					if (result instanceof kotlin.Result.Failure) {
						result = null;
					}
					PackageInfo packageInfo = (PackageInfo) result;
					if (packageInfo != null) {
						// When u3.l_2.d0 yields a number, it is compared with the installed
						// version code, read as a long on API 28 and later and as the int
						// versionCode before that. For example, feed value 42 against installed
						// code 41 marks the app for update.
						Number remoteCode = u3.l_2.d0(remote);
						if (remoteCode != null) {
							newer = remoteCode.longValue() > (Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
						} else {
							// Otherwise the installed versionName is compared part by part; a
							// missing or blank versionName means no update.
							String installed = null;
							String versionName = packageInfo.versionName;
							if (versionName != null) {
								installed = u3.e_2.z0(versionName).toString();
							}
							if (installed == null) {
								installed = "";
							}
							if (installed.length() != 0) {
								ArrayList remoteParts = parseVersionParts(remote);
								ArrayList installedParts = parseVersionParts(installed);
								// When every part on both sides is zero and the strings differ,
								// the loop is skipped and diff stays 0, so the app is not marked
								// for update.
								boolean anyNonZero = false;
								for (Object part : remoteParts) {
									if (((Number) part).intValue() != 0) {
										anyNonZero = true;
										break;
									}
								}
								if (!anyNonZero) {
									for (Object part : installedParts) {
										if (((Number) part).intValue() != 0) {
											anyNonZero = true;
											break;
										}
									}
								}
								// 부분별 비교, 짧은 쪽은 0으로 채운다
								int diff = 0;
								if (anyNonZero || remote.equals(installed)) {
									int max = Math.max(remoteParts.size(), installedParts.size());
									// Stops at the first differing part. For example, parts [1,10]
									// against [1,9] give diff 1 (update), while [2,0] against
									// [2,0,1] give 0 - 1 = -1 (no update).
									for (int idx = 0; idx < max; idx++) {
										int left = idx < remoteParts.size() ? ((Number) remoteParts.get(idx)).intValue() : 0;
										int right = idx < installedParts.size() ? ((Number) installedParts.get(idx)).intValue() : 0;
										diff = left - right;
										if (diff != 0) {
											break;
										}
									}
								}
								newer = diff > 0;
							}
						}
					}
				}
				if (newer) {
					installState = InstallState2.Update;
				}
			}
			// Each item is held in a W2.h_2 with the item in h and its state in i.
			arrayList.add(new W2.h_2(appItem, installState));
		}
		// 미설치·업데이트 항목 먼저, 설치된 항목은 뒤로
		ArrayList notInstalled = new ArrayList();
		// Both passes keep feed order within their group.
		for (Object o : arrayList) {
			if (((W2.h_2) o).i != InstallState2.Installed) {
				notInstalled.add(o);
			}
		}
		ArrayList head = new ArrayList(X2.p_2.e0(notInstalled, 10));
		for (Object o : notInstalled) {
			W2.h_2 pair = (W2.h_2) o;
			head.add(buildEntry(iconArts, application, (AppItem) pair.h, (InstallState2) pair.i));
		}
		ArrayList installedPairs = new ArrayList();
		for (Object o : arrayList) {
			if (((W2.h_2) o).i == InstallState2.Installed) {
				installedPairs.add(o);
			}
		}
		ArrayList tail = new ArrayList(X2.p_2.e0(installedPairs, 10));
		for (Object o : installedPairs) {
			W2.h_2 pair = (W2.h_2) o;
			tail.add(buildEntry(iconArts, application, (AppItem) pair.h, (InstallState2) pair.i));
		}
		return X2.o_2.v0(head, tail);
	}

	public static boolean isApkCached(Context ctx, String pkg) {
		Intrinsics.e(ctx, "ctx");
		Intrinsics.e(pkg, "pkg");
		Context applicationContext = ctx.getApplicationContext();
		Intrinsics.d(applicationContext, "getApplicationContext(...)");
		File file = apkFile(applicationContext, pkg);
		// A zero-length file counts as not cached, so startDownload fetches again when only an
		// empty file sits at the path.
		return file.isFile() && file.length() > 0;
	}

	public static boolean isPackageInstalled(Context ctx, String pkg) {
		Object result;
		Intrinsics.e(ctx, "ctx");
		Intrinsics.e(pkg, "pkg");
		try {
			ctx.getPackageManager().getPackageInfo(pkg, 0);
			result = Boolean.TRUE;
		} catch (Throwable th) {
			result = S0.b_2.m(th);
		}
		// Any throwable from the PackageManager lookup, including an unknown package, yields
		// false.
		return ((Boolean) (result instanceof kotlin.Result.Failure ? false : result)).booleanValue();
	}

	public static boolean isPushKey(String key) {
		Intrinsics.e(key, "key");
		return u3.l_2.a0(key, "push:");
	}

	/**
	 * Cuts the version at the '.', '-' and '_' characters passed to u3.e_2.s0 and keeps only each
	 * part's leading digits; for example, a part "3rc1" becomes "3". A part with no leading digits
	 * becomes empty, and any part whose parse gives null counts as 0.
	 */
	public static final ArrayList parseVersionParts(String version) {
		Iterable parts = u3.e_2.s0(version, new char[]{'.', '-', '_'});
		ArrayList arrayList = new ArrayList(X2.p_2.e0(parts, 10));
		Iterator it = parts.iterator();
		while (it.hasNext()) {
			String str = (String) it.next();
			int length = str.length();
			int idx = 0;
			while (true) {
				if (idx >= length) {
					break;
				}
				if (!Character.isDigit(str.charAt(idx))) {
					String digits = str.substring(0, idx);
					Intrinsics.d(digits, "substring(...)");
					str = digits;
					break;
				}
				idx++;
			}
			Integer parsed = u3.l_2.b0(str);
			arrayList.add(Integer.valueOf(parsed != null ? parsed.intValue() : 0));
		}
		return arrayList;
	}

	/**
	 * Maps feed keys to fields: "title" to name, "bm" to package, "id" (defaulting to the package)
	 * to id, "imgurl" and "author" through absoluteUrl to the icon and download URLs, and "bbh" to
	 * version. Returns null when the title or package is empty, so callers must skip such records.
	 */
	public static AppItem parseItem(JSONObject obj) {
		String rawTitle = obj.optString("title", "");
		Intrinsics.d(rawTitle, "optString(...)");
		String title = u3.e_2.z0(rawTitle).toString();
		String rawPkg = obj.optString("bm", "");
		Intrinsics.d(rawPkg, "optString(...)");
		String pkg = u3.e_2.z0(rawPkg).toString();
		if (title.length() == 0 || pkg.length() == 0) {
			return null;
		}
		String id = obj.optString("id", pkg);
		Intrinsics.d(id, "optString(...)");
		String rawIcon = obj.optString("imgurl", "");
		Intrinsics.d(rawIcon, "optString(...)");
		String iconUrl = absoluteUrl(rawIcon);
		String rawDownload = obj.optString("author", "");
		Intrinsics.d(rawDownload, "optString(...)");
		String downloadUrl = absoluteUrl(rawDownload);
		String version = obj.optString("bbh", "");
		Intrinsics.d(version, "optString(...)");
		return new AppItem(id, title, pkg, iconUrl, downloadUrl, version);
	}

	public static String getStatusMessage() {
		return (String) statusMessage.getValue();
	}

	public static void bumpRevision() {
		A.s0_2 counter = revision;
		counter.i(counter.h() + 1);
	}

	/**
	 * Decides by enum ordinal, so reordering InstallMethod changes the result. Ordinals 0 and 8
	 * are never retried, ordinal 4 depends on ApkInstaller.lastFailure, and all others are
	 * retried. Any other ordinal throws W2.d_2.
	 */
	public static boolean isRetryable(InstallMethod installMethod) {
		switch (installMethod.ordinal()) {
			case 0:
			case 8:
				return false;
			case 1:
				break;
			case 2:
				break;
			case 3:
				break;
			case 4:
				String str = ApkInstaller.lastFailure;
				if (str == null) {
					str = "";
				}
				// For ordinal 4 a null failure text reads as empty and gives false. A text
				// matching "timed out" is not retried, while one matching "refused" or "could not"
				// is.
				return !u3.e_2.e0(str, "timed out", true) && (u3.e_2.e0(str, "refused", true) || u3.e_2.e0(str, "could not download", true) || u3.e_2.e0(str, "could not", true));
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			default:
				throw new W2.d_2(0);
		}
		return true;
	}

	/**
	 * An Auto method is resolved to the stored preferred method, or to fallback when nothing other
	 * than Auto is stored. The result is saved as preferred unless it is still Auto, which happens
	 * when fallback is itself Auto.
	 */
	public static void onInstallSuccess(Context context, String displayName, InstallMethod installMethod, InstallMethod fallback) {
		InstallMethod auto = InstallMethod.Auto;
		if (installMethod == auto) {
			InstallMethod preferred = ApkInstaller.preferredMethod(context);
			if (preferred == null || preferred == auto) {
				preferred = null;
			}
			if (preferred != null) {
				installMethod = preferred;
			} else {
				installMethod = fallback;
			}
		}
		if (installMethod != auto) {
			ApkInstaller.setPreferredMethod(context, installMethod);
		}
		resetPending();
		setStatusMessage(null);
		lastSource.setValue(S.c_2.e);
		bumpRevision();
		mainHandler.postDelayed(new StartupTask(5), 800L);
		Toast.makeText(context, context.getString(R.string.store_install_ok, displayName), 0).show();
		Log.i("PushApps", "install ok " + displayName + " via " + installMethod.label + "; preferred saved");
	}

	public static void resetPending() {
		pendingEntry.setValue(null);
		pendingPhase.setValue(DownloadPhase.None);
	}

	/**
	 * Starts a background APK download for a push entry. A source other than null or S.c_2.e is
	 * recorded in lastSource; otherwise the previous source stays.
	 */
	public static void startDownload(Context ctx, AppEntry entry, boolean force, S.c_2 source) {
		Intrinsics.e(ctx, "ctx");
		Intrinsics.e(entry, "entry");
		if (source != null && !source.equals(S.c_2.e)) {
			lastSource.setValue(source);
		}
		String key = entry.packageName;
		// The package passed to apkFile and the download task comes from toPushKey, while key
		// keeps the raw entry.packageName for the status message and the duplicate check.
		String pkg = toPushKey(key);
		String url = entry.pushDownloadUrl;
		if (url != null) {
			url = u3.e_2.z0(url).toString();
		}
		String downloadUrl = url;
		if (downloadUrl == null) {
			downloadUrl = "";
		}
		if (downloadUrl.length() == 0 || (!u3.l_2.a0(downloadUrl, "http://") && !u3.l_2.a0(downloadUrl, "https://"))) {
			Toast.makeText(ctx, R.string.store_error_no_url, 0).show();
			return;
		}
		Context applicationContext = ctx.getApplicationContext();
		A.s0_2 status = pendingStatus;
		A.v0_2 pending = pendingKey;
		// Without force, an existing non-empty APK ends the call: pending state is cleared, the
		// revision is bumped, and key becomes the status message instead of a download starting.
		if (!force) {
			Intrinsics.b(applicationContext);
			if (isApkCached(applicationContext, pkg)) {
				pending.setValue(null);
				status.i(-1);
				bumpRevision();
				setStatusMessage(key);
				return;
			}
		}
		// Without force, a request whose key equals pendingKey is ignored. pendingKey is set below
		// to "push:" plus pkg, so this matches entries whose packageName has that form.
		if (!force && Intrinsics.a((String) pending.getValue(), key)) {
			return;
		}
		if (force) {
			Intrinsics.b(applicationContext);
			// Forcing deletes the cached APK first so the new download starts from an empty path.
			apkFile(applicationContext, pkg).delete();
			bumpRevision();
		}
		int jobId = jobCounter.incrementAndGet();
		pending.setValue("push:".concat(pkg));
		status.i(-1);
		Toast.makeText(applicationContext, applicationContext.getString(force ? R.string.store_install_redownload : R.string.store_progress, entry.label), 0).show();
		Thread thread = new Thread(new ApkDownloadTask(applicationContext, pkg, downloadUrl, jobId, entry), "push-apk-".concat(pkg));
		// As a daemon thread it does not keep the JVM alive on its own.
		thread.setDaemon(true);
		thread.start();
	}

	public static void setPushAppsAvailable(Application app, boolean available) {
		SharedPreferences.Editor editor = app.getSharedPreferences("install_config", 0).edit().putBoolean("push_apps_available", available);
		// apply writes the install_config preference asynchronously.
		editor.apply();
	}

	public static void setStatusMessage(String str) {
		statusMessage.setValue(str);
	}

	public static String toPushKey(String key) {
		Intrinsics.e(key, "key");
		// Keys that pass isPushKey are handed to u3.e_2.p0 with the "push:" literal; other keys
		// are returned unchanged.
		return isPushKey(key) ? u3.e_2.p0("push:", key) : key;
	}
}
