/*
 * View contract for a presenter: start a component from a URL, show or close a load-detail dialog
 * with a success flag and optional message, and resolve string resources.
 */
package com.melnofen.android.contentloaddetail;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnofen.android.base.mvp.AbstractViewer;

public interface ContentLoadDetailViewer extends AbstractViewer {
    void doStartComponent(String componentUrl);

    void showLoadDetailDialog();

    void stopLoadDetailDialog(boolean success, @Nullable String message);

    String getString(@StringRes int resId);

    void isMessageEnabled();
}
