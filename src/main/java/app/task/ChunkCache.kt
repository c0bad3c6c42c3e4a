package app.task

/**
 * A LinkedHashMap that drops its least recently used entry past a bound; kind names the cache (R8 merged them):
 * 1 is HttpMediaDataSource's 512 KiB chunks, at most 8 (4 MiB) kept.
 */
class ChunkCache<K, V>(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean, private val kind: Int) :
    LinkedHashMap<K, V>(initialCapacity, loadFactor, accessOrder) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = kind == 1 && size > 8
}
