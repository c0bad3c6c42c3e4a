// Stands for foundation's drag target (kind 8's third value).
// Target of ScreensaverCoroutine's kind 8 (foundation's drag gesture handling, which R8 merged into it); no file builds
// that kind, so this only keeps the file compiling.
package o;

public class d_2 {
}
