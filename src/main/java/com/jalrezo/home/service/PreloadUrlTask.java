/*
 * Fetches one URL with a GET and writes the outcome onto a shared BrowserSession. On HTTP 200 it
 * reads part of the body, takes the page title from it and marks the session "loaded". Any other
 * code sets the status to "error:" plus the code, and an exception sets "error:" plus its message.
 * desktopService.saveState() runs only when a response arrived, so a status set in the catch block
 * is not saved by this task.
 */
package com.jalrezo.home.service;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class PreloadUrlTask implements Runnable {
    public final String finalUrl;
    public final DesktopService.BrowserSession session;
    public final DesktopService desktopService;

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            URL finalUrlObj = new URL(finalUrl);
            connection = (HttpURLConnection) finalUrlObj.openConnection();
            connection.setRequestMethod("GET");
            // Connect and read each have their own 15-second limit, so a slow server can take up
            // to about 30 seconds in total.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android) JalreZo/1.0");
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder content = new StringBuilder();
                String line;
                try {
                    // The length is checked before each append, so the text can pass 10000
                    // characters by one line; readLine also drops line breaks, so the lines are
                    // joined directly.
                    while ((line = reader.readLine()) != null && content.length() < 10000) {
                        content.append(line);
                    }
                } finally {
                    reader.close();
                }
                String html = content.toString();
                // The match is exact and case-sensitive, so "<TITLE>" or "<title lang=en>" is not
                // found and the title stays unchanged. Only the first occurrence of each tag
                // counts.
                int titleStart = html.indexOf("<title>");
                int titleEnd = html.indexOf("</title>");
                if (titleStart != -1 && titleEnd != -1 && titleEnd > titleStart) {
                    // Adding 7 skips the characters of "<title>": for "<title> Home </title>",
                    // titleStart is 0 and titleEnd is 13, so substring(7, 13) is " Home ", which
                    // trims to "Home".
                    session.title = html.substring(titleStart + 7, titleEnd).trim();
                }
                session.status = "loaded";
                html.substring(0, Math.min(html.length(), 5000));
            } else {
                session.status = "error:" + responseCode;
            }
            connection.disconnect();
            // This line is reached for both 200 and other response codes, so either status is
            // saved.
            desktopService.saveState();
        } catch (Exception e) {
            // If the exception has no message, the status becomes "error:null".
            session.status = "error:" + e.getMessage();
            Log.e("DesktopService", "预加载URL失败: " + finalUrl, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public PreloadUrlTask(DesktopService desktopService, String finalUrl, DesktopService.BrowserSession session) {
        this.desktopService = desktopService;
        this.finalUrl = finalUrl;
        this.session = session;
    }
}
