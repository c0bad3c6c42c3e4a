// compile-only: R8 merged a sheet's animated offset into SuspendTask.kt kind 14, which nothing builds.
package app.anim

abstract class AnimatedValue
