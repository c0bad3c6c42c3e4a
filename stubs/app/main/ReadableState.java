// Stands for androidx.compose.runtime.State under the name the files give it (A.m1_2 is the same type) and is one.
package app.main;

public interface ReadableState extends androidx.compose.runtime.State<Object> {
}
