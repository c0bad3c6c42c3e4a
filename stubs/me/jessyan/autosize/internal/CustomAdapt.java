/** Stand-in for AutoSize's per-screen design size (me.jessyan.autosize.internal.CustomAdapt): whether to fit the width or the height, and the design size of that side in dp. */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
