/*
 * Shows a user-license error screen on the shared login error view and routes taps on it.
 * showUserLicenseError swaps the inherited mBendyErrorView for a newly inflated license layout,
 * hides its content at alpha zero, installs a student listener and adds the layout. animateContent
 * later fades that content in or out. The bottomLayout field is assigned only by
 * showUserLicenseError and cleared by reset, so animateContent depends on that call running first.
 */
package com.melnofen.android.bbstudentshared.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melnofen.android.BbKit.view.BbBendyView;
import com.melnofen.android.bbkit.view.button.BbAnimatedRectButton;
import com.melnofen.android.bblearnshared.login.view.LoginErrorViewBase;
import com.melnofen.android.bbstudentshared.R;

import unnamed.LoginErrorViewStudentDismissListener;

public class LoginErrorViewStudent extends LoginErrorViewBase implements View.OnClickListener {

  public LoginErrorViewStudent(Context context) {
    super(context);
  }

  public LoginErrorViewStudent(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private LinearLayout bottomLayout;

  public void showUserLicenseError()
  {
    setBackgroundColor(this.getResources().getColor(R.color.login_error_background_color));
    setClipChildren(false);

    // The old error view is removed before the field is reassigned; otherwise it would stay
    // attached beside the new one.
    removeView(mBendyErrorView);
    // Inflated with attachToRoot false so it can be wired up before the addView call below
    // attaches it.
    mBendyErrorView = (BbBendyView) LayoutInflater.from(getContext()).inflate(R.layout.shared_login_error_user_license_view, this, false);


    bottomLayout = (LinearLayout) mBendyErrorView.findViewById(R.id.bottom_layout);
    bottomLayout.setOnClickListener(this);
    // Every animated child starts at alpha 0 so that animateContent(true) fades it in from
    // nothing.
    bottomLayout.setAlpha(0f);

    mButton = (BbAnimatedRectButton) mBendyErrorView.findViewById(com.melnofen.android.bbkit.R.id.error_button);
    mButton.setOnClickListener(this);
    mButton.setAlpha(0f);

    mBendyErrorView.findViewById(R.id.imageView).setAlpha(0f);
    mBendyErrorView.findViewById(R.id.license_alert_header).setAlpha(0f);
    mBendyErrorView.findViewById(com.melnofen.android.assessmentdetail.R.id.textView).setAlpha(0f);

    setListener(new LoginErrorViewStudentDismissListener(this));

    addView(mBendyErrorView);
    slideIn();
  }

  public void animateContent(boolean visible)
  {
    // Clickability follows visibility, so hidden controls take no taps.
    mButton.setClickable(visible);

    bottomLayout.setClickable(visible);

    if (mBendyErrorView != null) {
      // Each fade runs for 500 ms, toward alpha 1 when visible and toward 0 otherwise.
      bottomLayout.animate().alpha(visible ? 1.f : 0f).setDuration(500L);
      mButton.animate().alpha(visible ? 1.f : 0f).setDuration(500L);
      mBendyErrorView.findViewById(R.id.imageView).animate().alpha(visible ? 1.f : 0f).setDuration(500);
      mBendyErrorView.findViewById(R.id.license_alert_header).animate().alpha(visible ? 1.f : 0f).setDuration(500);
      mBendyErrorView.findViewById(com.melnofen.android.assessmentdetail.R.id.textView).animate().alpha(visible ? 1.f : 0f).setDuration(500);
    }

  }

  @Override
  protected void reset()
  {
    super.reset();
    bottomLayout = null;
  }

  @Override
  public void onClick(View view)
  {
    int id = view.getId();

    // The error button always dismisses; bottom_layout acts only when mListener is an
    // ErrorDismissListenerStudent, and any other listener ignores that tap.
    if (id == com.melnofen.android.bbkit.R.id.error_button) {
      dismiss();
    }else if(id == R.id.bottom_layout && mListener instanceof ErrorDismissListenerStudent){
      ((ErrorDismissListenerStudent)mListener).onGooglePlayClick();
    }
  }

  public void setListener(ErrorDismissListenerStudent listener)
  {
    mListener = listener;
  }

  /**
   * Adds onGooglePlayClick, which is reached only from taps on bottom_layout.
   */
  public interface ErrorDismissListenerStudent extends LoginErrorViewBase.ErrorDismissListener
  {
    void onGooglePlayClick();
  }


}
