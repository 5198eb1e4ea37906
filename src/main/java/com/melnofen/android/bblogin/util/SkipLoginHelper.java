package com.melnofen.android.bblogin.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblogin.R;

import java.util.HashMap;

/**
 * Helper for showing the skip login button for the login types that have one.
 * For now, only one login type below has a skip login button
 * - COLLAB
 */

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class SkipLoginHelper {

  // Maps an environment name to a string resource id. Only "collab" has an entry, so only that
  // environment shows skip login.
  public static final HashMap skipLoginTextIds = new HashMap();

  static {
    skipLoginTextIds.put("collab", R.string.bblogin_skip_login_btn);
  }

  public static CharSequence getText(@Nullable String environment) {
    try {
      // A null or unknown environment looks up null, and the int cast then throws. The catch turns
      // this into null, which hides the button.
      return BbBaseApplication.getInstance().getString((int) skipLoginTextIds.get(environment));
    } catch (Exception e) {
      return null;
    }
  }

  public static void showSkipLoginIfNeed(TextView skipLoginView, String environment) {
    if (skipLoginView == null)
      return;
    CharSequence text = getText(environment);
    skipLoginView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    skipLoginView.setText(text);
  }
}
