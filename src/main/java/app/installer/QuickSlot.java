/*
 * Immutable value for one quick-launch slot, with equality and hashing over index, label and
 * package. An empty package string marks an unassigned slot, as isEmptySlot reports.
 */
package app.installer;

import k.Q_2;
import m3.Intrinsics;

/** 빠른 실행 슬롯 한 칸 (index 0=시작앱). */
public final class QuickSlot {
	public final int index;
	public final String label;
	public final String pkg;

	public QuickSlot(int index, String label, String pkg) {
		this.index = index;
		this.label = label;
		this.pkg = pkg;
	}

	public final boolean isEmptySlot() {
		// Only a zero-length package counts as empty.
		return pkg.length() == 0;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof QuickSlot)) {
			return false;
		}
		QuickSlot other = (QuickSlot) o;
		if (index != other.index) {
			return false;
		}
		if (!Intrinsics.a(label, other.label)) {
			return false;
		}
		if (!Intrinsics.a(pkg, other.pkg)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int hash = Q_2.f(index * 31, 31, label);
		return pkg.hashCode() + hash;
	}

	@Override
	public final String toString() {
		return "Slot(index=" + index + ", label=" + label + ", pkg=" + pkg + ")";
	}
}
