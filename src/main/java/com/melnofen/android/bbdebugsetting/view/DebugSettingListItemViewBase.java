/*
 * Abstract base for the debug setting rows. It inflates a shared layout holding a title, an
 * optional subtitle and a container, then inflates the subclass's own layout into that container.
 * The constructors call initRootLayout, which asks the subclass for its layout through
 * getCustomLayoutRes and then calls init so the subclass can find its views. fillData later binds
 * a SettingItem, and subclasses override it, calling super first.
 */
package com.melnofen.android.bbdebugsetting.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.RequiresApi;

import com.melnofen.android.bbdebugsetting.R;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public abstract class DebugSettingListItemViewBase extends RelativeLayout {
    protected TextView mItemTitle;
    protected TextView mItemSubtitle;
    protected SettingItem mItem;

    @LayoutRes
    protected int mCustomLayoutId = -1;

    public DebugSettingListItemViewBase(Context context) {
        this(context, null);
    }

    public DebugSettingListItemViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugSettingListItemViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initRootLayout(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DebugSettingListItemViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initRootLayout(context);
    }

    /**
     * Called from the constructor, so the subclass's getCustomLayoutRes and init run before its
     * own field initializers, and a subclass field given an initializer would overwrite what init
     * set.
     */
    public void initRootLayout(Context context) {
        View.inflate(context, R.layout.bbdebugsetting_list_item_base_layout, this);
        setFocusable(false);
        setBackgroundColor(getResources().getColor(android.R.color.white));
        setMinimumHeight(PixelUtil.getPXFromDIP(getContext(), 44));
        // Relative padding puts the 12dp on the start and end sides, which swap in right-to-left
        // layouts.
        setPaddingRelative(PixelUtil.getPXFromDIP(getContext(), 12), 0, PixelUtil.getPXFromDIP(getContext(), 12), 0);

        mItemTitle = (TextView)findViewById(R.id.bbdebugsetting_application_info_title);
        mItemSubtitle = (TextView)findViewById(R.id.bbdebugsetting_list_item_sub_title);

        mCustomLayoutId = getCustomLayoutRes();

        ViewGroup tmpGroup = (ViewGroup)findViewById(R.id.bbdebugsetting_list_item_custom_layout_container);
        if (mCustomLayoutId != -1) {
            View.inflate(context, mCustomLayoutId, tmpGroup);
            init(context);
        } else {
            // When a subclass returns -1, init is skipped and the subclass's views stay unset.
            Logr.error("Custom layout resource id must be legal");
        }
    }

    @LayoutRes
    public abstract int getCustomLayoutRes();

    public abstract void init(Context context);

    @CallSuper
    public void fillData(SettingItem item) {
        this.mItem = item;
        mItemTitle.setText(item.getTitle());
        if (StringUtil.isEmpty(item.getDesc())) {
            mItemSubtitle.setVisibility(GONE);
        } else {
            // Visibility is set in both branches, so a view filled earlier with an empty
            // description shows its subtitle again.
            mItemSubtitle.setVisibility(VISIBLE);
            mItemSubtitle.setText(item.getDesc());
        }
    }

    public SettingItem getData() {
        return mItem;
    }
}
