package app.installer

/** The built-in tile pictures, each drawn as one solid shape in its own colour. */
enum class Glyph(val color: Int) {
    Store(0xFF2E7D32.toInt()),
    Power(0xFFC62828.toInt()),
    Home(0xFF1565C0.toInt()),
    Photos(0xFFF9A825.toInt())
}
