/*
 * Exposes a single static value that is created when the class is first loaded.
 */
package app.diagnostics;

import A.J_2;

import S.f_2;

import W2.l_2;

public abstract class ConfigLazy {
    public static final l_2 lazy = f_2.I(new J_2(14));
}
