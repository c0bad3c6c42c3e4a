/*
 * Sends a video URL to a DLNA service over HTTP and checks whether that service answers.
 * sendDlnaPush posts a form field named url to the base address plus "/push". testDlnaService
 * issues a GET for the base address plus "/device.xml". Both use 5-second connect and read
 * timeouts and count only HTTP 200 as success. Both disconnect in a finally block and turn any
 * IOException, including a malformed URL, into false.
 */
package com.github.tvbox.osc.util;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class DlnaTestClient {
    private static final String TAG = "DlnaTestClient";

    /**
     * 发送DLNA推送请求
     * @param dlnaUrl DLNA服务地址
     * @param videoUrl 要推送的视频URL
     * @return 是否推送成功
     */
    public static boolean sendDlnaPush(String dlnaUrl, String videoUrl) {
        if (dlnaUrl == null || videoUrl == null) {
            Log.e(TAG, "DLNA URL或视频URL为空");
            return false;
        }

        try {
            // 构建推送URL
            String pushUrl = dlnaUrl + "/push";
            URL url = new URL(pushUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            try {

            // 设置请求方法和头部
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            // 设置POST数据
            String postData = "url=" + URLEncoder.encode(videoUrl, "UTF-8");
            OutputStream os = conn.getOutputStream();
            try {
                os.write(postData.getBytes("UTF-8"));
            } finally {
                os.close();
            }

            // 获取响应
            int responseCode = conn.getResponseCode();
            Log.d(TAG, "DLNA推送响应码: " + responseCode);

            // Any other status, including 204 or a redirect code, is reported as a failure.
            return responseCode == 200;
            } finally {
                // Runs on every exit from the inner try, including an exception, before the outer
                // catch logs it.
                conn.disconnect();
            }

        } catch (IOException e) {
            Log.e(TAG, "DLNA推送失败", e);
            return false;
        }
    }

    /**
     * 测试DLNA服务可用性
     * @param dlnaUrl DLNA服务地址
     * @return 服务是否可用
     */
    public static boolean testDlnaService(String dlnaUrl) {
        if (dlnaUrl == null) return false;

        try {
            String deviceUrl = dlnaUrl + "/device.xml";
            URL url = new URL(deviceUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            try {

            int responseCode = conn.getResponseCode();
            Log.d(TAG, "DLNA服务测试响应码: " + responseCode);

            // Only the status code is read; the body of the device description is not used.
            return responseCode == 200;
            } finally {
                conn.disconnect();
            }

        } catch (IOException e) {
            Log.e(TAG, "DLNA服务测试失败", e);
            return false;
        }
    }
}
