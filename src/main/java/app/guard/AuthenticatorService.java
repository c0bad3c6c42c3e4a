package app.guard;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The bound service behind the app's account type: hands the system StubAuthenticator's binder. */
public final class AuthenticatorService extends Service {
    private StubAuthenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new StubAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
