/*
 * Runs cleanup on a WindowDecorActionBar when a view animation finishes. Kind 0 resets
 * translations, hides view e, ends its transition and releases the action mode and its callback.
 * Any other kind only clears z and requests a new layout.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class ActionBarAnimationListener extends ViewPropertyAnimatorListenerAdapter {
	public final WindowDecorActionBar actionBar;
	public final int kind;

	@Override
	public final void onAnimationEnd(View view) {
		switch(kind) {
			case 0: {
				// Translations are reset only when the u flag is set and view h exists, and e is
				// reset together with h.
				if (actionBar.u) {
					View view1 = actionBar.h;
					if (view1 != null) {
						view1.setTranslationY(0.0F);
						actionBar.e.setTranslationY(0.0F);
					}
				}
				// The value 8 is View.GONE, so e stops taking layout space as well as being
				// hidden.
				actionBar.e.setVisibility(8);
				actionBar.e.setTransitioning(false);
				actionBar.z = null;
				// The callback is told once, then it and mode o are cleared, so a later end of
				// animation finds p null and cannot destroy the same mode twice.
				ActionMode.Callback callback = actionBar.p;
				if (callback != null) {
					callback.onDestroyActionMode(actionBar.o);
					actionBar.o = null;
					actionBar.p = null;
				}
				ActionBarOverlayLayout  actionbaroverlaylayout = actionBar.d;
				if (actionbaroverlaylayout != null) {
					ViewCompat.requestApplyInsets(actionbaroverlaylayout);
				}
				return;	
			}
			default:{
				actionBar.z = null;
				actionBar.e.requestLayout();
			}
		}
	}
	
	public ActionBarAnimationListener(WindowDecorActionBar actionbar, int i)
	{
		super();
		kind = i;
		actionBar = actionbar;
	}
}
