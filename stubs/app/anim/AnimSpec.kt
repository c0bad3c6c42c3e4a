// compile-only: R8 merged an animation spec made with its defaults (mask 7) into SuspendTask.kt kind 4, which nothing builds.
package app.anim

@Suppress("UNUSED_PARAMETER")
class AnimSpec(defaultMask: Int, marker: Any?)
