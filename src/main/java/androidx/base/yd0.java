package androidx.base;

import com.jalrezo.home.beanry.ReUserBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** LoginManager: the signed-in user kept by the app (AccountManager's stored ReUserBean) and its ban state. */
public final class yd0 {

    /** Told the result of a refresh of the signed-in user's data. */
    public interface a {
        void a(ReUserBean userBean);

        void b(String message);

        void onError(String message);
    }

    /** The stored user data, null when nobody is signed in. */
    public static ReUserBean b() {
        return AccountManager.getUser();
    }

    /**
     * True when the signed-in account is banned now: its ban field is "9999/99/99" (for ever) or a
     * time "yyyy/MM/dd HH:mm:ss" still in the future.
     */
    public static boolean c() {
        ReUserBean user = b();
        if (user == null || user.msg == null || user.msg.info == null) {
            return false;
        }
        String ban = user.msg.info.ban;
        if (ban == null || ban.isEmpty()) {
            return false;
        }
        if ("9999/99/99".equals(ban)) {
            return true;
        }
        try {
            Date end = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).parse(ban);
            return end != null && System.currentTimeMillis() < end.getTime();
        } catch (Exception e) {
            return false;
        }
    }

    /** True when a user is signed in (user data with its info is stored). */
    public static boolean d() {
        ReUserBean user = b();
        return user != null && user.msg != null && user.msg.info != null;
    }
}
