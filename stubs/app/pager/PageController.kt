// compile-only: R8 merged a node that settles (Pages.settle) into SuspendTask.kt kind 9, which nothing builds.
package app.pager

abstract class PageController
