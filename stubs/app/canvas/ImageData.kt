// Stands for Compose's ImageBitmap under another of the files' names (the same type as T.h_2, which implements it).
package app.canvas

interface ImageData : androidx.compose.ui.graphics.ImageBitmap
