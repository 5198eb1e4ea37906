/*
 * Shows a draggable 60 dp floating button in a system overlay window while the service runs, and
 * passes its taps to subclasses. onCreate inflates the layout and builds overlay LayoutParams. It
 * restores the last saved position from app preferences, defaulting to the screen centre, then
 * adds the view to the WindowManager and installs click and touch listeners. The touch listener
 * moves the window by changing the shared layoutParams, and onDestroy writes that position back
 * before removing the view. A click on the close area calls onCloseClick, and a click on the view
 * with id floating_widget_fl calls the abstract onWidgetClick.
 */
package com.melnofen.android.feature;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.util.BuildVersionUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

/**
 * A floating widget button.
 * You can extend this service to implement your debugging tool widgets.
 */
public abstract class DebuggingToolService extends Service implements View.OnClickListener {

    /**
     * Preference keys for the widget's last window position, written in onDestroy and read back in
     * onCreate.
     */
    public static final String PARAMS_X = "com.melnofen.android.feature.DebuggingToolService.PARAMS_X";
    public static final String PARAMS_Y = "com.melnofen.android.feature.DebuggingToolService.PARAMS_Y";
    private View floatingView;
    private WindowManager windowManager;
    /**
     * Shared by onCreate, the touch listener and onDestroy: drags change its x and y, and
     * onDestroy saves them.
     */
    private WindowManager.LayoutParams layoutParams;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; the service is driven by start and stop.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        floatingView = LayoutInflater.from(this).inflate(R.layout.appkit_floating_widget_layout, null);
        // TYPE_SYSTEM_ALERT is kept for older releases; from Oreo on, overlay windows must use
        // TYPE_APPLICATION_OVERLAY, which the check below switches to.
        int layoutParamsType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        int size_pxs = PixelUtil.getPXFromDIP(this, 60);
        if (BuildVersionUtil.hasOreo()) {
            layoutParamsType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // The window is a square of the converted size. FLAG_NOT_FOCUSABLE keeps key input going
        // to the windows underneath.
        layoutParams = new WindowManager.LayoutParams(size_pxs, size_pxs, layoutParamsType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With no saved value the widget starts at half the screen size, e.g. x 540 on a 1080 px
        // wide screen.
        layoutParams.x = BbAppKitApplication.getInstance().getAndroidPrefs().getInt(PARAMS_X, DeviceUtil.getScreenWidth(this) / 2);
        layoutParams.y = BbAppKitApplication.getInstance().getAndroidPrefs().getInt(PARAMS_Y, DeviceUtil.getScreenHeight(this) / 2);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Returning here leaves the inflated view unattached and without listeners.
        if (windowManager == null) {
            Logr.error("DebuggingToolService", "Cannot start service because WindowManager is null.");
            return;
        }
        windowManager.addView(floatingView, layoutParams);

        floatingView.findViewById(R.id.floating_button_close_rl).setOnClickListener(this);
        floatingView.setOnClickListener(this);
        // Per-gesture state: the window position and raw screen touch point at ACTION_DOWN, and
        // whether this gesture has dragged the widget.
        floatingView.setOnTouchListener(new View.OnTouchListener() {
            private boolean moved = false;
            private int startParamX;
            private int startParamY;
            private float touchRawX;
            private float touchRawY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are recorded because the view itself moves, so
                        // coordinates relative to the view would shift during the drag.
                        startParamX = layoutParams.x;
                        startParamY = layoutParams.y;
                        touchRawX = event.getRawX();
                        touchRawY = event.getRawY();
                        // Returning false lets the view's own handling, such as the pressed state,
                        // continue.
                        return false;
                    case MotionEvent.ACTION_UP:
                        // A drag clears the flag and skips the click. A tap with no qualifying
                        // move fires performClick, which reaches onClick.
                        if (moved){
                            moved = false;
                        } else {
                            v.performClick();
                        }
                        // UP is consumed here, so the pressed state is cleared by hand.
                        floatingView.setPressed(false);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The widget moves only once the finger has gone at least 3 px on either
                        // axis. Smaller moves fall through to the default handling.
                        if (Math.abs(event.getRawX() - touchRawX) < 3 && Math.abs(event.getRawY() - touchRawY) < 3) {
                            return false;
                        }
                        // New position is the start position plus the finger's travel, e.g. start
                        // x 540 and a finger moving from 100 to 150 gives x 590.
                        layoutParams.x = startParamX + (int) (event.getRawX() - touchRawX);
                        layoutParams.y = startParamY + (int) (event.getRawY() - touchRawY);
                        windowManager.updateViewLayout(floatingView, layoutParams);
                        moved = true;
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Hook for subclasses, called once all setup is done.
        onFloatingViewCreated(floatingView);
    }

    protected void onFloatingViewCreated(View floatingView) {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is non-null once onCreate has inflated it. Saving the position lets the next
        // start put the widget back where it was left.
        if (floatingView != null) {
            BbAppKitApplication.getInstance().getAndroidPrefs().saveInt(PARAMS_X, layoutParams.x);
            BbAppKitApplication.getInstance().getAndroidPrefs().saveInt(PARAMS_Y, layoutParams.y);
            windowManager.removeView(floatingView);
        }
    }

    @Override
    public void onClick(View v) {
        // The close area is checked first and returns, so it never also triggers onWidgetClick.
        if (v.getId() == R.id.floating_button_close_rl) {
            onCloseClick();
            return;
        }

        if (v.getId() == R.id.floating_widget_fl) {
            onWidgetClick();
        }
    }

    protected View getFloatingView() {
        return floatingView;
    }

    /**
     * Called when the floating widget is clicked.
     * Override this to perform actions when the floating widget is clicked.
     */
    protected abstract void onWidgetClick();

    /**
     * Called when the close button is clicked.
     * Close the service by default.
     */
    protected void onCloseClick() {
        // Stopping the service leads to onDestroy, which saves the position and removes the
        // overlay.
        stopSelf();
    }

    /**
     * Null if the system returned no WindowManager in onCreate.
     */
    public WindowManager getWindowManager(){
        return windowManager;
    }
}
