// Stands for androidx.compose.runtime.MutableState under the name the files give it and is one (A.l0_2, the same type
// under its short name, extends it; every state the files make is both).
package app.main;

public interface MutableState extends androidx.compose.runtime.MutableState<Object>, A.m1_2 {
}
