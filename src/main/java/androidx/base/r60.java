package androidx.base;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrezo.home.beanry.ReUserBean;
import com.jalrezo.home.ui.activity.AutoLoginRequestCallback;
import com.jalrezo.home.ui.activity.AutoLoginResultListener;

/**
 * Handles the vendor API's answer to the automatic login on the main thread: a user answer (code
 * 200 with an account) is stored as the logged-in account together with the account name, then
 * the result listener checks it (a banned account opens the ban screen). A ban answer (code 114,
 * with the account's ban and ban_notice) is kept the same way as the account's info, so the ban
 * stays in force. Any other answer is handed to the listener as a logout reason.
 */
public final class r60 implements Runnable {

    public final AutoLoginRequestCallback callback;
    public final rt0 response;
    public final String account;
    public final String token;

    public r60(AutoLoginRequestCallback callback, rt0 response, String account, String token) {
        this.callback = callback;
        this.response = response;
        this.account = account;
        this.token = token;
    }

    @Override
    public void run() {
        AutoLoginResultListener listener = new AutoLoginResultListener(callback);
        Object body = response != null ? response.a : null;
        if (!(body instanceof String) || ((String) body).isEmpty()) {
            listener.onError("空响应");
            return;
        }
        String json = SearchPageState.decode((String) body);
        ReUserBean userBean;
        try {
            JsonObject reply = JsonParser.parseString(json).getAsJsonObject();
            if (reply.has("code") && reply.get("code").getAsInt() == 114) {
                userBean = new ReUserBean();
                userBean.code = 114;
                userBean.msg = new ReUserBean.MsgDTO();
                userBean.msg.info = new Gson().fromJson(reply, ReUserBean.InfoDTO.class);
            } else {
                userBean = new Gson().fromJson(reply, ReUserBean.class);
            }
        } catch (Exception e) {
            Log.e("HomeActivity", "自动登录响应解析失败: " + e.getMessage());
            listener.onError("响应解析失败");
            return;
        }
        if (userBean == null || userBean.code == null || (userBean.code != 200 && userBean.code != 114) || userBean.msg == null) {
            listener.b(userBean != null && userBean.code != null ? "code=" + userBean.code : "无效响应");
            return;
        }
        if ((userBean.msg.token == null || userBean.msg.token.isEmpty()) && token != null) {
            userBean.msg.token = token;
        }
        Prefs.d().edit()
                .putString(AccountManager.KEY_USER_BEAN, new Gson().toJson(userBean))
                .putString(AccountManager.KEY_USER, account != null ? account : "")
                .apply();
        listener.a(userBean);
    }
}
