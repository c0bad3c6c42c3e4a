package androidx.base;

import okhttp3.Response;

/**
 * Callback of the app's requests whose reply is text: the reply body as a string, null when the
 * reply has no body. The vendor API replies (cl, e60, WallpaperListCallback, ZhidaInitPayCallback, WallpaperApiManager's requests, …) take it from here.
 */
public abstract class TextCallback extends z0<String> {

    @Override
    public String convertResponse(Response response) throws Throwable {
        return response.body() != null ? response.body().string() : null;
    }
}
