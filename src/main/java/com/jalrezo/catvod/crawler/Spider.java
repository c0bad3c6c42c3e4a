package com.jalrezo.catvod.crawler;

import android.content.Context;

import java.util.HashMap;

/**
 * Base of the site crawlers that a spider jar brings; JarLoader makes one per site and hands it
 * the site's ext text. homeContent answers the site's categories (and first videos) as json,
 * categoryContent one page of a category, searchContent the videos matching a keyword; a crawler
 * that knows nothing answers "".
 */
public class Spider {

    public void init(Context context) throws Exception {
    }

    public void init(Context context, String extend) throws Exception {
        init(context);
    }

    public String homeContent(boolean filter) throws Exception {
        return "";
    }

    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) throws Exception {
        return "";
    }

    public String searchContent(String key, boolean quick) throws Exception {
        return "";
    }
}
