// Forwards to foundation.layout's Arrangement under the name MediaCard gives it: top.
package app.arrangement

object Arrangements {
    @JvmField
    val top: r.b_2 = r.f_2.b
}
