package app.installer

/** The built-in art of known system packages of the home app and of the kids shortcut; each a plain placeholder in its own colour. */
enum class TileArt(val color: Int) {
    Settings(0xFF546E7A.toInt()),
    Photos(0xFFF9A825.toInt()),
    Calendar(0xFFD84315.toInt()),
    Weather(0xFF0288D1.toInt()),
    Cast(0xFF6A1B9A.toInt()),
    Security(0xFF2E7D32.toInt()),
    Store(0xFF00897B.toInt()),
    Media(0xFFAD1457.toInt()),
    Browser(0xFF1565C0.toInt()),
    Home(0xFF37474F.toInt()),
    Kids(0xFFFFB300.toInt())
}
