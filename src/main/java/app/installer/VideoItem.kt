package app.installer

import java.io.File

/** Trailer frames for tiles: one picture per package in [cacheDir]; a package's video is on while its picture is there. */
object VideoItem {
    @JvmField
    var cacheDir: File? = null

    @JvmStatic
    fun getFile(pkg: String): File? = cacheDir?.let { File(it, "$pkg.jpg") }

    @JvmStatic
    fun isEnabled(pkg: String): Boolean = getFile(pkg)?.isFile == true
}
