// Stands for kotlinx.coroutines.CoroutineScope under a name the files give it and is one (w3.z_2 extends it: a scope
// the runtime or a launch hands in comes under every name through w3.z_2.of).
package app.coroutines.scope;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
