package androidx.base;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalrezo.home.beanry.ReUserBean;

/**
 * Write side of the stored account: saves the login reply with the user name and password under
 * the keys {@link ne0} reads them from.
 */
public final class UserStore {

    public static void save(ReUserBean bean, String user, String passwd) {
        SharedPreferences.Editor editor = iv0.d().edit();
        if (bean == null) {
            editor.remove(ne0.KEY_USER_BEAN);
        } else {
            editor.putString(ne0.KEY_USER_BEAN, new Gson().toJson(bean));
        }
        editor.putString(ne0.KEY_USER, user);
        editor.putString(ne0.KEY_PASSWD, passwd);
        editor.apply();
    }
}
