/*
 * Receives focus changes of login input text fields, with the view concerned and whether it gained
 * focus.
 */
package com.melnofen.android.bbstudentshared.login.view;

import android.view.View;

public interface LoginInputTextFocusListener {
   public void onTextFocusChange(View view, boolean gainFocus);
}
