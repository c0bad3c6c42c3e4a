// Stands for the runtime's RecomposeScopeImpl after endRestartGroup under another name the files give it (a
// RecomposeScope): block = the restart block.
package app.main;

public class ComposeScope extends RecomposeScope {
}
