// Stands for Compose's Path.Direction.
package app.canvas

enum class PathDirection { Clockwise, CounterClockwise }
