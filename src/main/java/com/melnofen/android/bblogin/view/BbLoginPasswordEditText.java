/*
 * Password field that keeps a show/hide/touch-ID icon state, applies show and hide by swapping the
 * text transformation, and reports state and focus changes to a single PasswordFieldListener.
 * passwordIconType is the state currently rendered, and lastToggleIconType remembers the last
 * show/hide choice so refreshPasswordState can return to it. Each text change refreshes the state
 * before the listener hears about the new text. initView registers the view as its own text
 * watcher and focus listener, so another setOnFocusChangeListener call would replace the focus
 * handling.
 */
package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

import unnamed.ChoiceAnimationRunnable;

/**
 * File navigation:
 *
 * 1. Layout root:
 * No
 *
 * 2. View param:
 * No
 *
 * 3. Init
 * initView()
 *
 * 4. Public functions:
 *
 * 5. Internal functions:
 * Change event observer:
 * onTextChanged()
 * Perform changes and notify [onPasswordAfterTextChanged/onPasswordStatusChange] or not
 * Utils for change:
 * refreshPasswordState()
 * resetToDefault()
 *
 * 6. CallViews: No
 *
 * 7. Public API
 * setPasswordFieldListener()
 */
public class BbLoginPasswordEditText extends BbKitEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * DEFAULT is left on the first text change or when a listener is set; both move it to
     * HIDE_PASSWORD.
     */
    public PasswordIconType passwordIconType = PasswordIconType.DEFAULT;
    //Save the PasswordIConType previous rendered before TouchId.
    public PasswordIconType lastToggleIconType = PasswordIconType.HIDE_PASSWORD;
    /**
     * Every call site checks this for null, so the field works without a listener.
     */
    public PasswordFieldListener passwordListener;
    public BbKitTypefaceHelper typefaceHelper2;


    /**
     * Within this class, TOUCH_ID is set only by showCustomIcon, and DEFAULT appears only at
     * construction or after resetToDefault.
     */
    public enum PasswordIconType {
        DEFAULT, SHOW_PASSWORD, HIDE_PASSWORD, TOUCH_ID
    }

    public interface PasswordFieldListener {
        /**
         * Receives isPasswordIconActive(), not the raw focus flag, so it is also true while the
         * touch-ID icon shows.
         */
        void onFocusChanged(boolean hasFocus);

        /**
         * Called from onTextChanged with the full current text, after the icon state has been
         * refreshed.
         */
        void onPasswordAfterTextChanged(String password);

        /**
         * needShowingOff is isPasswordIconActive() at the moment of the change.
         */
        void onPasswordStatusChange(PasswordIconType passwordIconType, boolean needShowingOff);

        /**
         * Called only when the external icon is clicked while the state is TOUCH_ID.
         */
        void onTouchIconClicked();
    }
    
    /**
     * Every constructor ends with initView, so the font and listeners are set on any inflation
     * path.
     */
    public BbLoginPasswordEditText(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public BbLoginPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public BbLoginPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /*
     *  ------------ Init ------------
     */

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        //Parse font family, font style manually
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.BbKitPasswordEditText, defStyleAttr, 0);

        typefaceHelper2 = new BbKitTypefaceHelper(context, new ChoiceAnimationRunnable(21,this));

        // Reads the font family and style from the styled attributes. The TypedArray is recycled
        // right after, so it must not be used past that point.
        typefaceHelper2.setTypefaceFromAttrs(
                typedArray,
                R.styleable.BbKitPasswordEditText_bbkitFontFamily,
                R.styleable.BbKitPasswordEditText_bbkitFontStyle);
        typedArray.recycle();
        //Logger if neccessary
        if (typefaceHelper2.getFontFamily() == null || typefaceHelper2.getFontStyle() == null) {
            // A missing family or style is only logged, and the OS default typeface stays.
            Logr.debug("BbKitPasswordEditText",  "bbkitFontFamily or bbkitFontStyle not set. fallback to default Typeface of OS");
        }
        //Set listener
        addTextChangedListener(this);
        setOnFocusChangeListener(this);
    }

    /*
     *  ------------ Change event observer ------------
     */

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * The refresh runs before the listener call. For example, after showCustomIcon (TOUCH_ID, last
     * HIDE_PASSWORD), typing switches back to HIDE_PASSWORD and fires onPasswordStatusChange
     * before onPasswordAfterTextChanged.
     */
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        refreshPasswordState();

        if (null != passwordListener) {
            passwordListener.onPasswordAfterTextChanged(charSequence.toString());
        }
    }

    public void afterTextChanged(Editable editable) {
    }

    /*
     *  ------------ Public view ------------
     */

    public void showCustomIcon() {
        // Switches to the touch-ID icon without touching the transformation, so the masking stays
        // as it was. It reports the icon as active because TOUCH_ID alone makes
        // isPasswordIconActive true.
        passwordIconType = PasswordIconType.TOUCH_ID;
        if (null != passwordListener) {
            passwordListener.onPasswordStatusChange(passwordIconType, isPasswordIconActive());
        }
    }

    /**
     * Whatever the flag, this only runs refreshPasswordState, so a TOUCH_ID or DEFAULT state
     * returns to the last show/hide choice.
     */
    public void setIsTouchIdEnabled(boolean isTouchIdEnabled) {
        refreshPasswordState();
    }


    /*
     *  ------------ Callbacks ------------
     */

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus events reach the listener only while this view is VISIBLE. In TOUCH_ID state,
        // losing focus still reports true.
        if (view != null && view.getVisibility() == View.VISIBLE && null != passwordListener) {
            passwordListener.onFocusChanged(isPasswordIconActive());
        }
    }

    /*
     *  ------------ Utlis ------------
     */


    public final void applyIconType(PasswordIconType passwordIconType) {
        // SHOW_PASSWORD removes the transformation so the text is plain, HIDE_PASSWORD installs a
        // new PasswordTransformationMethod, and other types leave the transformation unchanged.
        if (passwordIconType == PasswordIconType.SHOW_PASSWORD) {
            setTransformationMethod(null);
        } else if (passwordIconType == PasswordIconType.HIDE_PASSWORD) {
            this.setTransformationMethod(new PasswordTransformationMethod());
        }

        // After each call the caret is placed at the end of the text; empty text skips this.
        String text = getText().toString();
        if (text != null && !TextUtils.isEmpty(text)) {
            setSelection(getText().toString().length());
        }

    }

    /**
     * When the rendered type differs from lastToggleIconType, it adopts, applies and reports that
     * type. Within this class lastToggleIconType only ever holds HIDE_PASSWORD or SHOW_PASSWORD,
     * so DEFAULT and TOUCH_ID are always replaced. When the two already match, no event fires.
     */
    public final void refreshPasswordState() {
        if (passwordIconType != lastToggleIconType) {
            if (lastToggleIconType == PasswordIconType.HIDE_PASSWORD) {
                passwordIconType = lastToggleIconType;
                applyIconType(passwordIconType);
                if (null != passwordListener) {
                    passwordListener.onPasswordStatusChange(passwordIconType, isPasswordIconActive());
                }
            } else if (lastToggleIconType == PasswordIconType.SHOW_PASSWORD) {
                passwordIconType = lastToggleIconType;
                applyIconType(passwordIconType);
                if (null != passwordListener) {
                    passwordListener.onPasswordStatusChange(passwordIconType, isPasswordIconActive());
                }
            }
        }
    }

    /**
     * setText triggers onTextChanged while the old state is still set, so the listener gets the
     * empty password and a refresh against the old state before DEFAULT is stored. The next text
     * change then moves DEFAULT to HIDE_PASSWORD and applies its masking.
     */
    public void resetToDefault() {
        clearFocus();
        setText("");
        passwordIconType = PasswordIconType.DEFAULT;
        lastToggleIconType = PasswordIconType.HIDE_PASSWORD;
    }

    /**
     * This value is what the listener receives as needShowingOff and in onFocusChanged.
     */
    public final boolean isPasswordIconActive() {
        return hasFocus() || (passwordIconType == PasswordIconType.TOUCH_ID);
    }

    /// API
    public void setPasswordFieldListener(PasswordFieldListener passwordFieldListener) {
        // Unless the state is already HIDE_PASSWORD, both fields are set to HIDE_PASSWORD and
        // reported to the new listener without calling applyIconType. When the state is already
        // hidden, the new listener gets no initial status.
        this.passwordListener = passwordFieldListener;
        if (passwordIconType != PasswordIconType.HIDE_PASSWORD) {
            passwordIconType = PasswordIconType.HIDE_PASSWORD;
            lastToggleIconType = passwordIconType;

            if (null != passwordListener) {
                passwordListener.onPasswordStatusChange(passwordIconType, isPasswordIconActive());
            }
        }
    }

    /**
     * Handles the external icon as a toggle: HIDE_PASSWORD becomes SHOW_PASSWORD and back, applied
     * before the listener is told. TOUCH_ID only asks the listener to start touch ID, and DEFAULT
     * does nothing.
     */
    public void onExternalCompoundButtonClick() {
        if (passwordIconType == PasswordIconType.HIDE_PASSWORD) {
            //Show the password
            passwordIconType = PasswordIconType.SHOW_PASSWORD;
            // Recording the choice lets refreshPasswordState restore it after a TOUCH_ID detour.
            lastToggleIconType = passwordIconType;
            applyIconType(passwordIconType);

            if (null != passwordListener) {
                passwordListener.onPasswordStatusChange(passwordIconType, isPasswordIconActive());
            }
        } else if (passwordIconType == PasswordIconType.SHOW_PASSWORD) {
            //Hide the password
            passwordIconType = PasswordIconType.HIDE_PASSWORD;
            lastToggleIconType = passwordIconType;
            applyIconType(passwordIconType);

            if (null != passwordListener) {

                passwordListener.onPasswordStatusChange(passwordIconType, isPasswordIconActive());
            }
        } else if (passwordIconType == PasswordIconType.TOUCH_ID) {
            //Request to start TouchId
            if (null != passwordListener) {
                passwordListener.onTouchIconClicked();
            }
        }
    }
}
