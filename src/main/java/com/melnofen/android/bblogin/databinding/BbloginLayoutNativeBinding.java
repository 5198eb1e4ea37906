/*
 * Gathers seventeen child views of the native login layout into one object, along with the root.
 * Their types are text fields, buttons, a checkbox, image views, layouts and custom login widgets.
 * inflate adds the layout's views directly into a caller-supplied parent, and bind then searches
 * that parent, so the parent itself becomes the root. bind checks every id in a fixed order and
 * throws on the first one that is absent. As a result, a binding returned by bind or inflate
 * always has all seventeen references set.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.view.BbLoginLoadingIndicator;
import com.melnofen.android.bblogin.view.BbLoginPasswordEditText;
import com.melnofen.android.bblogin.view.BbLoginPasswordResetView;
import com.melnofen.mobile.android.bbkit.view.BBLoginBiometricButton;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBarStaticView;
import com.melnofen.mobile.android.bbkit.view.BbKitSuggestionAutoCompleteView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbloginLayoutNativeBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed to inflate or bind, not a view
   * this layout creates.
   */
  public final View rootView;

  /**
   * Each field from here down refers to a descendant of rootView found by its matching id; bind
   * sets all of them or returns nothing.
   */
  @NonNull
  public final BBLoginBiometricButton bbloginBiometricsButton;

  @NonNull
  public final BbKitCheckBox bbloginKeepMeLoggedInChb;

  @NonNull
  public final LinearLayout bbloginKeepMeLoggedInFrame;

  @NonNull
  public final BbKitButton bbloginNativeLoginBtn;

  @NonNull
  public final BbLoginPasswordEditText bbloginNativePasswordEt;

  @NonNull
  public final RelativeLayout bbloginNativePasswordFieldWrapper;

  @NonNull
  public final ImageView bbloginNativePasswordIcon;

  @NonNull
  public final BbLoginLoadingIndicator bbloginNativePasswordLoading;

  @NonNull
  public final RelativeLayout bbloginNativePasswordWrapper;

  @NonNull
  public final BbKitTextView bbloginNativeSkipLoginTv;

  @NonNull
  public final BbKitSuggestionAutoCompleteView bbloginNativeUsernameEt;

  @NonNull
  public final ImageView bbloginNativeUsernameIcon;

  @NonNull
  public final BbLoginLoadingIndicator bbloginNativeUsernameLoading;

  @NonNull
  public final TextView bbloginNativeUsernameTv;

  @NonNull
  public final RelativeLayout bbloginNativeUsernameWrapper;

  @NonNull
  public final BbLoginPasswordResetView bbloginPasswordReset;

  @NonNull
  public final BbKitErrorBarStaticView errorBarPassword;

  /**
   * Stores the references exactly as given, without checking them; going through bind is what
   * guarantees they are present.
   */
  public BbloginLayoutNativeBinding(@NonNull View rootView,
      @NonNull BBLoginBiometricButton bbloginBiometricsButton,
      @NonNull BbKitCheckBox bbloginKeepMeLoggedInChb,
      @NonNull LinearLayout bbloginKeepMeLoggedInFrame, @NonNull BbKitButton bbloginNativeLoginBtn,
      @NonNull BbLoginPasswordEditText bbloginNativePasswordEt,
      @NonNull RelativeLayout bbloginNativePasswordFieldWrapper,
      @NonNull ImageView bbloginNativePasswordIcon,
      @NonNull BbLoginLoadingIndicator bbloginNativePasswordLoading,
      @NonNull RelativeLayout bbloginNativePasswordWrapper,
      @NonNull BbKitTextView bbloginNativeSkipLoginTv,
      @NonNull BbKitSuggestionAutoCompleteView bbloginNativeUsernameEt,
      @NonNull ImageView bbloginNativeUsernameIcon,
      @NonNull BbLoginLoadingIndicator bbloginNativeUsernameLoading,
      @NonNull TextView bbloginNativeUsernameTv,
      @NonNull RelativeLayout bbloginNativeUsernameWrapper,
      @NonNull BbLoginPasswordResetView bbloginPasswordReset,
      @NonNull BbKitErrorBarStaticView errorBarPassword) {
    this.rootView = rootView;
    this.bbloginBiometricsButton = bbloginBiometricsButton;
    this.bbloginKeepMeLoggedInChb = bbloginKeepMeLoggedInChb;
    this.bbloginKeepMeLoggedInFrame = bbloginKeepMeLoggedInFrame;
    this.bbloginNativeLoginBtn = bbloginNativeLoginBtn;
    this.bbloginNativePasswordEt = bbloginNativePasswordEt;
    this.bbloginNativePasswordFieldWrapper = bbloginNativePasswordFieldWrapper;
    this.bbloginNativePasswordIcon = bbloginNativePasswordIcon;
    this.bbloginNativePasswordLoading = bbloginNativePasswordLoading;
    this.bbloginNativePasswordWrapper = bbloginNativePasswordWrapper;
    this.bbloginNativeSkipLoginTv = bbloginNativeSkipLoginTv;
    this.bbloginNativeUsernameEt = bbloginNativeUsernameEt;
    this.bbloginNativeUsernameIcon = bbloginNativeUsernameIcon;
    this.bbloginNativeUsernameLoading = bbloginNativeUsernameLoading;
    this.bbloginNativeUsernameTv = bbloginNativeUsernameTv;
    this.bbloginNativeUsernameWrapper = bbloginNativeUsernameWrapper;
    this.bbloginPasswordReset = bbloginPasswordReset;
    this.errorBarPassword = errorBarPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the caller's container, so hiding or detaching the root acts on that whole
    // container, not only on these login views.
    return rootView;
  }

  @NonNull
  public static BbloginLayoutNativeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guarded explicitly so a null parent fails with the message "parent" before the inflater is
    // called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root argument makes the inflater attach the new views to parent; the returned
    // view is discarded and parent is bound instead.
    inflater.inflate(R.layout.bblogin_layout_native, parent);
    return bind(parent);
  }

  @NonNull
  public static BbloginLayoutNativeBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // A break from this labeled block skips the return and lands on the exception below; only a
    // complete run of lookups reaches the constructor.
    missingId: {
      id = R.id.bblogin_biometrics_button;
      // findChildViewById returns null when no descendant has the id. If a view with the id exists
      // but has another type, the assignment throws ClassCastException instead of breaking out.
      BBLoginBiometricButton bbloginBiometricsButton = ViewBindings.findChildViewById(rootView, id);
      if (bbloginBiometricsButton == null) {
        break missingId;
      }

      id = R.id.bblogin_keep_me_logged_in_chb;
      BbKitCheckBox bbloginKeepMeLoggedInChb = ViewBindings.findChildViewById(rootView, id);
      if (bbloginKeepMeLoggedInChb == null) {
        break missingId;
      }

      id = R.id.bblogin_keep_me_logged_in_frame;
      LinearLayout bbloginKeepMeLoggedInFrame = ViewBindings.findChildViewById(rootView, id);
      if (bbloginKeepMeLoggedInFrame == null) {
        break missingId;
      }

      id = R.id.bblogin_native_login_btn;
      BbKitButton bbloginNativeLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (bbloginNativeLoginBtn == null) {
        break missingId;
      }

      id = R.id.bblogin_native_password_et;
      BbLoginPasswordEditText bbloginNativePasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (bbloginNativePasswordEt == null) {
        break missingId;
      }

      id = R.id.bblogin_native_password_field_wrapper;
      RelativeLayout bbloginNativePasswordFieldWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bbloginNativePasswordFieldWrapper == null) {
        break missingId;
      }

      id = R.id.bblogin_native_password_icon;
      ImageView bbloginNativePasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (bbloginNativePasswordIcon == null) {
        break missingId;
      }

      id = R.id.bblogin_native_password_loading;
      BbLoginLoadingIndicator bbloginNativePasswordLoading = ViewBindings.findChildViewById(rootView, id);
      if (bbloginNativePasswordLoading == null) {
        break missingId;
      }

      id = R.id.bblogin_native_password_wrapper;
      RelativeLayout bbloginNativePasswordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bbloginNativePasswordWrapper == null) {
        break missingId;
      }

      id = R.id.bblogin_native_skip_login_tv;
      BbKitTextView bbloginNativeSkipLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (bbloginNativeSkipLoginTv == null) {
        break missingId;
      }

      id = R.id.bblogin_native_username_et;
      BbKitSuggestionAutoCompleteView bbloginNativeUsernameEt = ViewBindings.findChildViewById(rootView, id);
      if (bbloginNativeUsernameEt == null) {
        break missingId;
      }

      id = R.id.bblogin_native_username_icon;
      ImageView bbloginNativeUsernameIcon = ViewBindings.findChildViewById(rootView, id);
      if (bbloginNativeUsernameIcon == null) {
        break missingId;
      }

      id = R.id.bblogin_native_username_loading;
      BbLoginLoadingIndicator bbloginNativeUsernameLoading = ViewBindings.findChildViewById(rootView, id);
      if (bbloginNativeUsernameLoading == null) {
        break missingId;
      }

      id = R.id.bblogin_native_username_tv;
      TextView bbloginNativeUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (bbloginNativeUsernameTv == null) {
        break missingId;
      }

      id = R.id.bblogin_native_username_wrapper;
      RelativeLayout bbloginNativeUsernameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bbloginNativeUsernameWrapper == null) {
        break missingId;
      }

      id = R.id.bblogin_password_reset;
      BbLoginPasswordResetView bbloginPasswordReset = ViewBindings.findChildViewById(rootView, id);
      if (bbloginPasswordReset == null) {
        break missingId;
      }

      id = R.id.error_bar_password;
      BbKitErrorBarStaticView errorBarPassword = ViewBindings.findChildViewById(rootView, id);
      if (errorBarPassword == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one. Several share a type,
      // namely three RelativeLayouts, two ImageViews and two BbLoginLoadingIndicators, so swapping
      // two of them would still compile.
      return new BbloginLayoutNativeBinding(rootView, bbloginBiometricsButton,
          bbloginKeepMeLoggedInChb, bbloginKeepMeLoggedInFrame, bbloginNativeLoginBtn,
          bbloginNativePasswordEt, bbloginNativePasswordFieldWrapper, bbloginNativePasswordIcon,
          bbloginNativePasswordLoading, bbloginNativePasswordWrapper, bbloginNativeSkipLoginTv,
          bbloginNativeUsernameEt, bbloginNativeUsernameIcon, bbloginNativeUsernameLoading,
          bbloginNativeUsernameTv, bbloginNativeUsernameWrapper, bbloginPasswordReset,
          errorBarPassword);
    }
    // Example: if both bblogin_native_password_icon and error_bar_password are absent, the lookups
    // stop at the icon, so only the icon's name appears and the error bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry name, which concat appends to the fixed
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
