/*
 * Registers one back callback, wrapping a MaterialBackHandler, with the dispatcher found from a
 * view, and removes it again later. registeredCallback holds the single live callback: register
 * does nothing while it is set, and unregister clears it, so calls should alternate register and
 * unregister.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import com.google.android.material.motion.MaterialBackHandler;

import java.util.Objects;

public class BackCallbackHelper {
   public OnBackInvokedCallback registeredCallback;

   public OnBackInvokedCallback createCallback(MaterialBackHandler backPressCallback) {
      Objects.requireNonNull(backPressCallback);
      // requireNonNull makes a null handler fail here, before any adapter is created.
      return new BackCallbackAdapter(1, backPressCallback);
   }

   @DoNotInline
   public void register(@NonNull MaterialBackHandler backPressCallback, @NonNull View view, boolean isPrimaryBackCallback) {
      if (this.registeredCallback == null) {
         OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
         if (dispatcher != null) {
            this.registeredCallback = this.createCallback(backPressCallback);
            // A primary callback is registered at priority 1000000, above the default 0, so the
            // dispatcher invokes it before default-priority callbacks.
            dispatcher.registerOnBackInvokedCallback(isPrimaryBackCallback ? 1000000 : 0, this.registeredCallback);
         }

      }
   }

   @DoNotInline
   public void unregister(@NonNull View view) {
      OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
      // With no dispatcher the stored callback is kept, so a later register still sees it as set
      // and does nothing.
      if (dispatcher == null) {
         return;
      } else {
         dispatcher.unregisterOnBackInvokedCallback(this.registeredCallback);
         this.registeredCallback = null;
      }
   }
}
