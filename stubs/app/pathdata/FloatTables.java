// Reads the served FastFloatParser's tables (members internal to Compose, which Kotlin may not name) for ArcMath.
package app.pathdata;

final class FloatTables {
    private FloatTables() {
    }

    static float[] powersOfTen() {
        return androidx.compose.ui.graphics.vector.FastFloatParserKt.getPowersOfTen();
    }

    static long[] mantissa64() {
        return androidx.compose.ui.graphics.vector.FastFloatParserKt.getMantissa64();
    }
}
