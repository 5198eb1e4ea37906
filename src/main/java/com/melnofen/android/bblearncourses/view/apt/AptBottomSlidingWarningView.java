/*
 * Shows a warning panel that slides up from the bottom of a sliding layout. init inflates the
 * panel and wires its OK button. setWarningStyleAndToastString fills the icon, its tint, the
 * header, two optional messages and the button label from a WarningStyle, and slideIn brings the
 * panel up from the bottom. Pressing OK starts slideOut and tells WarningViewListener at once;
 * when the slide-out ends, the button is reset, an optional shadow view is hidden and the listener
 * is told again. A finished slide-in shows the shadow again and makes the button clickable, and
 * init must run before any setter that touches a child view.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.view.BbSlidingLayout;
import com.melnofen.android.bbkit.view.button.BbAnimatedRectButton;
import com.melnofen.android.bblearncourses.R;

public class AptBottomSlidingWarningView extends BbSlidingLayout
                                         implements View.OnClickListener,
                                                    BbSlidingLayout.BbTopSlidingListener {

    /**
     * Callbacks for the host: the first fires as soon as OK is pressed, before the slide-out has
     * ended; the second fires after onSlideOutFinish has reset the button and hidden the shadow.
     */
    public static interface WarningViewListener {

        void onWarningOkButtonClicked();

        void onWarningViewSlideOutFinished();
    }

    protected ViewGroup mWarningToastView;

    protected ImageView mAlertIcon;

    protected TextView mHeader;

    protected TextView mToast;

    protected TextView mSecondaryToast;

    protected BbAnimatedRectButton mButton;

    protected AptBottomSlidingWarningView.WarningViewListener mListener;

    protected AptBottomSlidingWarningView.WarningStyle mWarningStyle;

    /**
     * Optional view outside this layout, shown after a slide-in and hidden after a slide-out; when
     * null, both steps are skipped.
     */
    protected View mShadowView;

    public AptBottomSlidingWarningView(Context context) {
        super(context);
    }

    public AptBottomSlidingWarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs init to have run, since mToast is assigned there; it leaves visibility alone, so text
     * set here stays hidden if an earlier style call set the view to GONE.
     */
    public void setToast(String label) {
        mToast.setText(label);
    }

    public void setWarningOkButtonClickListener(AptBottomSlidingWarningView.WarningViewListener listener) {
        mListener = listener;
    }

    public void setShadowView(View shadowView) {
        mShadowView = shadowView;
    }

    @Override
    public void init() {
        super.init();

        // Inflated with this view as parent but not attached, so it takes layout params from this
        // view before addView below adds it.
        mWarningToastView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.apt_bottom_sliding_warning_view_layout, this, false);
        mAlertIcon = (ImageView) mWarningToastView.findViewById(R.id.alert_icon);
        mHeader = (TextView) mWarningToastView.findViewById(R.id.header);
        mToast = (TextView) mWarningToastView.findViewById(R.id.toast);
        mSecondaryToast = (TextView) mWarningToastView.findViewById(R.id.secondary_toast);

        mButton = (BbAnimatedRectButton) mWarningToastView.findViewById(R.id.ok_button);
        // Default label; setWarningStyleAndToastString replaces it and puts this same string back
        // when it gets no button text.
        mButton.setText(getResources().getString(R.string.ok));
        mButton.setOnClickListener(this);

        addView(mWarningToastView);
        // Registers this view, which implements BbTopSlidingListener, so the onSlide methods below
        // can receive its slide events.
        setListener(this);
    }

    public WarningStyle getWarningStyle() {
        return mWarningStyle;
    }

    /**
     * Passes null as the button text, so the button falls back to the R.string.ok label.
     */
    public void setWarningStyleAndToastString(WarningStyle warningStyle, @Nullable String firstToastString, @Nullable String secondToastString) {
        setWarningStyleAndToastString(warningStyle, firstToastString, secondToastString, null);
    }

    /**
     * Each optional string controls its own view: for example (style, "Seat held", null) shows
     * mToast with that text, sets mSecondaryToast to GONE and labels the button with R.string.ok.
     * Needs init to have run first.
     */
    public void setWarningStyleAndToastString(WarningStyle warningStyle, @Nullable String firstToastString,
                                              @Nullable String secondToastString, @Nullable String okButtonString) {
        mWarningStyle = warningStyle;

        this.mAlertIcon.setImageResource(warningStyle.getAlertIconResId());
        // Resolves the style's colour resource to a colour value and uses it to tint the icon.
        this.mAlertIcon.setColorFilter(getResources().getColor(warningStyle.getAlertIconColorId()));
        this.mHeader.setText(warningStyle.getHeaderStringId());

        if (StringUtil.isNotEmpty(firstToastString)) {
            this.mToast.setVisibility(View.VISIBLE);
            this.mToast.setText(firstToastString);
        } else {
            this.mToast.setVisibility(View.GONE);
        }

        if (StringUtil.isNotEmpty(secondToastString)) {
            this.mSecondaryToast.setVisibility(View.VISIBLE);
            this.mSecondaryToast.setText(secondToastString);
        } else {
            this.mSecondaryToast.setVisibility(GONE);
        }

        if (StringUtil.isNotEmpty(okButtonString)) {
            mButton.setText(okButtonString);
        } else {
            mButton.setText(getResources().getString(R.string.ok));
        }
    }

    @Override
    public void slideIn() {
        // Sets the panel back to full opacity before it slides in from the bottom.
        mWarningToastView.setAlpha(1);
        super.slideIn(BbSlidingLayout.SlidingType.FROM_BOTTOM);
    }


    @Override
    public void onClick(View v) {
        // slideOut starts before the listener is told, so this callback runs while the panel is
        // still leaving; onWarningViewSlideOutFinished comes later.
        if(v.getId() == R.id.ok_button) {
            slideOut();
            if (mListener != null) {
                mListener.onWarningOkButtonClicked();
            }
        }
    }

    @Override
    public void onSlideOutStart() {
        // do nothing
    }

    @Override
    public void onSlideOutFinish() {
        // Sets the button back to its idle state, ready for the next time the panel appears.
        mButton.reset();
        if (mShadowView != null) {
            mShadowView.setVisibility(View.GONE);
        }

        if (mListener != null) {
            mListener.onWarningViewSlideOutFinished();
        }
    }

    @Override
    public void onSlideInStart() {
        // do nothing
    }

    @Override
    public void onSlideInFinish() {
        if (mShadowView != null) {
            mShadowView.setVisibility(View.VISIBLE);
        }
        // The OK button becomes clickable again only once the panel is fully shown.
        mButton.setClickable(true);
    }

    /**
     * Resource ids that describe one kind of warning; setWarningStyleAndToastString reads the
     * icon, icon colour and header ids from it.
     */
    public static interface WarningStyle {
        public int getAlertIconResId();

        public int getAlertIconColorId();

        public int getHeaderStringId();

        public boolean isToastStringVisible();

        public int getToastStringId();

        public boolean isSecondToastStringVisible();

        public int getSecondaryToastStringId();
    }
}
