/*
 * Runnable that performs one deferred UI action chosen by kind. Kind 0 sets a TextView's typeface
 * and style. Kind 1 refreshes a BbKitFtuSliderView's indicators and navigation buttons for a list
 * and a position. Any other kind deletes an item from an UltraDiscussionWebView through JavaScript
 * and shows a count one lower than value. target and argument are cast according to kind, so a
 * constructor call must pair them with the kind that run expects.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import com.melnofen.android.base.view.discussion.UltraDiscussionWebView;
import com.melnofen.mobile.android.bbkit.view.ftuslider.BbKitFtuSliderView;

import java.util.List;

public final class DispatchRunnable4 implements Runnable {
  public final int kind;
  public final Object argument;
  public final Object target;
  public final int value;


  public DispatchRunnable4(final Object target, final int value, final Object argument, final int kind){
    this.kind = kind;
    this.target = target;
    this.value = value;
    this.argument = argument;
  }

  /**
   * Sets the same fields as the constructor above, with argument and value in swapped parameter
   * order.
   */
  public DispatchRunnable4(final Object target, final Object argument, final int value, final int kind){
    this.kind = kind;
    this.target = target;
    this.argument = argument;
    this.value = value;
  }

  /**
   * Shortcut for kind 0: the TextView goes into argument and the Typeface into target, and run
   * casts them back in that order.
   */
  public DispatchRunnable4(final TextView textView, final Typeface typeface, final int style){
    this.kind = 0;
    this.argument = textView;
    this.target = typeface;
    this.value = style;
  }

  @Override
  public void run() {
    if(kind == 1) {
      BbKitFtuSliderView.updateIndicators((BbKitFtuSliderView) target, (List) argument, value);
      BbKitFtuSliderView.updateNavigationButtons((BbKitFtuSliderView) target, (List) argument, value);
    // (Kinds 2 to 4 reached only Material's, Custom Tabs' and the support library's internals, and
    // no project code created them: they were taken out.)
    } else if(kind != 0) {
      // Here value is the count before the delete: for value 5 the page is told "ENTRIES (4)".
      // responseCount is stored on the view first so that the second script reads the new number.
      String itemId = (String) argument;
      if (itemId != null) {
        // Escape so the id cannot break out of the JavaScript string literal
        itemId = itemId.replace("\\", "\\\\").replace("'", "\\'");
      }
      ((UltraDiscussionWebView) target).responseCount = value - 1;
      ((UltraDiscussionWebView) target).evaluateJavascript("javascript:deleteItem('" + itemId + "');", null);
      ((UltraDiscussionWebView) target).evaluateJavascript("javascript:updateResponseCount('" + "ENTRIES (" + ((UltraDiscussionWebView) target).responseCount + ")');", null);

    } else {
      ((TextView) argument).setTypeface(((Typeface) target), value);
    }
  }
}
