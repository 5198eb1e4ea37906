/*
 * Builds the plain message dialog in code. Each init method clears its section and adds fresh
 * views, updateView fills the header and message from the parcelable, and updateButtons keeps both
 * buttons in line with the stored texts. Button texts and the content color set before the views
 * exist are stored and applied when the views are built, so the setters and initialize may run in
 * either order. Clicks come back through onClick, which tells the two buttons apart by identity.
 */
package com.melnofen.android.bbstudentshared.view.apt.animated_dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Helper of a plain message dialog: a header, a message whose middle part is bold, and up to two
 * buttons. It builds its own views (its layout ids are -1). A button whose text is empty is
 * hidden; either button closes the dialog before telling the listener.
 */
public class AptCommonAnimatedDialogModalHelper
        extends AptBaseAnimatedDialogModalHelper<AptAnimatedDialogStringParcelable, AptBaseAnimatedDialogModalHelper.OnModalInnerListener> {

    private TextView headerView;
    private TextView contentView;
    private TextView positiveButton;
    private TextView negativeButton;
    /**
     * An empty string, not null, means "no button"; setButtonText turns null into an empty string,
     * so updateButtons only has to check for emptiness.
     */
    private String positiveText = "";
    private String negativeText = "";
    /**
     * Stays null until a color is set, so the content keeps its default text color.
     */
    private Integer contentTextColor;
    private AptCommonAnimatedDialogButtonClickListener buttonClickListener;

    public AptCommonAnimatedDialogModalHelper(Context context) {
        super(context);
    }

    /**
     * -1 leaves that button without text, so it is hidden.
     */
    public void setButtonText(int positiveTextResId, int negativeTextResId) {
        // -1 is checked before getString and never reaches it. For example, (-1, someId) leaves
        // only the negative button visible.
        setButtonText(positiveTextResId == -1 ? "" : mContext.getString(positiveTextResId),
                negativeTextResId == -1 ? "" : mContext.getString(negativeTextResId));
    }

    public void setButtonText(String positiveText, String negativeText) {
        this.positiveText = positiveText == null ? "" : positiveText;
        this.negativeText = negativeText == null ? "" : negativeText;
        // The buttons may not exist yet; updateButtons skips null buttons, and initBottomLayout
        // applies the stored texts once it creates them.
        updateButtons();
    }

    public void setContentTextColor(int color) {
        contentTextColor = color;
        if (contentView != null) {
            contentView.setTextColor(color);
        }
    }

    public void setAptCommonAnimatedDialogButtonClickListener(AptCommonAnimatedDialogButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    public AptCommonAnimatedDialogButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    @Override
    public void initHeaderLayout() {
        ViewGroup headerLayout = getHeaderLayout();
        if (headerLayout == null) {
            return;
        }
        // Clearing first means a repeated initView replaces the header instead of adding a second
        // one.
        headerLayout.removeAllViews();
        headerView = new TextView(mContext);
        headerView.setTypeface(Typeface.DEFAULT_BOLD);
        headerView.setGravity(Gravity.CENTER_HORIZONTAL);
        headerLayout.addView(headerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void initContentLayout() {
        ViewGroup contentLayout = getContentLayout();
        if (contentLayout == null) {
            return;
        }
        contentLayout.removeAllViews();
        contentView = new TextView(mContext);
        contentView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Applies a color that was set before this view existed.
        if (contentTextColor != null) {
            contentView.setTextColor(contentTextColor);
        }
        contentLayout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void initBottomLayout() {
        ViewGroup bottomLayout = getBottomLayout();
        if (bottomLayout == null) {
            return;
        }
        bottomLayout.removeAllViews();
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The negative button is added first, so it sits on the left and the positive button on
        // the right.
        negativeButton = createButton(buttons);
        positiveButton = createButton(buttons);
        bottomLayout.addView(buttons, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Applies button texts that were set before the buttons existed.
        updateButtons();
    }

    private TextView createButton(LinearLayout parent) {
        TextView button = new TextView(mContext);
        button.setGravity(Gravity.CENTER);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setOnClickListener(this);
        // Width 0 with weight 1 splits the row equally between the visible buttons. A GONE button
        // takes no share, so a single visible button fills the row.
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    private void updateButtons() {
        if (positiveButton != null) {
            positiveButton.setText(positiveText);
            positiveButton.setVisibility(TextUtils.isEmpty(positiveText) ? View.GONE : View.VISIBLE);
        }
        if (negativeButton != null) {
            negativeButton.setText(negativeText);
            negativeButton.setVisibility(TextUtils.isEmpty(negativeText) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void updateView(AptAnimatedDialogStringParcelable data) {
        if (data == null) {
            return;
        }
        if (headerView != null) {
            // An empty header is passed on as null, so setTextAndVisibility hides the header view.
            setTextAndVisibility(headerView, TextUtils.isEmpty(data.getHeaderText()) ? null : data.getHeaderText());
        }
        if (contentView != null) {
            SpannableStringBuilder text = new SpannableStringBuilder();
            if (data.getContentText() != null) {
                text.append(data.getContentText());
            }
            if (!TextUtils.isEmpty(data.getHighlightText())) {
                // The bold span covers only the appended highlight. For example, content "Due "
                // (length 4) plus highlight "today" makes the span run from 4 to 9.
                int start = text.length();
                text.append(data.getHighlightText());
                text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (data.getContentTextEnd() != null) {
                text.append(data.getContentTextEnd());
            }
            contentView.setText(text);
            // The message is hidden only when all three parts are null or empty.
            contentView.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
        }
        updateButtons();
    }

    @Override
    public int getHeaderLayoutId() {
        // -1 means there is no layout resource; the init methods build these views in code
        // instead.
        return -1;
    }

    @Override
    public int getContentLayoutId() {
        return -1;
    }

    @Override
    public int getBottomLayoutId() {
        return -1;
    }

    @Override
    public void onClick(View v) {
        // The close is requested before the listener runs, and also when no listener is set.
        closeModal();
        if (buttonClickListener == null) {
            return;
        }
        // The view is compared by identity with the two created buttons; any other view only
        // closes the dialog.
        if (v == positiveButton) {
            buttonClickListener.onPositiveButtonClicked();
        } else if (v == negativeButton) {
            buttonClickListener.onNegativeButtonClicked();
        }
    }

    public interface AptCommonAnimatedDialogButtonClickListener {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();
    }
}
