// compile-only: R8 merged a scroll to a state's target (target less current, animated) into SuspendTask.kt kind 4,
// which nothing builds.
package app.pager

import app.runtime.IntState

abstract class PageState {
    abstract val target: IntState
    abstract val current: IntState
}
