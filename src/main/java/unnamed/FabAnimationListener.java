/*
 * Handles the start and end of two different animations, chosen by a mode fixed in the
 * constructor. In mode 0 it swaps two views. When visibleFlag is set, start shows the first view
 * and makes the second transparent and invisible. When it is clear, end hides the first view and
 * restores the second to opaque and visible. In mode 1, start sets ch1's visibility and stores 2
 * in r and the animator in l. End resets both and notifies the callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FabAnimationListener extends AnimatorListenerAdapter {
	public final int mode;
	/**
	 * Holds the first View in mode 0 and the f callback in mode 1, so every use casts according to
	 * mode.
	 */
	public final Object listener;
	public final Object target;
	public final boolean visibleFlag;
	public FabAnimationListener(ch1 instance, boolean visible, com.google.android.material.floatingactionbutton.f listener) {
		super();
		this.mode = 1;
		this.target = instance;
		this.visibleFlag = visible;
		this.listener = listener;
	}
	public FabAnimationListener(boolean imageVisible, View currentView, View targetView) {
		super();
		this.mode = 0;
		this.visibleFlag = imageVisible;
		this.listener = currentView;
		this.target = targetView;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		switch(mode) {
			case 0:
				View view2 = (View) target;
				if (!visibleFlag) {
					((View) listener).setVisibility(View.INVISIBLE);
					view2.setAlpha(1f);
					view2.setVisibility(View.VISIBLE);
				}
				return;
			default: {
				ch1 instance = (ch1) target;
				instance.r = 0;
				instance.l = null;
				// A null listener passed to the mode 1 constructor skips the onShown notification.
				FabCallback callback = (FabCallback) listener;
				if(callback != null) {
					com.google.android.material.floatingactionbutton.f listener = (com.google.android.material.floatingactionbutton.f)callback;
					listener.a.onShown(listener.b);
				}
			}
		}
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		switch (mode) {
		case 0: {
			View view = ((View) target);
			if (visibleFlag) {
				((View) listener).setVisibility(View.VISIBLE);
				view.setAlpha(0.0f);
				view.setVisibility(View.INVISIBLE);
			}
			return;
		}
		default: {
			ch1 impl = (ch1) target;
			impl.v.internalSetVisibility(View.VISIBLE, visibleFlag);
			impl.r = 2;
			impl.l = animator;
			return;
		}
		}
	}
}
