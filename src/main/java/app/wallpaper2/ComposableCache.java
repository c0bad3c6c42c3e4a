/*
 * Creates the three ComposeLambda wrappers once, each around one IconContentLambda singleton, so
 * every use shares the same instance instead of allocating a new one.
 */
package app.wallpaper2;

import lambdas.ComposeLambda;

/** Cached lambda instances for composable callbacks. */
public abstract class ComposableCache {
    public static final ComposeLambda secondIconLambda =
            new ComposeLambda(596787367, false,IconContentLambda.secondIconContent);

    public static final ComposeLambda firstIconLambda =
            new ComposeLambda(-490643746, false,IconContentLambda.firstIconContent);

    public static final ComposeLambda chevronIconLambda =
            new ComposeLambda(-1103553482, false,IconContentLambda.chevronIconContent);
}
