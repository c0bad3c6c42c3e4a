package app.installer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Tiles drawn before, one file per package in [cacheDir] (none while it is null): the key (UTF), the label (UTF),
 * the art's colour (int), then the art as PNG. A record under another key than [keyFor] of the tile's stamp is stale.
 */
object TileDiskCache {
    @JvmField
    var cacheDir: File? = null

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun keyFor(stamp: Long): String = "$stamp"

    @JvmStatic
    fun getFile(pkg: String): File = File(cacheDir, "$pkg.tile")

    /** The label and art stored under [key], or null. */
    @JvmStatic
    fun read(pkg: String, key: String): W2.h_2? {
        val file = getFile(pkg)
        if (cacheDir == null || !file.isFile) return null
        DataInputStream(BufferedInputStream(FileInputStream(file))).use { stream ->
            if (stream.readUTF() != key) return null
            val label = stream.readUTF()
            stream.readInt()
            val bitmap = BitmapFactory.decodeStream(stream) ?: return null
            return W2.h_2(label, AppIcon(bitmap))
        }
    }

    @JvmStatic
    fun write(pkg: String, key: String, label: String, art: AppIcon) {
        val dir = cacheDir ?: return
        dir.mkdirs()
        val tmp = File(dir, "$pkg.tile.tmp")
        DataOutputStream(BufferedOutputStream(FileOutputStream(tmp))).use { out ->
            out.writeUTF(key)
            out.writeUTF(label)
            out.writeInt(Bitmap.createScaledBitmap(art.picture, 1, 1, true).getPixel(0, 0))
            art.picture.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        tmp.renameTo(getFile(pkg))
    }
}
