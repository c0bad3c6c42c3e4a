// Forwards to the ui's LayoutCoordinates helpers under the name app.measure.CoordinatesUtils: root = findRootCoordinates.
@file:JvmName("CoordinatesUtils")

package app.measure

import androidx.compose.ui.layout.findRootCoordinates

fun root(coordinates: LayoutScope): LayoutScope = LayoutScope(coordinates.real.findRootCoordinates())
