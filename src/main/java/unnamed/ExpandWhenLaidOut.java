/*
 * Applies an expanded-state change just before the view's next draw, after layout has run. It
 * unregisters itself first, so it fires only once. It then applies the change only if the
 * behavior's d still equals the state captured at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

/**
 * Invoke the ExpandedStateChange on laid-out
 */
public final class ExpandWhenLaidOut implements ViewTreeObserver.OnPreDrawListener {
  public final ExpandableBehavior behavior;
  public final View view;
  public final int expandedState;
  public final ExpandableWidget widget;

  public ExpandWhenLaidOut(ExpandableBehavior behavior, View view, int expandedState, ExpandableWidget widget) {
    this.behavior = behavior;
    this.view = view;
    this.expandedState = expandedState;
    this.widget = widget;
  }

  @Override
  public final boolean onPreDraw() {
    view.getViewTreeObserver().removeOnPreDrawListener(this);

    if (behavior.d == expandedState) {
      behavior.onExpandedStateChange((View) widget, view, widget.isExpanded(), false);
    }

    // Returning false cancels this draw pass, so the next pass draws after the state update.
    return false;
  }
}
