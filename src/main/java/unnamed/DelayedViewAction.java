/*
 * Performs one deferred action on a view, chosen by kind: 0 requests a new layout, 1 focuses the
 * view and shows the keyboard, and any other value shows the soft keyboard directly through the
 * input method service.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.ViewUtils;

public final class DelayedViewAction implements Runnable {
	
	public final View view;
	public final int kind;
	
	public DelayedViewAction(View view, int i) { this.kind = i; this.view = view; }

	@Override
	public void run() {
		switch(this.kind) {
		case 0: int i = BottomAppBar.A0;
		this.view.requestLayout();
		return;
		case 1: ViewUtils.requestFocusAndShowKeyboard(this.view, false);
		return;
		default: 
			// "input_method" is the value of Context.INPUT_METHOD_SERVICE; flag 0 asks for the
			// keyboard without extra show options.
			InputMethodManager imm = ((InputMethodManager)this.view.getContext().getSystemService("input_method"));
			
			imm.showSoftInput(this.view, 0);
		}
	}
}
