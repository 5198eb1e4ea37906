/*
 * Dialog with a title, either a text body or an inflated custom layout, and up to two text buttons
 * that stay hidden until a setter gives them text. Clicks go through onClick to replaceable
 * callback objects, which start as DismissOnPositiveClick and DismissOnNegativeClick. Dialogs
 * built with a BbCustomDialogManager register themselves. show then asks the manager whether this
 * dialog may appear, which can dismiss other showing dialogs of equal or lower priority.
 */
package com.melnofen.android.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

import java.util.ArrayList;

public class BbCustomDialog
        extends Dialog
        implements View.OnClickListener {

    /**
     * The declaration order matters: shouldShow compares ordinals, so LOW ranks 0 and HIGH ranks
     * 2.
     */
    public enum BbCustomDialogPriority {
        LOW,
        NORMAL,
        HIGH
    }

    public interface NegativeButtonCallbacks {
        void onNegativeButtonClick();
    }

    public interface PositiveButtonCallbacks {
        void onPositiveButtonClick();
    }

    /**
     * Shared list of dialogs competing for the screen; entries stay registered until remove is
     * called.
     */
    public static class BbCustomDialogManager {
        public final ArrayList<BbCustomDialog> dialogs = new ArrayList<>();

        public void add(BbCustomDialog dialog) {
            // Null and duplicate registrations are ignored, so a dialog appears in the list at
            // most once.
            if (dialog != null && !dialogs.contains(dialog)) {
                dialogs.add(dialog);
            }
        }

        public boolean contains(BbCustomDialog dialog) {
            return dialogs.contains(dialog);
        }

        public void remove(BbCustomDialog dialog) {
            if (dialogs.contains(dialog)) {
                dialogs.remove(dialog);
            }
        }

        public boolean shouldShow(BbCustomDialog dialog) {
            // Walks from the end so that removing a null entry by index does not skip the next
            // one.
            for (int i = dialogs.size() - 1; i >= 0; --i) {
                BbCustomDialog d = dialogs.get(i);
                if (d == null) {
                    dialogs.remove(i);
                }
                else if (d.isShowing() && d != dialog) {
                    BbCustomDialogPriority current = d.getBbCustomDialogPriority();
                    int currentRank = current.ordinal();
                    int compareRank = dialog.getBbCustomDialogPriority().ordinal();
                    // Example: a HIGH (2) dialog showing against a NORMAL (1) candidate gives 2 >
                    // 1, so the candidate is refused. Two LOW dialogs tie at 0, so the one already
                    // showing is dismissed. Lower-ranked dialogs met earlier in the walk are
                    // already dismissed by the time a higher one is found.
                    if (currentRank > compareRank) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        return false;
                    }
                    else {
                        d.dismiss();
                    }
                }
            }
            // Returns false if the candidate is already showing, so show never shows it twice.
            return !dialog.isShowing();
        }
    }

    public final TextView bodyView;
    public final ViewGroup contentContainer;
    public View customView;
    public BbCustomDialogManager manager;
    public NegativeButtonCallbacks negativeButtonCallbacks;
    public final TextView negativeButton;
    public PositiveButtonCallbacks positiveButtonCallbacks;
    public final TextView positiveButton;
    /**
     * Plain constructors keep LOW, the lowest rank.
     */
    public BbCustomDialogPriority priority = BbCustomDialogPriority.LOW;
    public final TextView titleView;

    public BbCustomDialog(Context context) {
        super(context, R.style.BbAlertDialogStyle);
        View rootView = getLayoutInflater().inflate(R.layout.shared_bb_dialog_layout, null);
        setContentView(rootView);
        // Taps outside the window do not cancel the dialog.
        setCanceledOnTouchOutside(false);
        // Find the minimum of the 90% of the screen width and the maximum dialog width
        int width = DeviceUtil.getScreenWidth(getContext());
        int maxWidth = (int) getContext().getResources().getDimension(R.dimen.custom_dialog_max_width);
        // The cast truncates: a 1085 px screen gives 976.5, stored as 976, before the cap is
        // applied.
        int dialogWidth = (int) (width * 0.9);
        dialogWidth = dialogWidth <= maxWidth ? dialogWidth : maxWidth;
        // The height follows the content.
        getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView = (TextView) rootView.findViewById(R.id.bb_dialog_title);
        contentContainer = (ViewGroup) rootView.findViewById(R.id.bb_dialog_content_container);
        bodyView = (TextView) rootView.findViewById(R.id.bb_dialog_body);
        positiveButton = (TextView) rootView.findViewById(R.id.ok_button);
        negativeButton = (TextView) rootView.findViewById(R.id.cancel_button);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        // The defaults give both buttons a handler even when the text-only setters are used.
        positiveButtonCallbacks = new DismissOnPositiveClick(this);
        negativeButtonCallbacks = new DismissOnNegativeClick(this);
    }

    public BbCustomDialog(Context context, int contentViewId) {
        this(context);
        // The body text view is hidden, and the custom layout takes its place inside the content
        // container.
        bodyView.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        // Inflating with a null parent drops the layout_ attributes of the custom layout's root.
        customView = getLayoutInflater().inflate(contentViewId, null);
        contentContainer.addView(customView);
    }

    public BbCustomDialog(Context context, int contentViewId, BbCustomDialogManager bbCustomDialogManager, BbCustomDialogPriority bbCustomDialogPriority) {
        this(context, contentViewId);
        manager = bbCustomDialogManager;
        priority = bbCustomDialogPriority;
        // The manager must be non-null; the dialog registers here, before it is ever shown.
        bbCustomDialogManager.add(this);
    }

    public BbCustomDialog(Context context, BbCustomDialogManager bbCustomDialogManager, BbCustomDialogPriority bbCustomDialogPriority) {
        this(context);
        manager = bbCustomDialogManager;
        priority = bbCustomDialogPriority;
        bbCustomDialogManager.add(this);
    }

    public void enableNegativeButton(boolean enable) {
        if (negativeButton != null) {
            negativeButton.setEnabled(enable);
            // A disabled button is dimmed to 30% opacity as well as made unclickable.
            negativeButton.setAlpha(enable ? 1.0F : 0.3F);
        }
    }

    public void enablePositiveButton(boolean enable) {
        if (positiveButton != null) {
            positiveButton.setEnabled(enable);
            positiveButton.setAlpha(enable ? 1.0F : 0.3F);
        }
    }

    public BbCustomDialogPriority getBbCustomDialogPriority() {
        return priority;
    }

    public View getCustomView() {
        return customView;
    }

    public View getNegativeButton() {
        return negativeButton;
    }

    public View getPositiveButton() {
        return positiveButton;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok_button) {
            if (positiveButtonCallbacks != null) {
                positiveButtonCallbacks.onPositiveButtonClick();
            }
        }
        else {
            // Clicks from any other view are ignored, and so are clicks on a button whose callback
            // was set to null.
            if ((v.getId() != R.id.cancel_button) || (negativeButtonCallbacks == null)) {
                return;
            }
            negativeButtonCallbacks.onNegativeButtonClick();
        }
    }

    public void setBodyText(CharSequence text) {
        bodyView.setText(text);
    }

    public void setBodyVisible(boolean visible) {
        if (!visible) {
            // The cast requires the title's parent to be a LinearLayout. Without a body, the title
            // gets a bottom margin taken from the title top-padding dimension; with a body, that
            // margin is 0.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            int bottomPadding = getContext().getResources().getDimensionPixelOffset(R.dimen.bb_custom_dialog_title_padding_top);
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomPadding);
            titleView.setLayoutParams(params);
        }
        else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);
            titleView.setLayoutParams(params);
        }
        bodyView.setVisibility((!visible) ? View.GONE : View.VISIBLE);
    }

    public void setNegativeButton(String text) {
        negativeButton.setText(text);
        // Keeps whatever callback is already set, which is the default one if none was given.
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(String text, NegativeButtonCallbacks callbacks) {
        setNegativeButton(text);
        negativeButtonCallbacks = callbacks;
    }

    public void setPositiveButton(String text) {
        positiveButton.setText(text);
        positiveButton.setVisibility(View.VISIBLE);
    }

    public void setPositiveButton(String text, PositiveButtonCallbacks callbacks) {
        setPositiveButton(text);
        positiveButtonCallbacks = callbacks;
    }

    /**
     * Writes into the layout's own title view instead of the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        // Dialogs without a manager, or no longer registered with it, show without arbitration.
        if (manager == null || !manager.contains(this)) {
            super.show();
            return;
        }
        // shouldShow may dismiss other dialogs or refuse this one.
        if (manager.shouldShow(this)) {
            super.show();
        }
    }
}
