// Stands for androidx.compose.ui.platform.WindowInfo under its short name: what l0.k0_2.t gives (an l0.w0_2).
package l0;

public interface T0_2 extends androidx.compose.ui.platform.WindowInfo {
}
