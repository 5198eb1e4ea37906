package com.melnofen.android.appkit.navigation.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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

import unnamed.CallbackDispatcher2;

/**
 * The activity of a component. It reads the component id, name and mode from the intent that
 * BaseComponentImpl.newIntent wrote, gives the component's data provider, and starts other
 * components through the AppKit navigator.
 */
public abstract class BaseComponentActivity<P extends Presenter> extends BbActivity<P> implements CommonConstant {

    public String mComponentId;
    public String mComponentName;
    public Component.Mode mMode = Component.Mode.PUSHED;
    /**
     * The request code of the component activity started last; CallbackDispatcher2 case 3 hands
     * its result to onActivityResult with it.
     */
    public int pendingRequestCode;
    public ActivityResultLauncher<Intent> componentActivityLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        if (savedInstanceState != null) {
            pendingRequestCode = savedInstanceState.getInt(PARAM_PENDING_COMPONENT_REQUEST_CODE);
        }
        componentActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (androidx.activity.result.ActivityResultCallback) new CallbackDispatcher2(3, this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PARAM_PENDING_COMPONENT_REQUEST_CODE, pendingRequestCode);
    }

    /**
     * No presenter by default; a component activity that has one overrides this.
     */
    @Override
    protected P createPresenter() {
        return null;
    }

    /**
     * Every activity result is also handed to onComponentResult, as ComponentFragment does.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onComponentResult(requestCode, resultCode, data);
    }

    /**
     * The result of a component started with startComponentForResult.
     */
    protected void onComponentResult(int requestCode, int resultCode, Intent data) {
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
     * Starts the activity of another component for a result, through the activity result
     * launcher; the result comes back to onActivityResult with this request code.
     */
    public void startComponentActivity(Intent intent, int requestCode) {
        pendingRequestCode = requestCode;
        componentActivityLauncher.launch(intent);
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
