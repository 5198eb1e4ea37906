/*
 * React Native module, registered under the ColorBar name, that lets JS show a colour bar for one
 * component. show moves to the UI queue thread, because views may only change there. It then looks
 * up the bar through the delegate by component id, parses the colour string and passes the integer
 * colour to the bar.
 */
package com.melnofen.android.appkit.rn.modules;

import android.graphics.Color;

import com.melnofen.android.appkit.rn.ColorBarDelegate;
import com.melnofen.android.appkit.rn.ColorBarInteractionListener;
import com.melnofen.android.appkit.rn.Constants;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ColorBarModule extends ReactContextBaseJavaModule {
    private static final String TAG = "ColorBarModule";
    private ColorBarDelegate mDelegate;

    public ColorBarModule(ReactApplicationContext reactContext, ColorBarDelegate delegate) {
        super(reactContext);
        mDelegate = delegate;
    }

    @Override
    public String getName() {
        return Constants.MODULE_COLOR_BAR;
    }

    @ReactMethod
    public void show(final String componentId, final String color) {
        getReactApplicationContext().runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                ColorBarInteractionListener colorBar = mDelegate
                        .getColorBar(componentId);
                if (colorBar != null) {
                    int colorValue;
                    try {
                        // Color.parseColor takes forms such as #RRGGBB, #AARRGGBB or a colour
                        // name. Any string it rejects falls back to white instead of failing the
                        // call.
                        colorValue = Color.parseColor(color);
                    } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                        colorValue = Color.WHITE;
                    }
                    colorBar.showColorBar(colorValue);
                } else {
                    // No bar is registered for this id, so nothing is shown and only a warning is
                    // logged.
                    Logr.warn(TAG, String.format("NavigationBar for component[%s] not found.",
                            componentId));
                }
            }
        });
    }
}
