// compile-only: R8 merged an int state read by get() into SuspendTask.kt kinds 4 and 13, which nothing builds.
package app.runtime

abstract class IntState {
    abstract fun get(): Int
}
