/*
 * Full-screen popup that frames caller-supplied content with a title bar and a close button. The
 * constructor inflates the frame once and wires the close button to dismiss. Each show call fills
 * in the content and places the popup just below the status bar.
 */
package com.melnofen.android.bbstudentshared.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.bbstudentshared.R;

public class BbPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;

    private View contentView;
    private TextView titleView;
    private ViewGroup contentContainer;
    private ImageView closeButton;

    public BbPopupWindow(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so the layout parameters of its root are not
        // applied.
        contentView = inflater.inflate(R.layout.shared_bb_popup_window_layout, null);

        titleView = (TextView) contentView.findViewById(R.id.popup_window_header_title);
        contentContainer = (ViewGroup) contentView.findViewById(R.id.popup_window_content_container);
        closeButton = (ImageView) contentView.findViewById(R.id.popup_window_close_button);

        closeButton.setOnClickListener(this);
        setContentView(contentView);
        setAnimationStyle(R.style.PopupWindowAnimation);
    }

    /**
     * contentView must not already have a parent, or addView throws. Each call replaces the
     * container's content with it.
     */
    public void show(View anchorView, View contentView, String title) {
        titleView.setText(title);
        // Removing the old content first means the container holds exactly one content view after
        // each show.
        contentContainer.removeAllViews();
        contentContainer.addView(contentView);

        Rect frame = new Rect();
        anchorView.getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is used as the status bar height. For example, 72 on a
        // screen 1920 high gives a popup 1848 high placed at y 72.
        int statusBarHeight = frame.top;

        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(DeviceUtil.getScreenWidth(context));
        setHeight(DeviceUtil.getScreenHeight(context) - statusBarHeight);
        showAtLocation(anchorView, Gravity.TOP, 0, statusBarHeight);
    }

    /**
     * Only the close button registers this listener, so any click that arrives here closes the
     * popup.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }
}
