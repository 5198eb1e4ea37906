/*
 * A BbKitReactView that finds, by reflection, the ReactRootView field holding its global-layout
 * listener. After attaching and after every measure, it removes that listener from the view tree
 * observer. If the field is not found, the class behaves exactly like BbKitReactView.
 */
package com.melnofen.mobile.android.bbkit.rn.reactview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.facebook.react.bridge.WritableMap;

import java.lang.reflect.Field;

import javax.annotation.Nonnull;

public class BbKitRecyclableReactView extends BbKitReactView {
    /**
     * Stays null when the lookup fails; the overrides then do nothing extra.
     */
    static Field sOnGlobalLayoutListenerField = null;

    // Finds the field of ReactRootView that holds its global layout listener
    static {
        // Runs once, at class load. The first matching declared field wins, private fields are
        // made accessible, and any reflection error is printed, leaving the field null.
        try {
            Field[] declaredFields = Class.forName("com.facebook.react.ReactRootView").getDeclaredFields();
            if (declaredFields != null) {
                for (Field field : declaredFields) {
                    boolean isWhat = false;
                    Class<?>[] interfaces = field.getType().getInterfaces();
                    // Only the interfaces that the field's declared type itself directly
                    // implements are checked.
                    for (Class cls : interfaces) {
                        if (cls.equals(ViewTreeObserver.OnGlobalLayoutListener.class)) {
                            isWhat = true;
                            break;
                        }
                    }
                    if (isWhat) {
                        sOnGlobalLayoutListenerField = field;
                        sOnGlobalLayoutListenerField.setAccessible(true);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the map as the initial props.
     */
    public BbKitRecyclableReactView(Context context, @Nonnull String moduleName, WritableMap systemColors) {
        super(context, moduleName, systemColors);
    }

    public BbKitRecyclableReactView(Context context) {
        super(context);
    }

    public BbKitRecyclableReactView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BbKitRecyclableReactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        // super runs first, so a listener added during attach is already there to be removed.
        super.onAttachedToWindow();
        try {
            if (sOnGlobalLayoutListenerField != null) {
                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = (ViewTreeObserver.OnGlobalLayoutListener) sOnGlobalLayoutListenerField.get(this);
                getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Repeated after each measure, so a listener registered again after attach is removed too.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            if (sOnGlobalLayoutListenerField != null) {
                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = (ViewTreeObserver.OnGlobalLayoutListener) sOnGlobalLayoutListenerField.get(this);
                getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
