/*
 * Replaces each tab's default look with an inflated badge layout that shows the tab title and a
 * count. setupWithViewPager first lets TabLayout build tabs from the pager, then gives each tab a
 * custom view whose tv_title copies that tab's text. setBadgeCount later finds the tv_count view
 * inside a tab's custom view, so it can only run on tabs that setupWithViewPager has already given
 * this layout.
 */
package com.melnofen.android.coursemessages.library.view;

import android.content.Context;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.coursemessages.library.R;
import com.google.android.material.tabs.TabLayout;

public class BbKitTabLayout extends TabLayout {
    /**
     * Kept so setupWithViewPager can inflate the badge layout.
     */
    public final Context context;

    public BbKitTabLayout(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public BbKitTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BbKitTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    
    public void setBadgeCount(TabLayout.Tab tab, int count) {
        // getCustomView returns the badge layout only after setupWithViewPager has installed it on
        // this tab.
        BbKitBadgeTextView badgeCountView = tab.getCustomView().findViewById(R.id.tv_count);
        badgeCountView.setBadgeCount(count);
        TransitionManager.beginDelayedTransition((ViewGroup) tab.getCustomView());
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Tabs must exist before the loop, and the super call creates them from the pager.
        super.setupWithViewPager(viewPager);
        for(int i = 0; i < this.getTabCount(); ++i) {
            TabLayout.Tab tab = this.getTabAt(i);
            // Inflated with no parent, so the layout's root layout attributes are not applied
            // here.
            View view = LayoutInflater.from(context).inflate(R.layout.bbkit_tab_badge_layout, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            BbKitBadgeTextView tvCount = view.findViewById(R.id.tv_count);
            // The title is copied from the text that super assigned to the tab.
            tvTitle.setText(this.getTabAt(i).getText());
            tab.setCustomView(view);
        }
    }
}
