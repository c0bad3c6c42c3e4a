/*
 * Immutable record for one app offered by the push store; PushInstaller.parseItem creates it and
 * PushInstaller.buildEntry turns it into a list entry.
 */
package app.installer;

import k.Q_2;
import m3.Intrinsics;

/** 추천 앱 한 건 (JSON 파싱 결과). */
public final class AppItem {
	public final String itemId;
	public final String itemName;
	public final String pkg;
	public final String iconUrl;
	public final String downloadUrl;
	public final String version;

	/**
	 * Only the four text arguments below are checked; itemId and version are stored as given.
	 */
	public AppItem(String itemId, String itemName, String pkg, String iconUrl, String downloadUrl, String version) {
		Intrinsics.e(itemName, "name");
		Intrinsics.e(pkg, "pkg");
		Intrinsics.e(iconUrl, "iconUrl");
		Intrinsics.e(downloadUrl, "downloadUrl");
		this.itemId = itemId;
		this.itemName = itemName;
		this.pkg = pkg;
		this.iconUrl = iconUrl;
		this.downloadUrl = downloadUrl;
		this.version = version;
	}

	/**
	 * Combines the "push:" literal with the package. PushInstaller.isPushKey tests keys against
	 * the same literal, and buildEntry uses this key both to look up prefetched icons and as the
	 * entry key.
	 */
	public final String pushKey() {
		return A.k_2.M("push:", pkg);
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof AppItem)) {
			return false;
		}
		AppItem other = (AppItem) o;
		if (!Intrinsics.a(itemId, other.itemId)) {
			return false;
		}
		if (!Intrinsics.a(itemName, other.itemName)) {
			return false;
		}
		if (!Intrinsics.a(pkg, other.pkg)) {
			return false;
		}
		if (!Intrinsics.a(iconUrl, other.iconUrl)) {
			return false;
		}
		if (!Intrinsics.a(downloadUrl, other.downloadUrl)) {
			return false;
		}
		if (!Intrinsics.a(version, other.version)) {
			return false;
		}
		return true;
	}

	/**
	 * Folds itemId through the remaining fields with multiplier 31 via Q_2.f, then adds version's
	 * hash, so items that are equal under equals get the same hash.
	 */
	@Override
	public final int hashCode() {
		int hash = Q_2.f(Q_2.f(Q_2.f(Q_2.f(itemId.hashCode() * 31, 31, itemName), 31, pkg), 31, iconUrl), 31, downloadUrl);
		return version.hashCode() + hash;
	}

	@Override
	public final String toString() {
		return "Item(id=" + itemId + ", name=" + itemName + ", pkg=" + pkg + ", iconUrl=" + iconUrl + ", downloadUrl=" + downloadUrl + ", version=" + version + ")";
	}
}
