// compile-only: R8 merged a frame callback (kind 7 of a lambda group) into SuspendTask.kt kind 10, which nothing builds.
package app.anim

@Suppress("UNUSED_PARAMETER")
class Request(kind: Int)
