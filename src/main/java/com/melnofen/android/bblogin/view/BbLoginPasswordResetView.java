/*
 * Inflates the password-reset link layout into itself, underlines the link text and routes its
 * clicks through a BbLoginForgotPasswordClickListener to whichever onResetPasswordClickListener is
 * set. show and hide switch between VISIBLE and GONE, so a hidden link takes no space.
 */
package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.RestrictTo;

import com.melnofen.android.bblogin.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BbLoginPasswordResetView extends LinearLayout {

    public onResetPasswordClickListener clickListener;

    public BbLoginPasswordResetView(Context context) {
        super(context);
        initView(context);
    }

    public BbLoginPasswordResetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BbLoginPasswordResetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        inflate(context, R.layout.bblogin_layout_password_reset, this);
        BbKitTextView btn = (BbKitTextView)findViewById(R.id.bbkit_tv_password_reset);
        // ORing UNDERLINE_TEXT_FLAG into the current flags keeps any paint flags already set.
        btn.setPaintFlags(btn.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        // The forwarding listener reads clickListener at click time, so the callback may be set
        // after inflation; with none set, taps are ignored.
        btn.setOnClickListener(new BbLoginForgotPasswordClickListener(this));
    }

    public void show(){
        setVisibility(VISIBLE);
    }

    public void hide(){
        setVisibility(GONE);
    }

    public void setOnResetPasswordClickListener(onResetPasswordClickListener listener){
        this.clickListener = listener;
    }

    public interface onResetPasswordClickListener{
        void onResetPasswordClick(View v);
    }
}
