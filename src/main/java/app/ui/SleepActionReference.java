/*
 * Wraps one of four no-argument actions as a Kotlin function reference, choosing by actionId and
 * calling on the bound receiver. Ids 0 and 1 expect a MySleepFragment receiver and any other id an
 * ActionHandler, so the receiver type must match the id or the cast fails.
 */
package app.ui;

import android.content.Intent;

import app.activity.ActionHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

import com.norsadex.sleep.fragments.MySleepFragment;

public final class SleepActionReference extends FunctionReferenceImpl implements Function0 {
   public final int actionId;

   public SleepActionReference(int arity, Object owner, Class ownerType, String name, String signature, int flags, int actionId) {
      super(arity, owner, ownerType, name, signature, flags);
      this.actionId = actionId;
   }

   @Override
   public final Object invoke() {
      switch (actionId) {
         case 0:
            ((MySleepFragment) receiver).togglePlayback();
            return Unit.INSTANCE;
         case 1:
            // Asks the running sound service to stop
            receiver.getClass();
            Intent intent = new Intent();
            intent.setAction("ACTION_STOP");
            // Setting the package limits delivery of the broadcast to this app.
            intent.setPackage(((MySleepFragment) receiver).requireContext().getPackageName());
            ((MySleepFragment) receiver).requireContext().sendBroadcast(intent);
            return Unit.INSTANCE;
         case 2:
            ((ActionHandler) receiver).run();
            return Unit.INSTANCE;
         default:
            ((ActionHandler) receiver).run();
            return Unit.INSTANCE;
      }
   }
}
