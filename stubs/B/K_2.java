// Stands for the runtime's CompositionErrorContext (a coroutine context element of the composition that maps a value to
// its composition stack trace), as app.slots.ElementHolder implements it: d = the trace.
package B;

import java.util.List;

public interface K_2 {
    List d(Integer value);
}
