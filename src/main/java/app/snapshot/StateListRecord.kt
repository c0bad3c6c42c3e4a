package app.snapshot

import collections.ItemList

class StateListRecord(id: Long, var list: ItemList) : StateNode(id) {
    override fun attach(value: StateNode) {
        // Copies all three fields from another record under the shared lock, and throws if the
        // value is not a StateListRecord.
        synchronized(ScreensaverMode.lock) {
            val candidate = value as StateListRecord
            list = candidate.list
            size = candidate.size
            modCount = candidate.modCount
        }
    }

    override fun findById(id: Long) = StateListRecord(id, list)

    var size = 0
    var modCount = 0
}
