/*
 * Forwards a platform back gesture to a target chosen by callType: 0 calls v() on target, 1 calls
 * handleBackInvoked, 2 calls dispatchOnBackCompleted, and any other value runs target as a
 * Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.navigationevent.OnBackInvokedInput;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
	/**
	 * Must match the class of target, or the cast in onBackInvoked throws ClassCastException.
	 */
	public final int callType;
	public final Object target;

    public BackCallbackAdapter(int type, Object obj) {
    	callType = type;
        target = obj;
    }

    public final void onBackInvoked() {
        switch(callType) {
	        case 0:
	        	((androidx.appcompat.app.e) target).v();
	            return;
	        case 1:
	            ((MaterialBackHandler) target).handleBackInvoked();
	            return;
	        case 2:
	            ((OnBackInvokedInput) target).dispatchOnBackCompleted();
	            return;
	        default:
	            ((Runnable) target).run();
	            return;
        }
    }

}
