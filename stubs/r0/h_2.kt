// ui.semantics' ScrollAxisRange under its short name (the value VerticalScrollAxisRange holds).
package r0

typealias h_2 = androidx.compose.ui.semantics.ScrollAxisRange
