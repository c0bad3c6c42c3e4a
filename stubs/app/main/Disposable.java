// Stands for androidx.compose.runtime.DisposableEffectResult under the name the files give it and is one (A.Q_2, the
// same type under its short name, extends it).
package app.main;

public interface Disposable extends androidx.compose.runtime.DisposableEffectResult {
}
