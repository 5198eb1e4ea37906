/*
 * Provides a login text field backed by a BbBendyView and a BbLoadingView, and implements
 * LoginInputLoading on top of the loading view. init inflates the layout, applies hint, input type
 * and IME options from XML, and installs the bendy animation helper. The field tracks whether its
 * text is non-empty, notifies the focus listener, clears loading state when focus returns, and
 * keeps its text across a state restore. loadingAnimationDone stays false from each start, result
 * or reset until the loading view's callback reports that its animation has finished.
 */
package com.melnofen.android.bbstudentshared.login.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.view.BbBendyView;
import com.melnofen.android.BbKit.view.BbEditText;
import com.melnofen.android.bbkit.view.BbLoadingView;
import com.melnofen.android.bbkit.view.BbLoadingView.BbLoadingCallback;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.util.ViewUtil;

public class LoginInputBendyView extends LoginInputBaseView implements TextWatcher,
    View.OnFocusChangeListener, View.OnTouchListener, LoginInputLoading {

  private BbEditText editTextView;
  private BbLoadingView loadingView;
  private LoginInputTextFocusListener textFocusChangeListener;
  private BbLoadingCallback loadingAnimationListener;
  /**
   * Follows the text on every change; isOK returns it.
   */
  private boolean inputValid;
  /**
   * Set only by LoadingAnimationCallback and cleared by every loading call, so it reports on the
   * animation started most recently.
   */
  private boolean loadingAnimationDone;
  /**
   * Text read from saved state and held until the next attach applies it.
   */
  private String restoredText;
  private LoadingListener loadingListener;

  public LoginInputBendyView(Context context) {
    this(context, null);
  }

  public LoginInputBendyView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoginInputBendyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void init(Context context, AttributeSet attrs) {
    super.init(context, attrs);

    // Inflates into this view as root, so the findViewById calls below find the children.
    LayoutInflater.from(mContext).inflate(R.layout.shared_login_input_component_layout, this);

    editTextView = (BbEditText) ViewUtil.findViewById(this, R.id.edit_text_view);
    editTextView.setOnFocusChangeListener(this);
    editTextView.setOnTouchListener(this);
    editTextView.addTextChangedListener(this);

    loadingView = (BbLoadingView) ViewUtil.findViewById(this, R.id.animation_loading_view);
    loadingView.setListener(new LoadingAnimationCallback());

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginInputBendyView);
    String hint = typedArray.getString(R.styleable.LoginInputBendyView_hint);
    // -1 marks an attribute absent from XML and leaves the edit text's own setting in place.
    int inputType = typedArray.getInt(R.styleable.LoginInputBendyView_inputType, -1);
    int imeOptions = typedArray.getInt(R.styleable.LoginInputBendyView_imeOptions, -1);
    typedArray.recycle();

    if (hint != null) {
      editTextView.setHint(hint);
    }

    if (inputType != -1) {
      editTextView.setInputType(inputType);
    }

    if (imeOptions != -1) {
      editTextView.setImeOptions(imeOptions);
    }

    BbBendyView bendyView = (BbBendyView) ViewUtil.findViewById(this, R.id.bb_bendy_view);
    setAnimationHelper(new LoginInputBendyAnimationHelper(this, bendyView));
  }

  public BbEditText getEditTextView() {
    return editTextView;
  }

  public void setHint(CharSequence hint) {
    editTextView.setHint(hint);
  }

  public void setInputText(String text) {
    editTextView.setText(text);
  }

  public String getInputText() {
    return editTextView.getText().toString();
  }

  public void setInputType(int inputType) {
    editTextView.setInputType(inputType);
    // After the type change, moves the cursor to the end of any existing text; empty text is left
    // as it is.
    String text = getInputText();
    if (!TextUtils.isEmpty(text)) {
      editTextView.setSelection(text.length());
    }
  }

  public void setImeOptions(int imeOptions) {
    editTextView.setImeOptions(imeOptions);
  }

  public void setTextFocusChangeListener(LoginInputTextFocusListener textFocusChangeListener) {
    this.textFocusChangeListener = textFocusChangeListener;
  }

  @Override
  public void setLoadingAnimationListener(BbLoadingCallback callback) {
    this.loadingAnimationListener = callback;
  }

  @Override
  public void resetLoading() {
    loadingAnimationDone = false;
    loadingView.reset();
  }

  @Override
  public void startLoading() {
    loadingAnimationDone = false;

    // Clearing focus first matters because regaining focus resets the loading view in
    // onFocusChange.
    editTextView.clearFocus();
    // Reset before loading so that an earlier ok or error state is cleared.
    loadingView.reset();
    loadingView.loading();

    if (loadingListener != null) {
      loadingListener.onLoadingStart();
    }
  }

  @Override
  public void setLoadingResult(boolean success) {
    // The flag is cleared again, so isLoadingAnimationDone waits for the ok or error animation to
    // end.
    loadingAnimationDone = false;

    if (success) {
      loadingView.setOk();
    } else {
      loadingView.setError();
    }
  }

  public void setLoadingListener(LoadingListener loadingListener) {
    this.loadingListener = loadingListener;
  }

  @Override
  public boolean isLoadingAnimationDone() {
    return loadingAnimationDone;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Returns false so the touch still reaches the edit text's normal handling after focus is
    // requested.
    editTextView.requestFocus();
    return false;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (textFocusChangeListener != null) {
      textFocusChangeListener.onTextFocusChange(this, hasFocus);
    }
    // Focus returning to the field clears any loading, ok or error display.
    if (hasFocus) {
      loadingView.reset();
    }
  }

  public boolean isOK() {
    return inputValid;
  }

  public void addTextChangedListener(TextWatcher textWatcher) {
    editTextView.addTextChangedListener(textWatcher);
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    // Setting text through setInputText also runs this, so isOK updates for programmatic text as
    // well as for typing.
    inputValid = StringUtil.isNotEmpty(text.toString());
  }

  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  protected void onRestoreInstanceState(Parcelable in) {
    // Only a Bundle built by onSaveInstanceState below is unpacked: the framework state is stored
    // under restore_sys_key and the text under restore_text_key.
    if (in instanceof Bundle) {
      super.onRestoreInstanceState(((Bundle) in).getParcelable("restore_sys_key"));
      restoredText = ((Bundle) in).getString("restore_text_key");
    }
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("restore_sys_key", super.onSaveInstanceState());
    bundle.putString("restore_text_key", editTextView.getText().toString());
    return bundle;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    loadingView.setListener(new LoadingAnimationCallback());
    // A restored text is applied once, on the first attach after a restore.
    if (restoredText != null) {
      // Setting the text fires onTextChanged, so inputValid matches the restored text.
      editTextView.setText(restoredText);
      restoredText = null;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    loadingView.reset();
    // Drops the callback on detach. The next attach registers it again.
    loadingView.setListener(null);
  }

  private class LoadingAnimationCallback implements BbLoadingCallback {
    @Override
    public void onBbLoadingAnimationFinish(boolean isError) {
      // The flag is set before forwarding, so the forwarded callback already sees
      // isLoadingAnimationDone as true.
      loadingAnimationDone = true;
      if (loadingAnimationListener != null) {
        loadingAnimationListener.onBbLoadingAnimationFinish(isError);
      }
    }
  }

  /**
   * Notified from startLoading once the loading view has begun loading.
   */
  public interface LoadingListener {
    void onLoadingStart();
  }
}
