/*
 * Inflates a screen that offers a web login, an optional skip-login link and an optional guest
 * login section, and passes their taps to two listeners set by the caller. Skip and web-login taps
 * go to the FTW listener. A guest login tap goes to the credential-input listener and then blocks
 * repeat taps for two seconds. Visibility setters show or remove the skip link and the guest
 * section. Each handler checks its listener for null, so taps made before a listener is set are
 * dropped.
 */
package com.melnofen.android.bblearnshared.login.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnshared.R;

/**
 * Definition of LoginFtwLayout
 */

public class LoginFtwLayout extends FrameLayout {

    private View skipLoginView;
    private LoginFtwInputEventListener ftwInputEventListener;
    private LoginCredentialInputLayout.LoginCredentialInputEventListener credentialInputEventListener;
    private LinearLayout prospectiveStudentLayout;
    private BbTextView guestLoginText;

    public LoginFtwLayout(Context context) {
        super(context);
        initViews(context);
    }

    public LoginFtwLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LoginFtwLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoginFtwLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates directly into this layout as root, so the findViewById calls below find the
        // inflated children. Every constructor runs this method, so these views exist before any
        // setter is called.
        LayoutInflater.from(context).inflate(R.layout.layout_login_force_to_web, this);
        skipLoginView = findViewById(R.id.layout_login_force_to_web_skip_login_tv);
        skipLoginView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ftwInputEventListener != null) {
                    ftwInputEventListener.onSkipLoginClick();
                }
            }
        });
        findViewById(R.id.layout_login_force_to_web_login_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ftwInputEventListener != null) {
                    ftwInputEventListener.onFtwLoginClick();
                }
            }
        });

        // Guest section container: setIsAllowProspectiveStudentAccess switches its visibility, and
        // it also carries the delayed re-enable posted below.
        prospectiveStudentLayout = (LinearLayout) findViewById(R.id.ll_guest_login);
        guestLoginText = (BbTextView) findViewById(R.id.layout_login_credential_input_visitor_login_tv);
        // The credential listener is notified first. After that, the guest login text
        // is set not clickable for 2000 ms.
        guestLoginText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (credentialInputEventListener != null) {
                    credentialInputEventListener.onGuestLogin();
                }
                // Turning off clickable keeps further taps from reaching this listener until the
                // posted runnable turns it back on.
                guestLoginText.setClickable(false);

                // The runnable runs on the UI thread through the view's message queue once 2000 ms
                // have passed.
                prospectiveStudentLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            guestLoginText.setClickable(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }
        });
    }

    /**
     * GONE also removes the link's space from the layout, unlike INVISIBLE.
     */
    public void setAllowSkipLogin(boolean allowSkipLogin) {
        if (allowSkipLogin) {
            skipLoginView.setVisibility(VISIBLE);
        } else {
            skipLoginView.setVisibility(GONE);
        }
    }

    public void setLoginFtwInputEventListener(LoginFtwInputEventListener ftwInputEventListener) {
        this.ftwInputEventListener = ftwInputEventListener;
    }

    public void setLoginCredentialInputEventListener(LoginCredentialInputLayout.LoginCredentialInputEventListener credentialInputEventListener) {
        this.credentialInputEventListener = credentialInputEventListener;
    }

    /**
     * GONE removes the whole section from the layout, not just its content.
     */
    public void setIsAllowProspectiveStudentAccess(boolean allowProspectiveStudentAccess) {
        if(allowProspectiveStudentAccess){
            prospectiveStudentLayout.setVisibility(View.VISIBLE);
        }else{
            prospectiveStudentLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Callbacks for the two taps that go through ftwInputEventListener. The click handlers run on
     * the UI thread, so both callbacks are delivered there.
     */
    public interface LoginFtwInputEventListener {

        void onSkipLoginClick();

        void onFtwLoginClick();
    }
}
