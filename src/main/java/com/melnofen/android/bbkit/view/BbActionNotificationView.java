/*
 * Shows in-app action notifications as a small banner or a large panel that slides down from the
 * top of the view, fed from a FIFO queue. pushNotification queues an item and calls
 * showNextNotification, which takes the first queued item whose class is off cooldown and matches
 * the class already displayed. It then either stacks that item into the small banner's three icon
 * slots or resets the display and binds the item fresh. Small banners hide themselves through
 * autoHideRunnable; large panels stay until their close button is tapped. Every hide animation
 * ends by resetting the display and pulling the next item. Non-spammable classes get a five-second
 * cooldown in mNonSpammableReadyAt when they leave the display, and ActionNotification subclasses
 * supply text, colour and a circular avatar icon.
 */
package com.melnofen.android.BbKit.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.BbFoundation.util.BitmapUtil;
import com.melnofen.android.BbKit.R;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class BbActionNotificationView extends RelativeLayout {

    protected View mNotificationViewSmall;
    protected View mNotificationViewLarge;
    /**
     * Notification whose text, colour and panel size are on screen; it stays set while later items
     * are stacked onto it, and it is null between a reset and the next bind.
     */
    protected ActionNotification mNotificationBeingDisplayed;
    public TextView smallTextView;
    public TextView largeTextView;
    public ImageView largeIconView;
    /**
     * Number of items stacked onto mNotificationBeingDisplayed, passed to
     * Aggregatable.setAggregationCount; it grows even when a duplicate uid adds no icon, and
     * resetDisplay zeroes it.
     */
    public int aggregationCount = 0;
    /**
     * Cooldown map from a non-spammable notification class to the wall-clock millis at which it
     * may show again; it is linked, so iteration starts at the oldest entry.
     */
    protected Map<Class<? extends ActionNotification>, Long> mNonSpammableReadyAt = new LinkedHashMap<>();
    public List<IconSlot> iconSlots = new ArrayList<IconSlot>();
    /**
     * FIFO of waiting items; showNextNotification may take one from the middle when earlier ones
     * are blocked.
     */
    public Queue<ActionNotification> pendingNotifications = new LinkedList<ActionNotification>();
    /**
     * Pixels that earlier icons and the small text slide right when a stacked icon is added, set
     * in initView.
     */
    public int iconOverlapOffset;
    @Nullable
    public OnActionNotificationClickListener notificationClickListener;
    public Handler handler;
    /**
     * Hides only a small banner, leaving large panels for their close button; the hide then ends
     * in resetDisplay and showNextNotification through show's listener.
     */
    public Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            if (mNotificationBeingDisplayed != null && !mNotificationBeingDisplayed.isLarge()) {
                show(mNotificationViewSmall, false);
            }
        }
    };
    /**
     * Reapplies each slot's current notification icon, so a slot picks up an avatar that was drawn
     * after the slot was bound.
     */
    public Runnable refreshIconsRunnable = new Runnable() {
        @Override
        public void run() {
            for (IconSlot iconSlot : iconSlots) {
                iconSlot.showIcon();
            }
        }
    };
    public Runnable clearSpamGuardRunnable = new Runnable() {
        @Override
        public void run() {
            if (mNonSpammableReadyAt != null && mNonSpammableReadyAt.size() > 0) {
                Iterator iterator = mNonSpammableReadyAt.entrySet().iterator();
                // The map keeps insertion order, so this drops the earliest-guarded class once
                // its time has passed. Each guarded display posts one of these runs, so each run
                // removes at most one entry and then retries the queue.
                Map.Entry entry = (Map.Entry) iterator.next();
                if ((Long) entry.getValue() <= System.currentTimeMillis()) {
                    mNonSpammableReadyAt.remove(entry.getKey());
                }
                // The queue is retried even when the entry is still in the future, in which case
                // isSpamGuardClear keeps blocking that class.
                showNextNotification();
            }
        }
    };

    /**
     * Pixel size of slot 0's image, recorded on the first layout and null before it.
     */
    public Point avatarSize;
    public float avatarBorderWidth;
    public int avatarBorderColor;

    public interface OnActionNotificationClickListener {
        void onNotificationClicked(ActionNotification notification);
    }

    public interface AvatarUriUpdatable {
        void updateAvatar(@Nullable String uri);
    }

    /**
     * Notifications that implement this can be "aggregated" into a little stack
     * of icons on the notification bar
     */
    public interface Aggregatable {

        /**
         * Id to hold on to when grouping notifications
         *
         * @return Arbitrary UID to hold on to during icon aggregation
         */
        int getAggregationIconUid();

        /**
         * Update the displayed text to reflect that more than one notification is in
         * the stack.
         *
         * @param count The number of notifications stacked onto the displayed one
         */
        void setAggregationCount(@NonNull Resources resources, int count);
    }

    public BbActionNotificationView(Context context) {
        super(context);
        initView(context);
    }

    public BbActionNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BbActionNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called by every constructor; it inflates the layout into this view, wires the click
     * listeners and collects the icon slots.
     */
    public final void initView(Context context) {
        // Handler on the constructing thread's looper; every delayed runnable of the view is
        // posted through it.
        handler = new Handler();

        float smallImageOverlay = context.getResources().getDimension(R.dimen.action_notification_small_icon_overlay);
        float smallImageSize = context.getResources().getDimension(R.dimen.action_notification_small_icon_size);
        // Example: a 40px icon with a 10px overlay gives a 30px step for each stacked icon.
        iconOverlapOffset = (int) (smallImageSize - smallImageOverlay);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.bb_activity_notification_view, this);

        mNotificationViewSmall = findViewById(R.id.notification_small);
        // Both panels hand the currently displayed notification to the listener, whichever panel
        // was tapped.
        mNotificationViewSmall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notificationClickListener != null) {
                    notificationClickListener.onNotificationClicked(mNotificationBeingDisplayed);
                }
            }
        });
        // bindNotification fills these slots from index 0 upward, and shiftIcons moves the lower
        // indices.
        iconSlots.add(new IconSlot((ImageView) findViewById(R.id.notification_small_image0), 0));
        iconSlots.add(new IconSlot((ImageView) findViewById(R.id.notification_small_image1), 0));
        iconSlots.add(new IconSlot((ImageView) findViewById(R.id.notification_small_image2), 0));

        smallTextView = (TextView) findViewById(R.id.notification_small_text_view);

        mNotificationViewLarge = findViewById(R.id.notification_large);
        mNotificationViewLarge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notificationClickListener != null) {
                    notificationClickListener.onNotificationClicked(mNotificationBeingDisplayed);
                }
            }
        });
        largeIconView = (ImageView) findViewById(R.id.notification_large_icon);
        largeTextView = (TextView) findViewById(R.id.notification_large_text_view);
        // Close hides the large panel. The showNextNotification call here returns at once, because
        // the large notification stays set until the hide animation ends, and that animation then
        // calls it again.
        mNotificationViewLarge.findViewById(R.id.notification_large_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                show(mNotificationViewLarge, false);
                showNextNotification();
            }
        });

        // Runs once, after the first layout when heights are known, to park both panels just above
        // their top edge so that show(view, true) slides them down to translationY 0.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mNotificationViewSmall.setTranslationY(-mNotificationViewSmall.getHeight());
                mNotificationViewLarge.setTranslationY(-mNotificationViewLarge.getHeight());

                // avatarSize stays null until this first layout. makeAvatarFromBitmap uses it,
                // or the small icon dimension before then, whenever the notification has no icon
                // yet.
                avatarSize = new Point(iconSlots.get(0).imageView.getWidth(), iconSlots.get(0).imageView.getHeight());
            }
        });

        // Border width and colour that makeAvatarFromBitmap uses for every avatar.
        avatarBorderWidth = getResources().getDimension(R.dimen.action_notification_small_avatar_border_width);
        avatarBorderColor = getResources().getColor(R.color.light_grey);
    }

    /**
     * Clears the displayed notification, both texts, the stacked icons and the text offsets, first
     * putting a non-spammable displayed class on a 5000 ms cooldown. It runs when a hide animation
     * ends and before an item is bound fresh.
     */
    public final void resetDisplay() {
        // put the notification to be displayed into the spam guard if need be
        if (mNotificationBeingDisplayed != null) {
            if (!mNotificationBeingDisplayed.isSpammable()) {
                mNonSpammableReadyAt.put(mNotificationBeingDisplayed.getClass(), System.currentTimeMillis() + 5000);
                // A matching clearSpamGuardRunnable is posted so the queue is retried when this
                // cooldown ends.
                handler.postDelayed(clearSpamGuardRunnable, 5000);
            }
        }

        mNotificationBeingDisplayed = null;
        setNotificationText("", false);
        setNotificationText("", true);
        aggregationCount = 0;

        for (IconSlot i : iconSlots) {
            if (i.imageView != null) {
                // Only slots holding a drawable are cleared; empty slots keep their fields.
                if (i.imageView.getDrawable() != null) {
                    i.imageView.setTranslationX(0);
                    i.translationX = 0;
                    i.imageView.setImageDrawable(null);
                    i.setNotification(null);
                }
            }
        }
        smallTextView.setTranslationX(0);
        // Right padding is set to 0, dropping every iconOverlapOffset that bindNotification added.
        smallTextView.setPadding(smallTextView.getPaddingLeft(), smallTextView.getPaddingTop(), 0, smallTextView.getPaddingBottom());


        // clear the first item out of the spam guard if needed
        Iterator<Map.Entry<Class<? extends ActionNotification>, Long>> it = mNonSpammableReadyAt.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry<Class<? extends ActionNotification>, Long> clazz = it.next();
            // Remaining cooldown of the oldest guard, never below 0. Example: readyAt of now+5000
            // gives 5000, while a readyAt in the past gives 0 and the entry is removed.
            long dle = Math.max(0, clazz.getValue() - System.currentTimeMillis());
            if (dle <= 0) {
                it.remove();
            }
            handler.removeCallbacks(autoHideRunnable);
            // Replaces any pending auto-hide with one due after that remaining time; because
            // nothing is displayed at this point, it can only hide a small notification that is
            // bound before it fires.
            handler.postDelayed(autoHideRunnable, dle);
        }
    }

    /**
     * Adds delta to the ImageView translation of slot index, then recurses down to slot 0. It
     * stops at an out-of-range index or a slot without an ImageView. Example: index 1 with delta 5
     * moves slots 1 and 0 by 5px each.
     */
    public final void shiftIcons(int index, int delta) {
        if (index >= 0 && iconSlots.size() > index) {
            IconSlot s = iconSlots.get(index);
            if (s != null && s.imageView != null) {
                s.imageView.setTranslationX(s.imageView.getTranslationX() + delta);
                shiftIcons(index - 1, delta);
            }
        }
    }

    public void setOnNotificationCLickListener(@Nullable OnActionNotificationClickListener notificationCLickListener) {
        this.notificationClickListener = notificationCLickListener;
    }

    /**
     * Puts a notification's icon into the large icon view or the small slots; the caller sets text
     * and colour. In the small banner an Aggregatable goes into the first empty slot unless an
     * earlier slot already has its uid, and any other notification replaces slot 0.
     */
    public final void bindNotification(@Nullable ActionNotification notification, boolean isLarge) {
        if (isLarge) {
            // A null notification passes a null bitmap.
            largeIconView.setImageBitmap(notification == null ? null : notification.getIcon());
        } else { // smalls
            if (notification instanceof Aggregatable) {
                // if this notification is an 'aggregatable' (stackable icon one), add it into an existing
                // slot if need be.
                for (int i = 0; i < iconSlots.size(); ++i) {
                    if (iconSlots.get(i).imageView != null) { // we have pre bound icons - stop on the first one that's free

                        // if this icon is already populated, move on to the next slot.
                        if (iconSlots.get(i).imageView.getDrawable() == null) {

                            // only add it into this icon slot if it has not already been entered.
                            // check this by iterating all visible aggregation uids and stopping
                            // the aggregation process if a match is found
                            for (int j=0; j<i; ++j) {
                                // The cast relies on the earlier slots holding notifications of
                                // the same Aggregatable class; showNextNotification keeps this
                                // true by resetting the display before any other class is bound.
                                if (((Aggregatable) notification).getAggregationIconUid() ==
                                        ((Aggregatable) iconSlots.get(j).notification).getAggregationIconUid()) {
                                    // A duplicate uid adds no icon, but showNextNotification still
                                    // counts the item in aggregationCount.
                                    return;
                                }
                            }

                            iconSlots.get(i).setNotification(notification);
                            iconSlots.get(i).showIcon();

                            // Slot 0 needs no shift; each later slot slides the icons before it,
                            // and the text, right by iconOverlapOffset.
                            if (i>0) {
                                ValueAnimator anim = ValueAnimator.ofInt(0, iconOverlapOffset);
                                anim.setDuration(250);
                                final int slotIndex = i;
                                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator animation) {
                                        // The per-frame step is the animated value minus the last
                                        // value stored in the slot, so the steps add up to exactly
                                        // iconOverlapOffset. Example: values 0, 12 and 30 give
                                        // steps of 12 and 18.
                                        final int delta = ((Integer) animation.getAnimatedValue() -
                                                iconSlots.get(slotIndex).translationX);
                                        iconSlots.get(slotIndex).translationX =
                                                (Integer) animation.getAnimatedValue();
                                        shiftIcons(slotIndex-1, delta);
                                        smallTextView.setTranslationX(smallTextView.getTranslationX() + delta);
                                    }
                                });
                                anim.start();
                                // Padding grows at once by the full offset, while the text
                                // translation is animated.
                                smallTextView.setPadding(
                                        smallTextView.getPaddingLeft(),
                                        smallTextView.getPaddingTop(),
                                        smallTextView.getPaddingRight() + iconOverlapOffset,
                                        smallTextView.getPaddingBottom());
                            }
                            // One slot is filled per call; once all slots hold a drawable, an
                            // Aggregatable adds no icon.
                            break;
                        }
                    }
                }
            } else {
                // slot the notification icon into the first slot
                iconSlots.get(0).setNotification(notification);
                iconSlots.get(0).showIcon();
            }
        }
    }

    /**
     * True when the class has no cooldown entry or its time has passed, and a passed entry is
     * removed as a side effect. The comparison is strict, so an entry equal to the current millis
     * still blocks.
     */
    public final boolean isSpamGuardClear(@NonNull ActionNotification notification) {
        boolean retVal = true;
        if (mNonSpammableReadyAt.containsKey(notification.getClass())) {
            if (mNonSpammableReadyAt.get(notification.getClass()) < System.currentTimeMillis()) {
                mNonSpammableReadyAt.remove(notification.getClass()); // guard has expired so clear it
            } else {
                retVal = false; // guard is not clear
            }
        }
        return retVal;
    }

    @SuppressWarnings("UnusedAssignment")
    public final boolean showNextNotification() {
        boolean triedToShowAnyNotification = false;

        // dont clobber a visible large notification
        if (mNotificationBeingDisplayed != null && mNotificationBeingDisplayed.isLarge()) {
            return triedToShowAnyNotification;
        }

        ActionNotification notification = null;
        Iterator<ActionNotification> iterator = pendingNotifications.iterator();
        // Blocked items are skipped rather than removed, so they keep their place in the queue.
        while (iterator.hasNext()) {
            notification = iterator.next();

            // is a cooldown in effect for this notification? If so skip it. Also don't display
            // a notification if it's of a different type than the one that's currently
            // displaying
            if (isSpamGuardClear(notification) && (mNotificationBeingDisplayed == null ||
                    (notification.getClass() == mNotificationBeingDisplayed.getClass()))) {
                break;
            } else {
                notification = null;
            }
        }
        if (notification != null) {
            pendingNotifications.remove(notification);

            // Starts a fresh display unless the small banner is up with an Aggregatable of the
            // same class, in which case the item is stacked. isViewShowing is false when nothing
            // is displayed, so the class comparison never runs against a null notification;
            // toBeCleared items never reset.
            if ((!isViewShowing(mNotificationViewSmall) || notification.getClass() != mNotificationBeingDisplayed.getClass() ||
                    !(notification instanceof Aggregatable)) && !notification.toBeCleared()) {
                resetDisplay();
            }

            if (!notification.toBeCleared()) {
                ActionNotification binding;
                // After a reset the item becomes the displayed notification; otherwise it is
                // stacked onto the displayed one, whose text, colour and panel size stay in force.
                if (mNotificationBeingDisplayed == null) {
                    mNotificationBeingDisplayed = binding = notification;
                } else {
                    binding = mNotificationBeingDisplayed;
                    aggregationCount++;
                }
                // The icon comes from the new item, but the panel choice comes from binding, so a
                // stacked item lands in the small slots.
                bindNotification(notification, binding.isLarge());
                if (binding instanceof Aggregatable) {
                    ((Aggregatable) binding).setAggregationCount(getResources(), aggregationCount);
                }
                setNotificationText(binding.getText(), binding.isLarge());
                setNotificationBackground(binding.getBackgroundColor(), binding.isLarge());
                handler.removeCallbacks(autoHideRunnable);
                // Each bind or stack restarts the 3000 ms auto-hide, so a stream of stacked items
                // keeps the banner up.
                handler.postDelayed(autoHideRunnable, 3000);

                show(binding.isLarge() ? mNotificationViewLarge : mNotificationViewSmall, true);
            } else {
                handler.removeCallbacks(autoHideRunnable);
                // A toBeCleared item displays nothing; it queues the auto-hide for the next
                // handler pass, which hides a small banner if one is up.
                handler.post(autoHideRunnable);
            }
        }
        // Recursion only follows a consumed item, so it ends once no eligible item remains.
        if (notification != null && showNextNotification()) {
            triedToShowAnyNotification = true;
        }
        return triedToShowAnyNotification;
    }

    /**
     * Queues the item at the tail and tries to show it; the item waits while another class or a
     * large panel is on screen.
     */
    public void pushNotification(@NonNull ActionNotification notification) {
        pendingNotifications.add(notification);
        showNextNotification();
    }

    /**
     * The view counts as showing only while a notification is displayed, so this is false after
     * resetDisplay even if the view is still VISIBLE.
     */
    public final boolean isViewShowing(@NonNull View view) {
        return mNotificationBeingDisplayed != null && view.getVisibility() == VISIBLE;
    }

    public final void setNotificationBackground(int color, boolean isLarge) {
        if (isLarge) {
            mNotificationViewLarge.setBackgroundColor(color);
        } else {
            mNotificationViewSmall.setBackgroundColor(color);
        }
    }

    public final void setNotificationText(@Nullable CharSequence text, boolean isLarge) {
        if (isLarge) {
            largeTextView.setText(text);
        } else {
            smallTextView.setText(text);
        }
    }

    /**
     * Slides a panel to translationY 0, or up by its height, over 200 ms. Only the hide path then
     * resets the display, makes the view INVISIBLE and pulls the next item.
     */
    public void show(@NonNull final View view, boolean show) {
        ObjectAnimator anim = null;
        if (show) {
            view.setVisibility(VISIBLE);
            anim = ObjectAnimator.ofFloat(view, "translationY", 0).setDuration(200);
            anim.removeAllListeners();
        } else {
            // Uses the current height, so the panel ends just above its top edge, as in initView.
            anim = ObjectAnimator.ofFloat(view, "translationY", -view.getHeight()).setDuration(200);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The reset runs before showNextNotification, so the cleared class's cooldown
                    // is recorded first and the next item binds onto an empty display.
                    resetDisplay();
                    view.setVisibility(INVISIBLE);
                    showNextNotification();
                }
            });
        }
        anim.start();
    }

    /**
     * Empties the queue, slides out any displayed panel and drops every cooldown and pending
     * runnable. The hide animation's resetDisplay runs after the map is cleared, so a
     * non-spammable displayed notification still ends with a new cooldown and a new
     * clearSpamGuardRunnable.
     */
    public void clearAllNotifications() {
        pendingNotifications.clear();
        if (mNotificationBeingDisplayed != null) {
            if (mNotificationBeingDisplayed.isLarge()) {
                show(mNotificationViewLarge, false);
            } else {
                show(mNotificationViewSmall, false);
            }
        }
        handler.removeCallbacks(autoHideRunnable);
        handler.removeCallbacks(clearSpamGuardRunnable);
        mNonSpammableReadyAt.clear();
    }

    /**
     * A notification that gets displayed somewhere within this view interface. This encapsulates
     * info such as icons and backgrounds.
     */
    @Instrumented
    public abstract class ActionNotification {

        /**
         * Bitmap shown in a slot or in the large icon view; makeAvatarFromBitmap allocates it once
         * and draws later avatars into the same bitmap.
         */
        public Bitmap icon;

        /**
         * @return the text that is to be attached to this action notification
         */
        abstract public CharSequence getText();

        /**
         * @return a hint that this notification will need to spam a user
         */
        public boolean isSpammable() {
            // Returning false puts the class on a 5000 ms cooldown each time a notification of
            // that class leaves the display.
            return true;
        }

        /**
         * @return Whether or not to clear the existing display and show just this notification
         */
        public boolean isLarge() {
            // Returning true routes the notification to the large panel, which auto-hide leaves up
            // and which blocks every other item until it is closed.
            return false;
        }

        /**
         * @return the bitmap (if any) that is used as an icon for this notification
         */
        public Bitmap getIcon() {
            return icon;
        }

        /**
         * @param icon the bitmap (if any) to be used as an icon for this notification
         */
        public void setIcon(@Nullable Bitmap icon) {
            this.icon = icon;
        }

        /**
         * @param icon the @DrawableRes that should be set as the icon for this notification
         */
        public void setIcon(@NonNull Resources res, @DrawableRes int icon) {
            // Decodes the resource through the instrumented BitmapFactory wrapper, replacing any
            // earlier icon.
            setIcon(BitmapFactoryInstrumentation.decodeResource(res, icon));
        }

        public int getBackgroundColor() {
            // Colour applied to whichever panel shows the notification.
            return Color.WHITE;
        }

        /**
         * Loads url with Universal Image Loader into no view at the small icon size, using the
         * no-avatar drawable for empty, loading or failed loads. Each delivered image becomes the
         * circular icon.
         */
        public void downloadAvatarIcon(@Nullable String url) {
            int iconSize = (int) getResources().getDimension(R.dimen.action_notification_small_icon_size);
            DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.action_notification_no_avatar)
                    .showImageOnLoading(R.drawable.action_notification_no_avatar)
                    .showImageOnFail(R.drawable.action_notification_no_avatar)
                    .build();

            NonViewAware imageAware = new NonViewAware(
                    url,
                    new ImageSize(iconSize, iconSize),
                    ViewScaleType.CROP) {
                @Override
                public boolean setImageBitmap(@NonNull Bitmap bitmap) {
                    // Draws into icon, then posts refreshIconsRunnable so that slots already bound
                    // show the result.
                    makeAvatarFromBitmap(bitmap);

                    handler.post(refreshIconsRunnable);

                    return super.setImageBitmap(bitmap);
                }

                @Override
                public boolean setImageDrawable(@NonNull Drawable drawable) {
                    // Placeholder drawables arrive here and are drawn onto a bitmap at their
                    // intrinsic size before the same avatar step.
                    Bitmap bmp = BitmapUtil.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(bmp);
                    drawable.setBounds(0, 0, c.getWidth(), c.getHeight());
                    drawable.draw(c);

                    makeAvatarFromBitmap(bmp);

                    handler.post(refreshIconsRunnable);

                    return super.setImageDrawable(drawable);
                }
            };
            ImageLoader.getInstance().displayImage(url, imageAware, displayImageOptions);
        }

        public void makeAvatarFromBitmap(@NonNull Bitmap bitmap) {
            // icon is allocated only when absent; later images are drawn over the same bitmap, so
            // a placeholder is replaced in place.
            if (icon == null) {
                // Before the first layout, the small icon dimension stands in for avatarSize.
                int defaultSize = (int) getResources().getDimension(R.dimen.action_notification_small_icon_size);
                Point size = avatarSize != null ? avatarSize : new Point(defaultSize, defaultSize);
                icon = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(icon);
            // The source is stretched to the whole icon rather than cropped, and with CLAMP the
            // shader maps it onto the canvas one to one.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    icon.getWidth(),
                    icon.getHeight(),
                    true);
            BitmapShader shader = new BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setShader(shader);
            Paint backgroundPaint = new Paint();
            backgroundPaint.setColor(Color.WHITE);
            backgroundPaint.setStyle(Paint.Style.FILL);

            Paint borderPaint = new Paint();
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(avatarBorderColor);
            borderPaint.setStrokeWidth(avatarBorderWidth);
            borderPaint.setAntiAlias(true);

            // Largest centred square. Example: a 60x40 icon gives dim 40, offsetX 10 and offsetY
            // 0.
            float dim = Math.min(icon.getWidth(), icon.getHeight());
            float offsetX = (icon.getWidth() - dim) / 2f;
            float offsetY = (icon.getHeight() - dim) / 2f;
            // The rect is inset by half the border. Example: dim 48 with border 2 gives a rect
            // from 1 to 47 on each axis.
            RectF rect = new RectF(
                    offsetX + avatarBorderWidth / 2,
                    offsetY + avatarBorderWidth / 2,
                    offsetX + dim - avatarBorderWidth / 2,
                    offsetY + dim - avatarBorderWidth / 2);
            // Radius dim/2 reaches half the inset rect's side, so the white fill and then the
            // image draw as a disc; the fill backs any transparent pixels.
            canvas.drawRoundRect(rect, dim / 2, dim / 2, backgroundPaint);
            canvas.drawRoundRect(rect, dim / 2, dim / 2, paint);
            // The stroke is centred on radius (dim - border)/2, for example 23 for dim 48 and
            // border 2, so it spans 22 to 24 and ends on the square's edge.
            canvas.drawCircle(rect.centerX(), rect.centerY(), (dim - borderPaint.getStrokeWidth()) / 2, borderPaint);
        }

        /**
         * Returning true makes showNextNotification consume the item without displaying it and
         * trigger the auto-hide.
         */
        public boolean toBeCleared() {
            return false;
        }
    }

    /**
     * One small-banner icon position: its ImageView, the notification whose icon it shows, and the
     * overlap animation value reached so far.
     */
    public class IconSlot {
        public ActionNotification notification;
        public ImageView imageView;
        /**
         * Last overlap animation value for this slot, used to derive per-frame deltas; it is
         * separate from the ImageView's own translation, which shiftIcons accumulates.
         */
        public int translationX;

        public IconSlot(@NonNull ImageView imageView, int translationX) {
            this.imageView = imageView;
            this.translationX = translationX;
        }

        /**
         * With no notification the slot's image is left as it is.
         */
        public void showIcon() {
            if (notification != null) {
                imageView.setImageBitmap(notification.getIcon());
            }
        }

        public void setNotification(@Nullable ActionNotification notification) {
            this.notification = notification;
        }
    }
}
