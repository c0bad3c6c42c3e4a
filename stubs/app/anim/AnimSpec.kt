// compile-only: R8 merged an animation spec made with its defaults (mask 7) into SuspendTask.kt kind 4, which only
// ActionRunner kind 15 builds, and nothing builds that kind.
package app.anim

@Suppress("UNUSED_PARAMETER")
class AnimSpec(defaultMask: Int, marker: Any?)
