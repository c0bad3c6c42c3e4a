// Stands for androidx.compose.ui.text.AnnotatedString.Range (item = value, start, end) under an invented name; equal
// by value, as the data class is.
package text

data class Range(@JvmField val start: Int, @JvmField val end: Int, @JvmField val value: Any?)
