// compile-only: R8 merged a scroll to a state's target (target less current, animated) into SuspendTask.kt kind 4,
// which only ActionRunner kind 15 builds, and nothing builds that kind.
package app.pager

import app.runtime.IntState

abstract class PageState {
    abstract val target: IntState
    abstract val current: IntState
}
