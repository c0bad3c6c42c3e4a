// Stands for androidx.compose.ui.graphics.ImageBitmap (the name the files give it).
package app.canvas

typealias BackdropInfo = androidx.compose.ui.graphics.ImageBitmap
