// Stands for androidx.compose.ui.unit.DensityImpl (Density(density, fontScale)).
package F0

class d_2(override val density: Float, override val fontScale: Float) : c_2
