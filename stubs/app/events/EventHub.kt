// compile-only: R8 merged a flow's holder (source.flow, collected for good) into SuspendTask.kt kind 15, which nothing
// builds.
package app.events

import kotlinx.coroutines.flow.Flow

abstract class EventHub {
    abstract val source: Source

    abstract class Source {
        abstract val flow: Flow<Any?>
    }
}
