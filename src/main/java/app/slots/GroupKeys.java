/*
 * Creates one shared n1_2 at class load from a J_2 built with 11.
 */
package app.slots;

import A.J_2;
import A.n1_2;

public abstract class GroupKeys {
    public static final n1_2 keys;

    static {
        J_2 defaultIconSource = new J_2(11);
        keys = new n1_2(defaultIconSource);
    }
}
