/*
 * Behaviour is picked by type. Type 0 hides the bar as the animation starts and sets controller.f
 * to false when it ends; any other type stops the bar's on-load animation at the start, then makes
 * the bar visible and sets controller.g to false at the end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.search.SearchBar;

/** Listens for show/hide animations of the internal {@link SearchBar}. */
public final class SearchBarAnimatorListener extends AnimatorListenerAdapter {
  public final int type;
  public final com.google.android.material.search.c controller;
  public final SearchBar searchBar;

  public SearchBarAnimatorListener(com.google.android.material.search.c controller, SearchBar searchBar, int type) {
    super();
    this.type = type;
    this.controller = controller;
    this.searchBar = searchBar;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    switch (type) {
      case 0:
        // INVISIBLE instead of GONE keeps the bar's layout space while it is hidden.
        searchBar.setVisibility(View.INVISIBLE);
        break;
      default:
        searchBar.stopOnLoadAnimation();
        break;
    }
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    switch (type) {
      case 0:
        controller.f = false;
        break;
      default:
        searchBar.setVisibility(View.VISIBLE);
        controller.g = false;
        break;
    }
  }
}
