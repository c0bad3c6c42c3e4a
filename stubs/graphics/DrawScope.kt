// An invented name the files give a Density (PanelContentLambda holds the shelf's density under it, from an F0.c_2):
// the real Density interface; F0.c_2 extends it.
package graphics

interface DrawScope : androidx.compose.ui.unit.Density
