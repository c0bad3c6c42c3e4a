// compile-only: named by SuspendTask.kt kinds 2, 6 and 7, which no file builds; no caller shows what it does (load of an
// app.data.Descriptor, read, sync, each with the caller's continuation).
package app.remote

import java.io.FileInputStream
import kotlin.coroutines.Continuation

abstract class RemoteStore {
    companion object {
        @JvmStatic
        fun load(descriptor: Any, continuation: Continuation<Any?>): Any? = throw IllegalStateException("SuspendTask kind 2")

        @JvmStatic
        fun read(input: FileInputStream, continuation: Continuation<Any?>): Any? = throw IllegalStateException("SuspendTask kind 6")

        @JvmStatic
        fun sync(item: RemoteItem, continuation: Continuation<Any?>): Any? = throw IllegalStateException("SuspendTask kind 7")
    }
}
