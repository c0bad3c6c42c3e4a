// Stands for Alignment.Companion under its short name: h..p the nine corners and centres (TopStart … BottomEnd), q..s
// the vertical ones (Top, CenterVertically, Bottom), t..v the horizontal ones (Start, CenterHorizontally, End).
package M

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val h: e_2 = e_2.of(Alignment.TopStart)
    @JvmField val i: e_2 = e_2.of(Alignment.TopCenter)
    @JvmField val j: e_2 = e_2.of(Alignment.TopEnd)
    @JvmField val k: e_2 = e_2.of(Alignment.CenterStart)
    @JvmField val l: e_2 = e_2.of(Alignment.Center)
    @JvmField val m: e_2 = e_2.of(Alignment.CenterEnd)
    @JvmField val n: e_2 = e_2.of(Alignment.BottomStart)
    @JvmField val o: e_2 = e_2.of(Alignment.BottomCenter)
    @JvmField val p: e_2 = e_2.of(Alignment.BottomEnd)
    @JvmField val q: d_2 = d_2.of(Alignment.Top)
    @JvmField val r: d_2 = d_2.of(Alignment.CenterVertically)
    @JvmField val s: d_2 = d_2.of(Alignment.Bottom)
    @JvmField val t: c_2 = c_2.of(Alignment.Start)
    @JvmField val u: c_2 = c_2.of(Alignment.CenterHorizontally)
    @JvmField val v: c_2 = c_2.of(Alignment.End)
}
