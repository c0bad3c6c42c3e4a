// Stands for the runtime's RecomposeScopeImpl after endRestartGroup (composer.s()): d = the restart block.
package A;

public class H0_2 extends app.main.RecomposeScope {
}
