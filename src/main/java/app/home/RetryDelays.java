/*
 * Holds a shared list of two delay values, 60000 and 180000.
 */
package app.home;

import java.util.List;

public abstract class RetryDelays {
    public static final List delays = S.f_2.K(new Long[]{60000L, 180000L});
}
