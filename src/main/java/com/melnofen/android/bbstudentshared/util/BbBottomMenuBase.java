package com.melnofen.android.bbstudentshared.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * A menu of buttons shown in a dialog along the bottom of the screen. A click on any button the
 * subclass adds with addButton goes to the DialogButtonClickedListener, which decides whether to
 * dismiss the menu.
 */
public abstract class BbBottomMenuBase implements View.OnClickListener {

    protected final Context mContext;
    protected final Dialog mDialog;
    protected final LinearLayout mButtonContainer;
    private DialogButtonClickedListener mDialogButtonClickedListener;

    public BbBottomMenuBase(Context context) {
        mContext = context;
        mButtonContainer = new LinearLayout(context);
        mButtonContainer.setOrientation(LinearLayout.VERTICAL);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mButtonContainer);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Adds the button at the bottom of the menu and makes its clicks reach the listener.
     */
    protected <T extends View> T addButton(T button) {
        button.setOnClickListener(this);
        mButtonContainer.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void setDialogButtonClickedListener(DialogButtonClickedListener listener) {
        mDialogButtonClickedListener = listener;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        if (mDialogButtonClickedListener != null) {
            mDialogButtonClickedListener.onButtonClicked(v);
        }
    }

    /**
     * Gets the clicked button; its id tells which option it is.
     */
    public interface DialogButtonClickedListener {
        void onButtonClicked(View button);
    }
}
