/*
 * Binds one drawer menu entry to a row shown in one of two forms, pinned ("more options") or
 * regular. The form is chosen once in the constructor from the same inflated layout. The
 * constructor makes one sub-container visible and reads every view field from it, so
 * bindDrawerMenu fills the fields without knowing which form is shown. Each bind replaces the
 * row's click stream, then sets icon, name, three badge indicators, selection and enabled state
 * from the DrawerMenu. It hides whatever the data leaves empty, so a reused row shows nothing
 * stale.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.ImageUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitBadgeDotView;
import com.melnofen.mobile.android.bbkit.view.BbKitBadgeView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import unnamed.AnimatorHolder;
import unnamed.ErrorLogAction;

public final class DrawerMenuItemViewHolder extends AbsDrawerMenuViewHolder {
    public final View badgeContainer;
    public final BbKitBadgeView badgeView;
    public final BbKitBadgeDotView badgeDotView;
    public final BbKitTintImageView iconView;
    public final TextView badgeText;
    public final BbKitTextView nameView;
    public final PublishSubject clickSubject;
    /**
     * True for the pinned form; fixed for the holder's life and read again when binding to pick
     * icon tint and font weight.
     */
    public final boolean moreOptions;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The last non-null menu bound; left unchanged when bindDrawerMenu gets null.
     */
    public DrawerMenu drawerMenu;

    public DrawerMenuItemViewHolder(ViewGroup parent, PublishSubject publishSubject, boolean isPin) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.appkit_drawerlayout_menu_item, parent, false));
        moreOptions = isPin;
        clickSubject = publishSubject;
        final RelativeLayout drawerMenuParentLayout = (RelativeLayout)itemView.findViewById(R.id.rr_drawer_menu_parent_layout);
        // Both branches assign the same final fields from different view ids, so every field is
        // set whichever form is chosen; the pinned form also makes the parent wrap its content
        // instead of keeping the height from the layout.
        if (isPin) {
            drawerMenuParentLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.findViewById(R.id.rl_container_more_menu).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.rl_container_bottom_menu).setVisibility(View.GONE);
            iconView = (BbKitTintImageView)itemView.findViewById(R.id.bb_more_menu_item_icon_iv);
            badgeContainer = itemView.findViewById(R.id.bb_more_menu_item_badge_ll);
            nameView = (BbKitTextView)itemView.findViewById(R.id.bb_more_menu_item_name_tv);
            badgeText = (TextView)itemView.findViewById(R.id.bb_more_menu_item_badge_tv);
            badgeView = (BbKitBadgeView)itemView.findViewById(R.id.badge_count_more_menu);
            badgeDotView = (BbKitBadgeDotView)itemView.findViewById(R.id.dot_badge_more_menu);
            drawerMenuParentLayout.setBackground(ResourcesCompat.getDrawable(drawerMenuParentLayout.getResources(), R.drawable.appkit_drawerlayout_menu_item_bg_more_options, null));
        } else {
            itemView.findViewById(R.id.rl_container_bottom_menu).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.rl_container_more_menu).setVisibility(View.GONE);
            iconView = (BbKitTintImageView)itemView.findViewById(R.id.bb_drawerlayout_menu_item_icon_iv);
            badgeContainer = itemView.findViewById(R.id.bb_drawerlayout_menu_item_badge_ll);
            nameView = (BbKitTextView)itemView.findViewById(R.id.bb_drawerlayout_menu_item_name_tv);
            badgeText = (TextView)itemView.findViewById(R.id.bb_drawerlayout_menu_item_badge_tv);
            badgeView = (BbKitBadgeView)itemView.findViewById(R.id.badge_count);
            badgeDotView = (BbKitBadgeDotView)itemView.findViewById(R.id.dot_badge);
            drawerMenuParentLayout.setBackground(ResourcesCompat.getDrawable(drawerMenuParentLayout.getResources(), R.drawable.appkit_drawerlayout_menu_item_bg, null));
        }
    }

    @Override
    public final void bindDrawerMenu(final DrawerMenu drawerMenu) {
        if (drawerMenu == null) {
            return;
        }
        this.drawerMenu = drawerMenu;
        // Rows are rebound as they are reused, so the previous stream is unsubscribed first;
        // without this one row would keep a live click stream for every past binding.
        subscriptions.clear();
        // Clicks built from itemView pass a per-click step on the main thread, then a 100 ms
        // debounce on the io scheduler, so a burst of taps yields only the last one once taps
        // pause for 100 ms. The result reaches DrawerMenuClickAction back on the main thread, and
        // errors go to ErrorLogAction.
        subscriptions.add(Observable.create(new MenuClickOnSubscribe(itemView))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new AnimatorHolder(28, this))
                .observeOn(Schedulers.io())
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DrawerMenuClickAction(this), new ErrorLogAction(22)));

        // A URI icon is loaded asynchronously with a transparent tint; a resource icon gets dark
        // grey in the pinned form or the selector tint in the regular form.
        if (drawerMenu.getIconUri() != null) {
            iconView.setColorFilter(itemView.getResources().getColorStateList(android.R.color.transparent));
            ImageUtil.getImageLoaderInstance().displayImage(String.valueOf(drawerMenu.getIconUri()), iconView);
        } else {
            iconView.setColorFilter(moreOptions ? itemView.getResources().getColorStateList(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey)
                                           : itemView.getResources().getColorStateList(R.color.drawer_item_icon_bg_color_selector));
            iconView.setImageResource(drawerMenu.getIconResId());
        }

        // An explicit display name wins; the string resource id is used only when the name is null
        // or empty.
        if (!TextUtils.isEmpty(drawerMenu.getDisplayName())) {
            nameView.setText(drawerMenu.getDisplayName());
        } else {
            nameView.setText(drawerMenu.getDisplayNameResId());
        }
        // Three independent indicators: badgeContainer shows getBadge as text (3 shows "3"),
        // badgeView shows getBadgeCount, and the dot follows isDotBadge; a zero or negative count
        // hides its view.
        if (drawerMenu.getBadge() > 0) {
            badgeContainer.setVisibility(View.VISIBLE);
            String badgeCount = String.valueOf(drawerMenu.getBadge());
            badgeText.setText(badgeCount);
        } else {
            badgeContainer.setVisibility(View.GONE);
        }

        if (drawerMenu.getBadgeCount() > 0) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setBadgeCount(drawerMenu.getBadgeCount());
        } else {
            badgeView.setVisibility(View.GONE);
        }
        if (drawerMenu.isDotBadge()) {
            badgeDotView.setVisibility(View.VISIBLE);
        } else {
            badgeDotView.setVisibility(View.GONE);
        }
        boolean isSelected = this.drawerMenu.isSelected();
        // Activated state mirrors the menu's selection so state-based drawables on the row can
        // follow it.
        itemView.setActivated(isSelected);
        this.drawerMenu.setSelected(isSelected);
        // Only a selected regular row is bold; pinned rows stay semi-bold even when selected.
        if(!moreOptions && isSelected) {
            nameView.setFontStyle(BbKitFontStyle.BOLD);
        } else {
            nameView.setFontStyle(BbKitFontStyle.SEMI_BOLD);
        }
        itemView.setEnabled(drawerMenu.isEnable());
    }
}
