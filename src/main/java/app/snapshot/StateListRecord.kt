/*
 * Snapshot record holding a persistent list with its size and modification count, which attach
 * copies together under the global snapshot lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.snapshot

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList

class StateListRecord(id: Long, var list: PersistentList<Any?>) : StateNode(id) {
    override fun attach(value: StateNode) {
        synchronized(androidx.compose.runtime.snapshots.lock) {
            val candidate = value as StateListRecord
            list = candidate.list
            size = candidate.size
            modCount = candidate.modCount
        }
    }

    /**
     * The new record shares the list, but its size and modCount start at zero.
     */
    override fun findById(id: Long) = StateListRecord(id, list)

    var size = 0
    var modCount = 0
}
