/*
 * A recyclable React root view that renders MBBMLComponent and passes it an id under the app
 * property key mbbmlId. The first setMbbmlId call starts the React application on the app's shared
 * ReactInstanceManager; later calls only replace the properties. Measurement follows the parent
 * spec for width, but never lets height drop below the view's minimum height.
 */
package com.melnofen.mobile.android.bbkit.rn.mbbml;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.melnofen.mobile.android.bbkit.rn.reactview.BbKitRecyclableReactView;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.WritableMap;

public class BbKitMbbmlView extends BbKitRecyclableReactView {
    private final static String REACT_COMPONENT_NAME = "MBBMLComponent";
    private final static String REACT_KEY_MBBML_ID = "mbbmlId";

    public BbKitMbbmlView(Context context, WritableMap initArgs) {
        super(context, REACT_COMPONENT_NAME, initArgs);
    }

    public BbKitMbbmlView(Context context) {
        super(context);
    }

    public BbKitMbbmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbKitMbbmlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //region View
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize keeps the measured width only for an UNSPECIFIED spec. For AT_MOST or
        // EXACTLY it takes the spec size, so a 500 px measure under EXACTLY 1080 becomes 1080.
        final int defaultSizeWidth = getDefaultSize(getMeasuredWidth(),   widthMeasureSpec);
        // Height is the larger of the measured and minimum heights: a 0 px measure with a 120 px
        // minimum gives 120.
        final int defaultSizeHeight = getMeasuredHeight() > getMinimumHeight() ? getMeasuredHeight() : getMinimumHeight();
        setMeasuredDimension(defaultSizeWidth, defaultSizeHeight);
}
    //endregion

    public void setMbbmlId(@NonNull String mbbmlId) {
        Bundle appProperty = getAppProperties();
        // Before the first start there may be no properties yet, so an empty Bundle is used
        // instead.
        if (appProperty == null) {
            appProperty = new Bundle();
        }
        appProperty.putString(REACT_KEY_MBBML_ID, mbbmlId);

        // Start the React application on first use; afterwards only update its properties.
        if (getReactInstanceManager() == null) {
            Context context = getContext().getApplicationContext();
            if (context instanceof ReactApplication) {
                ReactInstanceManager reactInstanceManager = ((ReactApplication) context).getReactNativeHost().getReactInstanceManager();
                startReactApplication(reactInstanceManager, REACT_COMPONENT_NAME, appProperty);
            } else {
                throw new RuntimeException("Should be ReactApplication");
            }
        } else {
            setAppProperties(appProperty);
        }
    }
}
