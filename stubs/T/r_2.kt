// Stands for Compose for Android's ShaderBrush over an android.graphics.Shader (new T.r_2(shader)). The desktop draws
// with skia shaders: createShader builds the same shader in skia from the Android one's state (bitmap, linear, radial
// and sweep gradients, compose shaders, local matrix). The Android state is read when Compose asks for the shader
// (per size), so a later change to the Android shader's matrix shows at the next size change only.
package T

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.SweepGradientShader
import androidx.compose.ui.graphics.TileMode

class r_2(@JvmField val a: android.graphics.Shader) : O_2() {
    override fun createShader(size: Size): Shader = Natives.shader(convert(a))

    private companion object {
        fun field(owner: Class<*>, name: String, target: Any): Any? =
            owner.getDeclaredField(name).apply { isAccessible = true }.get(target)

        fun tile(mode: Any?): TileMode = when (mode) {
            android.graphics.Shader.TileMode.REPEAT -> TileMode.Repeated
            android.graphics.Shader.TileMode.MIRROR -> TileMode.Mirror
            android.graphics.Shader.TileMode.DECAL -> TileMode.Decal
            else -> TileMode.Clamp
        }

        fun tileOf(value: Int): TileMode = when (value) {
            1 -> TileMode.Repeated
            2 -> TileMode.Mirror
            3 -> TileMode.Decal
            else -> TileMode.Clamp
        }

        fun colors(c: Class<*>, shader: Any): List<Color> {
            val longs = field(c, "mColorLongs", shader) as LongArray?
            return longs?.map { Color(it.toULong()) } ?: emptyList()
        }

        fun convert(shader: android.graphics.Shader): org.jetbrains.skia.Shader {
            val made: org.jetbrains.skia.Shader = when (shader) {
                is android.graphics.BitmapShader -> {
                    val c = android.graphics.BitmapShader::class.java
                    val bitmap = field(c, "mBitmap", shader) as android.graphics.Bitmap
                    Natives.skia(ImageShader(h_2(bitmap).real(), tileOf(field(c, "mTileX", shader) as Int), tileOf(field(c, "mTileY", shader) as Int)))
                }
                is android.graphics.LinearGradient -> {
                    val c = android.graphics.LinearGradient::class.java
                    Natives.skia(LinearGradientShader(
                        Offset(field(c, "mX0", shader) as Float, field(c, "mY0", shader) as Float),
                        Offset(field(c, "mX1", shader) as Float, field(c, "mY1", shader) as Float),
                        colors(c, shader),
                        (field(c, "mPositions", shader) as FloatArray?)?.toList(),
                        tile(field(c, "mTileMode", shader)),
                    ))
                }
                is android.graphics.RadialGradient -> {
                    val c = android.graphics.RadialGradient::class.java
                    Natives.skia(RadialGradientShader(
                        Offset(field(c, "mX", shader) as Float, field(c, "mY", shader) as Float),
                        field(c, "mRadius", shader) as Float,
                        colors(c, shader),
                        (field(c, "mPositions", shader) as FloatArray?)?.toList(),
                        tile(field(c, "mTileMode", shader)),
                    ))
                }
                is android.graphics.SweepGradient -> {
                    val c = android.graphics.SweepGradient::class.java
                    Natives.skia(SweepGradientShader(
                        Offset(field(c, "mCx", shader) as Float, field(c, "mCy", shader) as Float),
                        colors(c, shader),
                        (field(c, "mPositions", shader) as FloatArray?)?.toList(),
                    ))
                }
                is android.graphics.ComposeShader -> {
                    val c = android.graphics.ComposeShader::class.java
                    // Android's shader A is the destination and B the source; the mode is SkBlendMode's number.
                    val dst = convert(field(c, "mShaderA", shader) as android.graphics.Shader)
                    val src = convert(field(c, "mShaderB", shader) as android.graphics.Shader)
                    val mode = org.jetbrains.skia.BlendMode.entries[field(c, "mPorterDuffMode", shader) as Int]
                    org.jetbrains.skia.Shader.makeBlend(mode, dst, src)
                }
                else -> throw UnsupportedOperationException("shader ${shader.javaClass.name}")
            }
            val local = android.graphics.Matrix()
            if (shader.getLocalMatrix(local) && !local.isIdentity) {
                val values = FloatArray(9)
                local.getValues(values)
                return made.makeWithLocalMatrix(org.jetbrains.skia.Matrix33(values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8]))
            }
            return made
        }
    }
}
