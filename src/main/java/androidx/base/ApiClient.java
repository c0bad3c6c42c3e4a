package androidx.base;

import com.jalrezo.home.beanry.InitBean;
import com.jalrezo.home.beanry.ReUserBean;

/**
 * Callback types of the vendor API calls: a plain result, the app's init config and the user
 * account. The screens hand implementations of these to the API calls.
 */
public final class ApiClient {

    private ApiClient() {
    }

    /** Result of a call that returns no data. */
    public interface ResultCallback {
        void onSuccess();

        void onFailure(String message);
    }

    /** Result of the init call: the app's init config. */
    public interface InitCallback {
        void onInit(InitBean initBean);
    }

    /** Result of a user call: the account, a message from the API, a failure, then completion. */
    public interface UserCallback {
        void onFailure(String message);

        void onUser(ReUserBean reUserBean);

        void onMessage(String message);

        void onComplete();
    }
}
