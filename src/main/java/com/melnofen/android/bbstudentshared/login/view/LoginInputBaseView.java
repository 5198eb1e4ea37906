/*
 * Base for login input layouts that ensures each has a view id and starts its animation through an
 * attached helper. startAnimation sets mIsAnimation and then delegates to onStartAnimation, which
 * forwards to the helper when one is set.
 */
package com.melnofen.android.bbstudentshared.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbstudentshared.util.ViewUtil;

public abstract class LoginInputBaseView extends RelativeLayout {
  protected Context mContext;
  protected LoginInputAnimationHelper mAnimationHelper;
  public boolean mIsAnimation;

  public LoginInputBaseView(Context context) {
    this(context, null);
  }

  public LoginInputBaseView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoginInputBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // init runs inside the constructor, so an override runs before the subclass's own field
    // initializers.
    init(context, attrs);
  }

  protected void init(Context context, AttributeSet attrs) {
    mContext = context;

    // Android saves a view's instance state only when the view has an id, so one is generated when
    // the layout gave none.
    if (getId() == View.NO_ID) {
      setId(ViewUtil.generateViewId());
    }
  }

  public void setAnimationHelper(LoginInputAnimationHelper animationHelper) {
    this.mAnimationHelper = animationHelper;
  }

  public LoginInputAnimationHelper getAnimationHelper() {
    return mAnimationHelper;
  }

  public final void startAnimation() {
    // Nothing in this class clears mIsAnimation, so later calls only log until other code resets
    // it.
    if (mIsAnimation) {
      Logr.debug("LoginBaseView", "baseView is doing animation.");
    } else {
      mIsAnimation = true;
      onStartAnimation();
    }
  }

  public boolean isAnimation() {
    return mIsAnimation;
  }

  protected void onStartAnimation() {
    if (mAnimationHelper != null) {
      mAnimationHelper.startAnimation(mContext);
    }
  }
}
