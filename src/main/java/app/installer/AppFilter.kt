package app.installer

/**
 * Packages the app lists put first (in this order) and last (CollectionActions' sort keys): the lists hold none of
 * their own, no file or resource names any, so every package sorts by its label, with the system's own
 * (com.android.*) last.
 */
object AppFilter {
    @JvmField
    val priorityPackages: List<String> = emptyList()

    @JvmField
    val hiddenPackages: List<String> = emptyList()
}
