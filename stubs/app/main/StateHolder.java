// Stands for androidx.compose.runtime.MutableState under another name the files give it and is one (see A.l0_2).
package app.main;

public interface StateHolder extends androidx.compose.runtime.MutableState<Object>, A.m1_2 {
}
