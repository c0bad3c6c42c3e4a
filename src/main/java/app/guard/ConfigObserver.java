/*
 * Content observer whose reaction depends on the kind given at construction: kind 1 turns each
 * change that arrives with a Uri into a Unit signal offered to a send channel, kind 0 makes the
 * guard service recompute its flags, and any other kind keeps the base ContentObserver behaviour.
 */
package app.guard;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.talrora.app.guard.HomeGuardService;

import W2.Unit;

import kotlinx.coroutines.channels.SendChannel;

public final class ConfigObserver extends ContentObserver {
   /**
    * Kind selects the branch in both onChange overloads and also fixes what target must be: a
    * SendChannel for kind 1 and a HomeGuardService for kind 0, since each branch casts it.
    */
   public final int kind;
   public final Object target;

   public ConfigObserver(Object target, Handler handler, int kind) {
      super(handler);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onChange(boolean selfChange, Uri uri) {
      switch (kind) {
         // offer does not suspend, so a signal that cannot be sent is dropped.
         case 1:
            ((SendChannel) this.target).offer(Unit.INSTANCE);
            return;
         default:
            super.onChange(selfChange, uri);
            return;
      }
   }

   /**
    * Kind 0 also sees changes that carry a Uri, because the base Uri overload, called from the
    * default branch above, forwards to this overload.
    */
   @Override
   public void onChange(boolean selfChange) {
      switch (kind) {
         case 0: {
            HomeGuardService service = (HomeGuardService) this.target;
            ForegroundChecks checks = HomeGuardService.usageChecker;
            service.updateServiceFlags();
            return;
         }
         default:
            super.onChange(selfChange);
            return;
      }
   }
}
