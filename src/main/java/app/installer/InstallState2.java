/*
 * Per-app status that the push store list assigns to each offered package.
 */
package app.installer;

public enum InstallState2 {
	Download,
	Install,
	Installed,
	Update;

	InstallState2() {
	}
}
