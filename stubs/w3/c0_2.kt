// Stands for kotlinx.coroutines.Job under its short name and is one: a = cancel(cause), m = start. of(job) gives a job
// that launch made under this name (w3.B_2.q gives its jobs so), handing every member on.
package w3

import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

@OptIn(InternalForInheritanceCoroutinesApi::class)
interface c0_2 : Job {
    fun a(cause: CancellationException?) = cancel(cause)

    fun m(): Boolean = start()

    private class Of(val real: Job) : c0_2, Job by real {
        override fun equals(other: Any?): Boolean = other is Of && other.real == real

        override fun hashCode(): Int = real.hashCode()

        override fun toString(): String = real.toString()
    }

    companion object {
        @JvmStatic
        fun of(job: Job): c0_2 = job as? c0_2 ?: Of(job)
    }
}
