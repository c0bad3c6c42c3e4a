// Stands for a Recomposer internal that kind 0 hands to its block (A.O0_2 kind 0): the runner's frame clock.
// Target of ScreensaverCoroutine's kind 0 (the Compose runtime's Recomposer runner, which R8 merged into it); no file
// builds that kind (A.O0_2 kind 0 and A.x_2 kind 1 are not joined), so this only keeps the file compiling.
package A;

public class i0_2 {
}
