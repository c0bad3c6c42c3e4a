// compile-only: R8 merged a sheet's state (its animated offset) into SuspendTask.kt kind 14, which nothing builds.
package app.sheet

abstract class SheetState {
    abstract val offset: Any?
}
