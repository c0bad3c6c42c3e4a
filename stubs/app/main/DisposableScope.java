// Stands for androidx.compose.runtime.DisposableEffectScope under the name the files give it (A.S_2 is one): the
// receiver of a DisposableEffect block.
package app.main;

public interface DisposableScope {
}
