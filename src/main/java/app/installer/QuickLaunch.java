/*
 * Maps quick-launch slots to stored packages and launches them. Slot 0 is the startup app kept
 * through AerialSettings, and slots 1 to 10 live in launcher_settings. Keys of the form
 * "quick:boot" or "quick:N" convert to slot indexes, buildQuickSlots reads all eleven slots, and
 * launchPackage starts a stored package.
 */
package app.installer;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.talrora.app.MainActivity;
import com.talrora.app.R;

import app.aerial.settings.AerialSettings;
import m3.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class QuickLaunch {
	public static volatile AppIcon quickIcon;
	public static final HashMap quickItems = new HashMap<>();
	public static final HashMap quickLabels = new HashMap<>();

	public static boolean isQuickPick(String id) {
		Intrinsics.e(id, "id");
		return id.equals("quick-pick");
	}

	public static boolean isQuick(String id) {
		Intrinsics.e(id, "id");
		return id.equals("quick");
	}

	public static boolean isQuickKey(String key) {
		Intrinsics.e(key, "key");
		return u3.l_2.a0(key, "quick:");
	}

	public static void setQuickFolderHidden(Application app, boolean hidden) {
		// Stored in launcher_settings, the same preferences file as the slots.
		app.getSharedPreferences("launcher_settings", 0).edit().putBoolean("quick_folder_hidden", hidden).apply();
	}

	/** slotIndex 0=시작앱, 1..10=quick_slot_0..quick_slot_9. */
	public static void setQuickSlot(Application app, int slotIndex, String pkg) {
		Intrinsics.e(pkg, "pkg");
		// Slot 0 writes both the boot app, as null when the value is empty, and quick_startup_pkg.
		// For example, index 3 writes quick_slot_2, and indexes outside 0..10 are ignored.
		String value = u3.e_2.z0(pkg).toString();
		if (slotIndex == 0) {
			AerialSettings.setBootApp(value.length() == 0 ? null : value);
			setQuickStartupPkg(app, value);
			return;
		}
		if (slotIndex >= 1 && slotIndex < 11) {
			app.getSharedPreferences("launcher_settings", 0).edit().putString("quick_slot_" + (slotIndex - 1), value).apply();
		}
	}

	/** key("quick:N" 또는 "quick:boot") → 슬롯 인덱스. 0=시작앱, 1..10=slot_0..slot_9. */
	public static Integer parseQuickSlot(String key) {
		Intrinsics.e(key, "key");
		// Numbers outside 0..9 and keys without the quick prefix give null; for example, "quick:4"
		// gives 5.
		if (isQuickKey(key)) {
			String rest = u3.e_2.p0("quick:", key);
			if (rest.equals("boot")) {
				return 0;
			}
			Integer parsed = u3.l_2.b0(rest);
			if (parsed != null) {
				int intValue = parsed;
				if (intValue >= 0 && intValue < 10) {
					return intValue + 1;
				}
			}
		}
		return null;
	}

	/** 슬롯 목록 빌드. 부팅앱 설정이 없으면 quick_startup_pkg 값을 부팅앱으로 옮긴다. */
	public static ArrayList buildQuickSlots(Context ctx) {
		Intrinsics.e(ctx, "ctx");
		// The legacy value is copied only when neither a boot source nor a boot app is set, and it
		// is not removed afterwards.
		if (AerialSettings.getBootSource() == null && AerialSettings.getBootApp() == null) {
			String legacy = ctx.getSharedPreferences("launcher_settings", 0).getString("quick_startup_pkg", "");
			if (legacy == null) {
				legacy = "";
			}
			if (legacy.length() > 0) {
				AerialSettings.setBootApp(legacy);
			}
		}
		String bootApp = AerialSettings.getBootApp();
		String startupPkg = bootApp == null ? "" : bootApp;
		SharedPreferences localSettings = ctx.getSharedPreferences("launcher_settings", 0);
		ArrayList list = new ArrayList(11);
		String string = ctx.getString(R.string.meta_slot_startup);
		Intrinsics.d(string, "getString(...)");
		// Index 0 is the startup entry; the loop then adds indexes 1 to 10, labelling each with
		// its zero-based stored slot number.
		list.add(new QuickSlot(0, string, startupPkg));
		int slot = 0;
		while (slot < 10) {
			int next = slot + 1;
			String label = ctx.getString(R.string.meta_slot_quick, Integer.valueOf(slot));
			Intrinsics.d(label, "getString(...)");
			String slotPkg = localSettings.getString("quick_slot_" + slot, "");
			if (slotPkg == null) {
				slotPkg = "";
			}
			list.add(new QuickSlot(next, label, slotPkg));
			slot = next;
		}
		return list;
	}

	/** 시작앱 패키지 저장. 빈 문자열이면 비움. */
	public static void setQuickStartupPkg(Application app, String pkg) {
		Intrinsics.e(pkg, "pkg");
		SharedPreferences.Editor editor = app.getSharedPreferences("launcher_settings", 0).edit().putString("quick_startup_pkg", u3.e_2.z0(pkg).toString());
		editor.apply();
	}

	/**
	 * Returns false for an empty package, when no launch intent exists, or when startActivity
	 * throws. The Leanback launcher intent is preferred over the regular launch intent.
	 */
	public static boolean launchPackage(MainActivity ctx, String pkg) {
		Object result;
		Intrinsics.e(ctx, "ctx");
		if (pkg.length() == 0) {
			return false;
		}
		PackageManager pm = ctx.getPackageManager();
		Intent intent = pm.getLeanbackLaunchIntentForPackage(pkg);
		if (intent == null) {
			intent = pm.getLaunchIntentForPackage(pkg);
			if (intent == null) {
				return false;
			}
		}
		Intent launchIntent = intent.addFlags(270532608);
		try {
			ctx.startActivity(launchIntent);
			result = Boolean.TRUE;
		} catch (Throwable th) {
			result = S0.b_2.m(th);
		}
		return ((Boolean) (result instanceof kotlin.Result.Failure ? false : result)).booleanValue();
	}
}
