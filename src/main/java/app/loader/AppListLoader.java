package app.loader;

/** A loader of an app list that AppTiles keeps (pendingLoader, bannerLoader): a two-argument function. */
public interface AppListLoader extends l3.e_2 {
}
