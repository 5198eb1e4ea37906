/*
 * Builds the first login panel, with a web login button, a skip-login link and an inline warning
 * or error bar placed under an anchor view. Construction inflates the layout and wires both clicks
 * to listener objects that are given this layout. The FtwInputEventListener set from outside is
 * the field those objects can reach. show and showInlineError each set the skip link for the
 * environment, enable the panel and make it visible. Both use the one errorBar field for the bar
 * on screen. The button's position is set again on tablets and whenever the orientation changes.
 */
package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RestrictTo;

import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.util.SkipLoginHelper;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class BbLoginFtwLayout extends RelativeLayout {

  // Holds the bar now on screen; it is null before the first show, or after showInlineError gets a
  // style it does not handle.
  public BbKitErrorBar errorBar;
  public FtwInputEventListener inputEventListener;
  // The last orientation seen, so onConfigurationChanged lays the button out again only when the
  // orientation really changes.
  public int orientation;
  public TextView skipLoginView;
  public BbKitButton webLoginButton;

  public BbLoginFtwLayout(Context context) {
    super(context);
    initView(context);
  }

  public BbLoginFtwLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public BbLoginFtwLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }
  public final void initView(Context context) {
    orientation = getResources().getConfiguration().orientation;
    LayoutInflater.from(context).inflate(R.layout.bblogin_layout_ftw, this);
    skipLoginView = (TextView) findViewById(R.id.bblogin_ftw_skip_login_tv);
    skipLoginView.setOnClickListener(new BbLoginFtwSkipClickListener(this));
    webLoginButton = (BbKitButton) findViewById(R.id.bblogin_ftw_web_login_btn);
    webLoginButton.setOnClickListener(new BbLoginFtwLoginClickListener(this));
    // Runs after the button is found, because it edits the button's layout params.
    updateTabletLayout();
  }

  public final void updateTabletLayout() {
    if (DeviceUtil.isTablet(getContext())) {
      //for tablet, place the web login button by top margin instead of aligning it to the bottom
      LayoutParams lp = (LayoutParams) webLoginButton.getLayoutParams();
      // Without the bottom rule, the top margin set next decides where the button sits.
      lp.removeRule(ALIGN_PARENT_BOTTOM);
      // 125dp is converted to pixels for the screen density and rounded; at density 2.0 that is
      // 250 px.
      lp.topMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125,
          getResources().getDisplayMetrics()));
      webLoginButton.setLayoutParams(lp);
    }
  }

  private void setAllowSkipLogin(String environment) {
    SkipLoginHelper.showSkipLoginIfNeed(skipLoginView, environment);
  }

  public void hide() {
    setVisibility(INVISIBLE);
  }

  @Override
  public void onConfigurationChanged(Configuration _newConfig) {
    super.onConfigurationChanged(_newConfig);
    int new_orientation = _newConfig.orientation;
    if (new_orientation != orientation) {
      orientation = new_orientation;
      Resources resources = getResources();
      ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) webLoginButton.getLayoutParams();
      // The margin is first reset from resources so phones get the standard margin back, and
      // updateTabletLayout then overrides it again on tablets.
      lp.topMargin = resources.getDimensionPixelSize(R.dimen.bblogin_login_btn_margin_top);
      webLoginButton.setLayoutParams(lp);
      updateTabletLayout();
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // The children follow the panel, so their clicks are blocked while it is disabled.
    skipLoginView.setEnabled(enabled);
    webLoginButton.setEnabled(enabled);
  }

  public void setFtwInputEventListener(FtwInputEventListener ftwInputEventListener) {
    inputEventListener = ftwInputEventListener;
  }

  // The skip link is visible only when the environment has skip text; otherwise it is set to GONE.
  public void show(String environment) {
    setAllowSkipLogin(environment);
    setEnabled(true);
    setVisibility(VISIBLE);
    KeyboardUtil.hideKeyboard(getContext(), this);
    // Only the first call creates the error bar. Later show calls keep the bar already shown.
    if (errorBar == null) {
      String ftw_institution_msg = getResources().getString(R.string.bblogin_ftw_institution_msg);
      View view = findViewById(R.id.bblogin_ftw_institution_warning_anchor);
      errorBar = BbKitErrorBar.showLoginInlineWarning(ftw_institution_msg, view, this);
    }
  }

  public void showInlineError(String environment, String errorText, BbKitErrorBar.ErrorStyle errorStyle) {
    setAllowSkipLogin(environment);
    setEnabled(true);
    setVisibility(VISIBLE);
    // The bar shown before (the institution warning or an earlier error) gives way to this one.
    if (errorBar != null) {
      errorBar.dismiss();
      errorBar = null;
    }
    // After the dismissal above this always holds; a style other than the two handled leaves no
    // bar on screen.
    if (errorBar == null) {
      if (errorStyle == BbKitErrorBar.ErrorStyle.LoginInlineWarning) {
        View view = findViewById(R.id.bblogin_ftw_institution_warning_anchor);
        errorBar = BbKitErrorBar.showLoginInlineWarning(errorText, view, this);
      } else if (errorStyle == BbKitErrorBar.ErrorStyle.LoginInlineError) {
        View view = findViewById(R.id.bblogin_ftw_institution_warning_anchor);
        errorBar = BbKitErrorBar.showLoginInlineError(errorText, view, this);
      }
    }
  }

  public interface FtwInputEventListener {
    void onFtwLoginClick();

    void onFtwSkipLoginClick();
  }
}
