// Stands for Compose's ImageBitmap under the files' name (the same type as T.h_2, which implements it).
package app.canvas

interface BackdropInfo : androidx.compose.ui.graphics.ImageBitmap
