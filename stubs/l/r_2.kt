// Stands for animation-core's Easing (the real interface; transform = the curve). One type for the files' three
// names of it: app.animation.Easing and app.animspec.Easing are its supertypes, so an l.r_2 goes wherever they do.
package l

fun interface r_2 : app.animation.Easing, app.animspec.Easing
