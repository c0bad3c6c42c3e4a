// compile-only: named by SuspendTask.kt kind 1, which no file builds; no caller shows what it does (a counter that kind
// raises by one).
package app.list

import java.util.concurrent.atomic.AtomicInteger

object SyncState {
    lateinit var count: AtomicInteger
}
