/*
 * Account authenticator that supports no real operation. Each callback checks its non-null
 * parameters and returns null, except hasFeatures, which answers with a bundle whose booleanResult
 * is false. Under the AbstractAccountAuthenticator contract, a null return means the answer is
 * expected through the response object rather than as the return value.
 */
package app.guard;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

import m3.Intrinsics;

public final class StubAuthenticator extends AbstractAccountAuthenticator {
   @Override
   public final Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
      Intrinsics.checkNotNullParameter(response, "response");
      Intrinsics.checkNotNullParameter(accountType, "accountType");
      // The Intrinsics checks throw NullPointerException naming the parameter, so a null options
      // bundle fails here before null is returned.
      Intrinsics.checkNotNullParameter(options, "options");
      return null;
   }

   @Override
   public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
      Intrinsics.checkNotNullParameter(response, "response");
      Intrinsics.checkNotNullParameter(account, "account");
      return null;
   }

   @Override
   public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
      Intrinsics.checkNotNullParameter(response, "response");
      Intrinsics.checkNotNullParameter(accountType, "accountType");
      return null;
   }

   @Override
   public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
      Intrinsics.checkNotNullParameter(response, "response");
      Intrinsics.checkNotNullParameter(account, "account");
      Intrinsics.checkNotNullParameter(authTokenType, "authTokenType");
      Intrinsics.checkNotNullParameter(options, "options");
      return null;
   }

   @Override
   public final String getAuthTokenLabel(String authTokenType) {
      Intrinsics.checkNotNullParameter(authTokenType, "authTokenType");
      return null;
   }

   /**
    * Reports that the account has none of the requested features, whatever they are, without
    * consulting the account.
    */
   @Override
   public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
      Intrinsics.checkNotNullParameter(response, "response");
      Intrinsics.checkNotNullParameter(account, "account");
      Intrinsics.checkNotNullParameter(features, "features");
      Bundle result = new Bundle();
      result.putBoolean("booleanResult", false);
      return result;
   }

   @Override
   public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
      Intrinsics.checkNotNullParameter(response, "response");
      Intrinsics.checkNotNullParameter(account, "account");
      return null;
   }

   /**
    * The context is only passed to the base class; no other state is kept.
    */
   public StubAuthenticator(Context context) {
      super(context);
   }
}
