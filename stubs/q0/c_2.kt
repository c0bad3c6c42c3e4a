// Stands for Compose for Android's scroll capture (ui.scrollcapture, which the desktop lacks): the capture of its
// scroll-by lambda, a = the callback, whose d is the scrolled node. FloatAnimation.kt's kinds past 2 read it; no file
// builds those kinds, as the desktop captures no scrolling.
package q0

class c_2(@JvmField val a: Callback) {
    class Callback(@JvmField val d: r0.o_2)
}
