package com.melnofen.android.appkit.navigation.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.util.ActivityTransitionUtil;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.R;

/**
 * The activity of a component. It reads the component id, name and mode from the intent that
 * BaseComponentImpl.newIntent wrote, gives the component's data provider, and starts other
 * components through the AppKit navigator.
 */
public abstract class BaseComponentActivity<P extends Presenter> extends BbActivity<P> implements CommonConstant {

    public String mComponentId;
    public String mComponentName;
    public Component.Mode mMode = Component.Mode.PUSHED;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, because BbActivity.onCreate calls createPresenter, which
        // usually asks for the data provider of this component.
        Intent intent = getIntent();
        if (intent != null) {
            mComponentId = intent.getStringExtra(PARAM_COMPONENT_ID);
            mComponentName = intent.getStringExtra(PARAM_COMPONENT_NAME);
            String mode = intent.getStringExtra(PARAM_PREFERRED_NAVIGATE_MODE);
            if (mode != null) {
                try {
                    mMode = Component.Mode.valueOf(mode);
                } catch (IllegalArgumentException e) {
                    Logr.error(TAG, "Unknown navigate mode " + mode, e);
                }
            }
        }
        super.onCreate(savedInstanceState);
    }

    public AppKit getAppKit() {
        return AppKit.getInstance();
    }

    /**
     * The data provider registered for this component; null when none is registered or AppKit is
     * not initialised.
     */
    @Nullable
    public DataProvider getDataProvider() {
        try {
            return getAppKit().getDataProviderManager().createOrGetDataProvider(mComponentId, mComponentName);
        } catch (Exception e) {
            Logr.error(TAG, e);
            return null;
        }
    }

    public void startComponent(String componentUri) {
        getAppKit().getNavigator().open(this, componentUri);
    }

    public void startComponentForResult(String componentUri, int requestCode) {
        getAppKit().getNavigator().open(this, componentUri, requestCode);
    }

    /**
     * Starts the activity of another component for a result; the request code is also put in
     * the intent so the started component knows it is awaited.
     */
    public void startComponentActivity(Intent intent, int requestCode) {
        intent.putExtra(PARAM_PENDING_COMPONENT_REQUEST_CODE, requestCode);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The id of the view whose width is the screen's short edge; -1 for none.
     */
    @IdRes
    public int getCenterContentResId() {
        return -1;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition();
    }

    /**
     * The transition used when this component closes.
     */
    public void overridePendingTransition() {
        // The mirror of BaseComponentImpl.overrideAnimation: the closing screen slides out to the
        // side it came in from.
        ActivityTransitionUtil.setCloseTransition(this, R.anim.bbkit_fade_in,
                BbRtlUtil.isRtl(this) ? R.anim.bbkit_slide_out_left : R.anim.bbkit_slide_out_right);
    }
}
