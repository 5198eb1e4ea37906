/*
 * Handles a dialog click, with kind choosing the action. Kind 0 reaches a BiometricViewModel
 * through a weak reference, and kind 1 reaches the view model of a FingerprintDialogFragment; both
 * call f(true). Any other kind dismisses the dialog and disposes a DisposableResource target.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.biometric.BiometricViewModel;
import androidx.biometric.FingerprintDialogFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class BiometricClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object target;

   public BiometricClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The weak reference lets the view model be collected while this listener is still held; the
    * click then does nothing.
    */
   public BiometricClickListener(BiometricViewModel target) {
      this.kind = 0;
      this.target = new WeakReference(target);
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0:
         Reference viewModelRef = (WeakReference)this.target;
         if (viewModelRef.get() != null) {
            ((BiometricViewModel)viewModelRef.get()).f(true);
         }
         break;
      case 1:
         ((FingerprintDialogFragment)this.target).x.f(true);
         break;
      default:
         // The dialog is dismissed first; a null target only skips disposal.
         dialog.dismiss();
         DisposableResource disposable = (DisposableResource)this.target;
         if (disposable != null) {
            disposable.dispose();
         }
      }

   }
}
