/* The app's own static helpers that R8 merged into one class (an invented app.* name): the settings
   intent fix and the device's input-source profile. */
package app.fontcompat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.diagnostics.InputSourcesKt;
import app.diagnostics.SourceLabelConfig;
import app.profile.DeviceProfile;

public final class FontCompatBase {
    private FontCompatBase() {
    }

    /**
     * XGIMI's "Settings://…" pages are opened by its settings service: such an intent becomes that
     * service's intent (with the same flags) when the service is there; any other intent stays as it is.
     */
    public static Intent fixSettingsIntent(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null && "settings".equalsIgnoreCase(data.getScheme())) {
            Intent service = InputSourcesKt.createXgimiSettingsIntent(context, data.toString());
            if (service != null) {
                return service.addFlags(intent.getFlags());
            }
        }
        return intent;
    }

    /** This device's input-source settings (labels, hidden inputs, Xiaomi source ids). */
    public static SourceLabelConfig getProfile(Context context) {
        return DeviceProfile.get(context);
    }

    /** The shop's app list (API action "shopappqb", signed like the other API calls); null while not activated or when the request fails. */
    public static org.json.JSONObject fetchShopInfo() {
        if (app.aerial.ActivationManager.baseUrl() == null) {
            return null;
        }
        try {
            long[] timestamp = new long[1];
            String sign = app.aerial.ActivationManager.signRequest("null", timestamp);
            java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
            fields.put("t", String.valueOf(timestamp[0]));
            fields.put("sign", sign);
            return postSignedRequest(app.aerial.ActivationManager.apiUrl("shopappqb"), fields);
        } catch (Exception e) {
            android.util.Log.w("PushApps", "shop request failed", e);
            return null;
        }
    }

    /** Posts form fields (the timestamp and signature of a signed API call) to url; the JSON answer, or null when it is not 200. */
    public static org.json.JSONObject postSignedRequest(String url, java.util.Map<String, String> fields) throws java.io.IOException, org.json.JSONException {
        StringBuilder form = new StringBuilder();
        for (java.util.Map.Entry<String, String> field : fields.entrySet()) {
            form.append(form.length() == 0 ? "" : "&").append(java.net.URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(java.net.URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            try (java.io.OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (java.io.InputStream in = connection.getInputStream()) {
                return new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The "msg" array of an API answer; empty when it has none. */
    public static org.json.JSONArray getMsgArray(org.json.JSONObject response) {
        org.json.JSONArray messages = response.optJSONArray("msg");
        return messages != null ? messages : new org.json.JSONArray();
    }

    /**
     * Compile-only: the runtime's stack trace of a slot-table group (ActionRunner kind 1, which nothing builds; the
     * served runtime keeps its slot table internal).
     */
    public static java.util.List collectIndexes(app.main.SlotReader reader, int group, Integer dataOffset) {
        throw new UnsupportedOperationException("compile-only: ActionRunner kind 1");
    }
}
