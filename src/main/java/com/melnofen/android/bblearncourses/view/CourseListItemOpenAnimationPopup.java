/*
 * Shows an animated title overlay on top of a window while a course list item opens. show(View,
 * ...) first sizes the area from the root view's position and the header height. It then
 * configures the bump-animation surface view, adds the inflated root to the given Window, and
 * registers a global layout listener that receives this popup. dismiss detaches the root from its
 * parent. The showing flag keeps add and remove paired. The no-arg show adds nothing until the
 * full show has supplied a Window, and the static getters give outside code read access to private
 * fields.
 */
package com.melnofen.android.bblearncourses.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import com.melnofen.android.BbKit.view.BbCustomAnimation.surfaceview.BbCustomAnimationSurfaceViewBump;
import com.melnofen.android.bblearncourses.R;

import unnamed.OpenAnimationLayoutListener;

public class CourseListItemOpenAnimationPopup {
    private Context context;
    private boolean showing = false;
    private View rootView;
    private int width;
    private int height;
    private int offsetX;
    private int offsetY;
    private Window window;
    private RectF sourceRect;
    private CourseListItemOpenAnimationPopup.ICourseListItemOpenDialogListener dialogListener;

    public CourseListItemOpenAnimationPopup(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE );
        // Inflated without a parent; addToWindow later supplies the layout params when it attaches
        // the view.
        rootView = inflater.inflate(R.layout.course_list_item_open_dialog, null);
    }

    public void setICourseListItemOpenDialogListener(CourseListItemOpenAnimationPopup.ICourseListItemOpenDialogListener iCourseListItemOpenDialogListener) {
        dialogListener = iCourseListItemOpenDialogListener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show(final View dialogRoot, RectF rect, String title, int titleColor, Window dialogWindow) {
        this.window = dialogWindow;
        int[] location = new int[2];
        dialogRoot.getLocationInWindow(location);

        width = DeviceUtil.getScreenWidth(context);
        // offsetY plus height always equals the screen height. For example, a screen height of
        // 1920, a root top of 300 and a header of 150 give height 1770 and offsetY 150.
        height = DeviceUtil.getScreenHeight(context) - location[1] + context.getResources().getDimensionPixelSize(R.dimen.layer_header_height);
        offsetY = location[1] - context.getResources().getDimensionPixelSize(R.dimen.layer_header_height);
        offsetX = 0;

        BbCustomAnimationSurfaceViewBump customAnimationView = (BbCustomAnimationSurfaceViewBump) rootView.findViewById(R.id.course_list_animation_dialog_content);
        customAnimationView.setTitle(title);
        customAnimationView.setTitleColor(titleColor);
        // The float dimension is truncated to whole pixels.
        customAnimationView.setTitleHeight((int) context.getResources().getDimension(R.dimen.layer_header_height));
        customAnimationView.setFontTypeFace(BbFontTypeFaceUtil.getTypeFace(context, FontFamily.OPEN_SANS, FontStyle.REGULAR));
        // Places the animation surface above the window's own surface, so it is drawn over the
        // list.
        customAnimationView.setZOrderOnTop(true);
        customAnimationView.setTitleFontSize(context.getResources().getDimensionPixelSize(R.dimen.layer_header_text));

        // The root is attached first, so the listener added next sees the layout pass that this
        // attachment starts.
        show();

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new OpenAnimationLayoutListener(this, customAnimationView)
        );

        sourceRect = rect;
    }

    /**
     * Add the pop-up to the window if it is not already showing.
     */
    public void show() {
        addToWindow();
    }

    private void addToWindow() {
        // The guard matters because adding a view that already has a parent throws
        // IllegalStateException.
        if (!showing) {
            WindowManager.LayoutParams p
                    = new WindowManager.LayoutParams(width, height, WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            p.gravity = Gravity.CENTER_VERTICAL;
            p.x = offsetX;
            p.y = offsetY;
            // With no window the root is not attached and showing stays false, so a later call can
            // try again.
            if (window != null) {
                window.addContentView(rootView, p);
                showing = true;
            }
        }
    }

    public void dismiss() {
        removeFromWindow();
    }

    private void removeFromWindow() {
        Logr.debug(getClass().getSimpleName(), "start to dismiss popup.");
        if (showing) {
            if (rootView != null) {
                // The parent is whatever container addContentView placed the root into; detaching
                // it lets a later show re-add the same view.
                ViewGroup layout = (ViewGroup) rootView.getParent();
                layout.removeView(rootView);
                Logr.debug(getClass().getSimpleName(), "removeView finished.");
            } else {
                Logr.debug(getClass().getSimpleName(), "rootview is null");
            }
            // Reset even when nothing was removed, so the next show attaches again.
            showing = false;
        }
    }

    /**
     * Static accessors that read the private fields of the passed instance.
     */
    public static RectF getSourceRect(CourseListItemOpenAnimationPopup courseListItemOpenAnimationDialog) {
        return courseListItemOpenAnimationDialog.sourceRect;
    }

    public static CourseListItemOpenAnimationPopup.ICourseListItemOpenDialogListener getDialogListener(CourseListItemOpenAnimationPopup courseListItemOpenAnimationDialog) {
        return courseListItemOpenAnimationDialog.dialogListener;
    }

    public static View getRootView(CourseListItemOpenAnimationPopup courseListItemOpenAnimationDialog) {
        return courseListItemOpenAnimationDialog.rootView;
    }

    public interface ICourseListItemOpenDialogListener {
        public void onDialogShown();
    }
}
