/*
 * Shows a help link and an all-rights view, and passes help clicks to a listener object that is
 * given this layout. The feedback choice is carried across state save and restore in SavedState.
 * Saving stores the flag after the parent's state and always writes false. Restoring unwraps the
 * parent's part and passes the flag to switchTo, which showHelpAndFeedback and showHelpOnly also
 * call.
 */
package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.RestrictTo;

import com.melnofen.android.bblogin.R;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class BbLoginHelpCopyRightsLayout extends LinearLayout {

  public View allRightsView;
  public View helpView;
  public OnHelpFeedbackClickListener feedbackListener;

  public BbLoginHelpCopyRightsLayout(Context context) {
    super(context);
    initView(context);
  }

  public BbLoginHelpCopyRightsLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public BbLoginHelpCopyRightsLayout(Context context, AttributeSet attrs, int defStyeAttr) {
    super(context, attrs, defStyeAttr);
    initView(context);
  }

  public final void initView(Context context) {
    View.inflate(context, R.layout.bblogin_layout_help_feedback, this);
    helpView = findViewById(R.id.bblogin_help);
    helpView.setOnClickListener(new BbLoginHelpCopyRightsClickListener(this));
    allRightsView = findViewById(R.id.bblogin_all_rights);
    allRightsView.setVisibility(VISIBLE);
  }

  public boolean isFeedbackShown() {
    return false;
  }

  @Override
  public void onRestoreInstanceState(Parcelable parcelable) {
    // The cast expects the state built by onSaveInstanceState below; the parent's part is
    // unwrapped and handed to super first.
    SavedState savedState = (SavedState) parcelable;
    super.onRestoreInstanceState(savedState.getSuperState());
    switchTo(savedState.feedbackShown);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Parcelable parcelable = super.onSaveInstanceState();
    // Wraps the parent's state so that it and the flag travel as one Parcelable.
    SavedState savedState = new SavedState(parcelable);
    savedState.feedbackShown = false;
    return savedState;
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // The null checks let this run before initView has set the child views.
    if (helpView != null)
      helpView.setEnabled(enabled);
    if (allRightsView != null)
      allRightsView.setEnabled(enabled);
  }

  public void setOnHelpFeedbackClickListener(OnHelpFeedbackClickListener onHelpFeedbackClickListener) {
    feedbackListener = onHelpFeedbackClickListener;
  }

  public void showHelpAndFeedback() {
    switchTo(true);
  }

  public void showHelpOnly() {
    switchTo(false);
  }

  public void switchTo(boolean feedbackShown) {
  }

  public interface OnHelpFeedbackClickListener {
    void onHelpClick(View view);
  }

  public static class SavedState extends BaseSavedState {
    /**
     * Rebuilds SavedState from a parcel when the view's state is restored.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new BbLoginHelpCopyRightsSavedStateCreator();
    public boolean feedbackShown;

    public SavedState(Parcel parcel) {
      super(parcel);
    }

    public SavedState(Parcelable parcelable) {
      super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      // The flag is written as a boxed value after the parent's data, so the reading side must
      // read it back in that same order.
      parcel.writeValue(feedbackShown);
    }
  }
}
