// compile-only: R8 merged a node that settles (Pages.settle) into SuspendTask.kt kind 9, which only ActionDispatcher
// (foundation's focusable node, opcode 9, with its n.x_2) builds, and nothing builds ActionDispatcher.
package app.pager

abstract class PageController
