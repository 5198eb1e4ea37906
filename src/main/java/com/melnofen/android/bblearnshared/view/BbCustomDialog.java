/*
 * Builds an alert-style dialog from a fixed layout with a title, a body or custom content, and up
 * to two buttons that stay hidden until their text is set. Button clicks go through onClick to
 * replaceable callback objects, whose defaults are built around this dialog. Dialogs built with a
 * manager register with it, and show() then asks the manager's shouldShow. That method compares
 * this dialog's priority with other showing dialogs and either dismisses them or refuses to show
 * this one. Dialogs with no manager, or removed from it, show directly.
 */
package com.melnofen.android.bblearnshared.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.bblearnshared.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

import java.util.ArrayList;

/**
 *
 * Custom alert dialog
 *
 */
public class BbCustomDialog extends Dialog implements View.OnClickListener
{
    /**
     * These views are looked up once in the constructor from the inflated layout and are never
     * reassigned.
     */
    public final TextView titleView;
    public final ViewGroup contentContainer;
    public final TextView bodyView;
    public final TextView positiveButtonView;
    public final TextView negativeButtonView;
    /**
     * Stays LOW unless a manager constructor sets it; shouldShow compares it by ordinal.
     */
    public BbCustomDialogPriority priority = BbCustomDialogPriority.LOW;
    /**
     * Null unless a manager constructor was used; while it is null, show() skips priority checks.
     */
    public BbCustomDialogManager dialogManager;

    /**
     * Replaced by the two-argument button setters; if one is set to null, clicks on that button do
     * nothing.
     */
    public PositiveButtonCallbacks positiveButtonCallbacks;
    public NegativeButtonCallbacks negativeButtonCallbacks;

    /**
     * Set only by the resource-id constructors and stays null otherwise.
     */
    public View customView;

    public BbCustomDialog(final Context context)
    {
        super(context, R.style.BbAlertDialogStyle);

        LayoutInflater inflater = getLayoutInflater();
        View itemLayout = inflater.inflate(R.layout.shared_bb_dialog_layout, null);
        setContentView(itemLayout);
        // Touching outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false);

        int screenWidth = DeviceUtil.getScreenWidth(getContext());
        int maxScreenWidth = (int)getContext().getResources().getDimension(R.dimen.custom_dialog_max_width);
        int minScreenWidth = (int)(screenWidth * 0.9);
        // The width is the smaller of 90% of the screen and the max dimension. For example, on a
        // 1080 px screen with a 600 px max, 972 is larger, so the width is 600; on a 600 px
        // screen, 540 is smaller, so the width is 540.
        int dialogWidth = minScreenWidth <= maxScreenWidth ? minScreenWidth : maxScreenWidth;

        // Set after setContentView; the height wraps the content.
        getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        titleView = (TextView) itemLayout.findViewById(R.id.bb_dialog_title);
        contentContainer = (ViewGroup) itemLayout.findViewById(R.id.bb_dialog_content_container);
        bodyView = (TextView) itemLayout.findViewById(R.id.bb_dialog_body);
        positiveButtonView = (TextView) itemLayout.findViewById(R.id.ok_button);
        negativeButtonView = (TextView) itemLayout.findViewById(R.id.cancel_button);
        positiveButtonView.setOnClickListener(this);
        negativeButtonView.setOnClickListener(this);
        // Both buttons and the custom container start GONE; setPositiveButton, setNegativeButton
        // and the resource constructor make them visible.
        positiveButtonView.setVisibility(View.GONE);
        negativeButtonView.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);

        // Default handlers mean a button shown with the one-argument setter still has a click
        // action.
        positiveButtonCallbacks = new DismissOnPositiveClick(this);
        negativeButtonCallbacks = new DismissOnNegativeClick(this);
    }

    public BbCustomDialog(final Context context,
                          final BbCustomDialogManager manager,
                          final BbCustomDialogPriority priority)
    {
        this(context);

        this.dialogManager = manager;
        this.priority = priority;
        // Registration happens only after the base constructor has finished building the views.
        // The manager must not be null because add is called on it directly, and add ignores a
        // dialog that is already registered.
        this.dialogManager.add(this);
    }

    public BbCustomDialog(final Context context, final int resourceId)
    {
        this(context);

        // The body text view is hidden in favour of the custom content, so setBodyText still
        // updates a view that is not shown.
        bodyView.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent; the container's addView supplies the layout params.
        customView = inflater.inflate(resourceId, null);
        contentContainer.addView(customView);
    }

    public BbCustomDialog(final Context context,
                          final int resourceId,
                          final BbCustomDialogManager manager,
                          final BbCustomDialogPriority priority)
    {
        this(context, resourceId);

        this.dialogManager = manager;
        this.priority = priority;
        // Same registration as the other manager constructor, done after the custom content is in
        // place.
        this.dialogManager.add(this);
    }

    public void enableNegativeButton(boolean yes)
    {
        if (negativeButtonView != null)
        {
            negativeButtonView.setEnabled(yes);
            // A disabled button is dimmed to 30% alpha, and enabling it restores full opacity.
            negativeButtonView.setAlpha(yes ? 1f : 0.3f);
        }
    }

    public void enablePositiveButton(boolean yes)
    {
        if (positiveButtonView != null)
        {
            positiveButtonView.setEnabled(yes);
            positiveButtonView.setAlpha(yes ? 1f : 0.3f);
        }
    }

    public BbCustomDialogPriority getBbCustomDialogPriority()
    {
        return priority;
    }

    public View getCustomView()
    {
        return customView;
    }

    public View getNegativeButton()
    {
        return negativeButtonView;
    }

    public View getPositiveButton()
    {
        return positiveButtonView;
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches by view id, since this dialog is the listener for both buttons.
        if (v.getId() == R.id.ok_button && positiveButtonCallbacks != null)
        {
            positiveButtonCallbacks.onPositiveButtonClick();
        }
        else if (v.getId() == R.id.cancel_button && negativeButtonCallbacks != null)
        {
            negativeButtonCallbacks.onNegativeButtonClick();
        }
    }

    public void setBodyText(CharSequence text)
    {
        bodyView.setText(text);
    }

    public void setBodyVisible(final boolean visible)
    {
        if (!visible)
        {
            // With the body hidden, the title gets a bottom margin from a dimension resource. With
            // the body shown, that margin is reset to 0. The cast assumes the title sits in a
            // LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)titleView.getLayoutParams();
            int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.bb_custom_dialog_title_padding_top);
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, padding);
            titleView.setLayoutParams(layoutParams);
        }
        else
        {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)titleView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
            titleView.setLayoutParams(layoutParams);
        }

        bodyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNegativeButton(final String text)
    {
        negativeButtonView.setText(text);
        // Setting text is what makes the button visible; the current callback stays as it is.
        negativeButtonView.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(final String text, NegativeButtonCallbacks callbacks)
    {
        setNegativeButton(text);
        negativeButtonCallbacks = callbacks;
    }

    public void setPositiveButton(final String text)
    {
        positiveButtonView.setText(text);
        positiveButtonView.setVisibility(View.VISIBLE);
    }

    public void setPositiveButton(final String text, PositiveButtonCallbacks callbacks)
    {
        setPositiveButton(text);
        positiveButtonCallbacks = callbacks;
    }

    @Override
    public void setTitle(CharSequence title)
    {
        // Writes to the layout's own title view instead of the window title.
        titleView.setText(title);
    }

    public void setTitleVisible(final boolean visible)
    {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show()
    {
        // Returning early means a second show() neither re-runs the priority check nor dismisses
        // anything.
        if (isShowing())
        {
            return;
        }

        // The priority check runs only while this dialog is registered. After
        // manager.remove(this), show() behaves like a plain Dialog.
        if (dialogManager != null && dialogManager.contains(this))
        {
            if (dialogManager.shouldShow(this))
            {
                super.show();
            }
        }
        else
        {
            super.show();
        }
    }

    /**
     * The dialog priority used to determine which dialog to dismiss.
     */
    public enum BbCustomDialogPriority
    {
        /**
         * Declaration order is the priority, because shouldShow compares ordinals: HIGH beats
         * NORMAL, which beats LOW.
         */
        LOW,
        NORMAL,
        HIGH
    }

    /**
     * The interface called when positive button is clicked
     *
     */
    public interface PositiveButtonCallbacks
    {
        void onPositiveButtonClick();
    }

    /**
     * The interface called when negative button is clicked
     *
     */
    public interface NegativeButtonCallbacks
    {
        void onNegativeButtonClick();
    }

    /**
     * The dialog manager that decides by priority which of its dialogs may be shown.
     */
    public static class BbCustomDialogManager
    {
        /**
         * Kept in the order the dialogs were added; shouldShow scans it from the newest back to
         * the oldest.
         */
        public final ArrayList<BbCustomDialog> dialogs = new ArrayList<BbCustomDialog>();

        public void add(BbCustomDialog dialog)
        {
            // Null and duplicate entries are rejected, so each dialog is held at most once.
            if (dialog != null && !dialogs.contains(dialog))
            {
                dialogs.add(dialog);
            }
        }

        public boolean contains(BbCustomDialog dialog)
        {
            return dialogs.contains(dialog);
        }

        public void remove(BbCustomDialog dialog)
        {
            if (dialogs.contains(dialog))
            {
                // The contains check makes removing an unregistered dialog a no-op.
                dialogs.remove(dialog);
            }
        }

        /**
         * Check if the dialog should be showing. It will check if there is other dialog showing in a higher priority,
         * dismissing showing dialogs of lower or equal priority and dropping null entries.
         * @param dialog The dialog to be checking.
         * @return True if the dialog should be showing.
         */
        public boolean shouldShow(BbCustomDialog dialog)
        {
            // Walking backwards lets remove(i) drop null entries without shifting indices that
            // have not been visited yet.
            for (int i = dialogs.size() - 1; i >= 0; i--)
            {
                BbCustomDialog lastDialog = dialogs.get(i);

                if (lastDialog == null)
                {
                    dialogs.remove(i);
                    continue;
                }
                else if (lastDialog.isShowing() && lastDialog != dialog)
                {
                    // The comparison is a strict greater-than, so a showing dialog of equal or
                    // lower priority is dismissed and the new one wins. For example, if a HIGH
                    // dialog is showing and a NORMAL one asks, the result is false; if a NORMAL
                    // dialog is showing and another NORMAL one asks, the showing one is dismissed.
                    // Indexing values() by ordinal gives back the same constant, so this is a
                    // plain ordinal comparison.
                    if (BbCustomDialogPriority.values()[lastDialog.getBbCustomDialogPriority().ordinal()].ordinal() >
                            BbCustomDialogPriority.values()[dialog.getBbCustomDialogPriority().ordinal()].ordinal())
                    {
                        if (dialog.isShowing())
                        {
                            // When called through show(), this dialog is never already showing, so
                            // this dismiss only matters when shouldShow is called directly.
                            dialog.dismiss();
                        }

                        return false;
                    }
                    else
                    {
                        // The scan goes on after a dismissal, so several lower dialogs can be
                        // closed. If an older, higher-priority dialog is found later, the call
                        // still returns false, and the ones already dismissed stay closed.
                        lastDialog.dismiss();
                    }
                }
            }

            // Reached only when no showing dialog outranks this one; it is false if this dialog is
            // already visible.
            return !dialog.isShowing();
        }
    }
}
