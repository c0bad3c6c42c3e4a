/** Stand-in for AutoSize's sub-unit choice (me.jessyan.autosize.unit.Subunits): which layout unit (pt, in, mm) is scaled to the design size. */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE,
    PT,
    IN,
    MM
}
