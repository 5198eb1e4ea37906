/*
 * Sizes the splash animation view and starts its intro animation so that it ends where the login
 * container and email field will sit. The view's height becomes the container height plus its
 * bottom margin, plus the email height plus its top margin. The listener is then attached. The
 * animation runs to the email field's layout width, and to that height minus the bottom inset of
 * the email background.
 */
package com.melnofen.android.bblogin.util;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.bblogin.view.BbLoginSplashAnimationView;

public class SplashAnimHelper {

   public void startIntroAnim(@NonNull BbLoginSplashAnimationView splashActivityAnimView,
                                  @NonNull RelativeLayout layout,
                                  @NonNull EditText viewEmail,
                                  @Nullable BbLoginSplashAnimationView.OnSplashAnimationListenerAdapter splashAnimationListenerAdapter) {
      int emailEndWidth;
      int containerEndHeight;
      //calculate container/email end layout width/height
      ViewGroup.LayoutParams lp = splashActivityAnimView.getLayoutParams();
      //container layout height
      ViewGroup.LayoutParams containerLp = layout.getLayoutParams();
      int containerLpHeight;
      if (containerLp instanceof ViewGroup.MarginLayoutParams) {
          // Margins count only when the params carry them; a height of 300 with a bottom margin of
          // 20 gives 320.
          containerLpHeight = containerLp.height + ((ViewGroup.MarginLayoutParams) containerLp).bottomMargin;
      } else {
          containerLpHeight = containerLp.height;
      }
      //email layout height
      ViewGroup.LayoutParams emailLp = viewEmail.getLayoutParams();
      int emailLpHeight;
      if (emailLp instanceof ViewGroup.MarginLayoutParams) {
          emailLpHeight = emailLp.height + ((ViewGroup.MarginLayoutParams) emailLp).topMargin;
      } else {
          emailLpHeight = emailLp.height;
      }
      // With the container at 320 and the email at 48 plus a top margin of 12, the end height is
      // 380.
      containerEndHeight = containerLpHeight + emailLpHeight;

      lp.height = containerEndHeight;
      splashActivityAnimView.setLayoutParams(lp);
      splashActivityAnimView.setOnSplashAnimationListener(splashAnimationListenerAdapter);

      //get email end layout width
      emailEndWidth = viewEmail.getLayoutParams().width;

      //animation end height, minus the bottom inset of the email background
      int emailInsetDrawableHeight = 0;
      Drawable emailDrawable = viewEmail.getBackground();
      // Only an InsetDrawable background gives a bottom inset; any other background leaves it at
      // 0.
      if (emailDrawable instanceof InsetDrawable) {
          InsetDrawable insetDrawable = (InsetDrawable)emailDrawable;
          Rect padding = new Rect();
          insetDrawable.getPadding(padding);
          emailInsetDrawableHeight = padding.bottom;
      }
      // lp.height is the value set above, so a 380 end height with an 8-pixel bottom inset ends
      // the animation at 372.
      splashActivityAnimView.startIntroAnimation(emailEndWidth, lp.height - emailInsetDrawableHeight);
  }

}
