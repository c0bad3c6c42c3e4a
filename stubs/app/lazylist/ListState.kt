// compile-only: R8 merged a lazy list's snap to an item (its scroll position, item animator, remeasurement) into
// SuspendTask.kt kind 13, which nothing builds.
package app.lazylist

abstract class ListState {
    abstract val position: Position
    abstract val animator: Animator
    abstract val remeasurement: Remeasurer?

    abstract class Position {
        abstract val indexState: Any?
        abstract val offsetState: Any?
        abstract var anchor: Any?
        abstract fun update(index: Int, offset: Int)
    }

    abstract class Animator {
        abstract var b: Any?
        abstract fun c()
    }

    abstract class Remeasurer {
        abstract fun remeasure()
    }
}
