package com.melnofen.android.collaborate.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.collaborate.R;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.BitmapUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * This class creates a view that provides the action notification functionality. Actions are represented by any
 * implementation of {@link ActionNotification}, and those that implement {@link Aggregatable}
 * may be aggregated in the small notification view while a notification of the same class is showing. Each
 * aggregated notification fills the next empty avatar slot, unless an earlier slot already shows the same
 * {@link Aggregatable#getAggregationIconUid()}, and the aggregation count is updated.
 */
public class BbActionNotificationView extends RelativeLayout
{
    //<editor-fold desc="Interfaces">
    /**
     * A notification to be passed into the view for processing.
     *
     * Subclasses provide an icon, the text to display and a background color.
     * If aggregatable, implement the interface {@link Aggregatable}.
     *
     *  If the notification must clear, write into {@link ActionNotification#toBeCleared()}.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public abstract class ActionNotification
    {
        // ActionNotification is an inner class, so it reads this view's resources, handler,
        // iconSize and border settings. Subclasses need a view instance to be created.
        private Bitmap icon; //A bitmap to serve as the image.

        /**
         * Allows a notification to clear the small notification currently displayed instead of being shown.
         *
         * @return True if this notification clears the current notification instead of being shown.
         */
        public boolean toBeCleared()
        {
            return false;
        }
        /**
         * Sets the icon to the resource provided.
         *
         * @param resources The resources to access.
         * @param id The id of the resource to create the icon from.
         */
        public void setIcon(@NonNull Resources resources, @DrawableRes int id)
        {
            setIcon(BitmapFactory.decodeResource(resources, id));
        }

        /**
         * Sets the icon to the bitmap provided.
         * @param bm The bitmap
         */
        public void setIcon(@Nullable Bitmap bm)
        {
            this.icon = bm;
        }

        /**
         * Gets the bitmap used as the icon of the notification.
         */
        Bitmap getIcon()
        {
            return icon;
        }

        /**
         * Returns whether this particular notification can be shown again right away. Notifications that are not
         * spammable put their class on a cooldown once they are hidden.
         *
         * @return Whether this notification can be spammed.
         */
        public boolean isSpammable(){ return true; }

        /**
         * Allows this notification to be shown in the large view and be dismissed by pressing the close button.
         *
         * @return true if this notification should be large, false otherwise.
         */
        public boolean isLarge(){ return false; }

        /**
         * Retrieves the message to be displayed.
         *
         * @return the message to display.
         */
        public abstract CharSequence getText();

        /**
         * Retrieves the background color for this notification
         *
         * @return The color to use as a background color to the notification view.
         */
        public int getBackgroundColor()
        {
            return Color.WHITE;
        }

        /**
         * Downloads the avatar and makes it the icon of this notification.
         *
         * @param uri uri of avatar in its current form.
         */
        public void downloadAvatarIcon(@Nullable String uri)
        {
            // The same default avatar covers an empty uri, the loading state and a failure, so a
            // null uri still ends with an icon.
            int defaultAvatarSize = (int) getResources().getDimension(R.dimen.action_notification_small_icon_size);
            int defaultAvatar = R.drawable.action_notification_no_avatar;
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                                                  .showImageForEmptyUri(defaultAvatar)
                                                  .showImageOnLoading(defaultAvatar)
                                                  .showImageOnFail(defaultAvatar)
                                                  .build();
            // No ImageView is bound here. The loader's callbacks draw each delivered image into
            // this notification's icon instead.
            ImageLoader.getInstance().displayImage(uri, new NonViewAware(uri, new ImageSize(defaultAvatarSize, defaultAvatarSize),
                    ViewScaleType.CROP)
            {
                @Override
                public boolean setImageDrawable(@NonNull Drawable drawable)
                {
                    Bitmap bitmap;
                    // A drawable has no pixels to scale, so it is first rendered at its intrinsic
                    // size into a bitmap.
                    bitmap = BitmapUtil.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    makeAvatarFromBitmap(bitmap);
                    // The refresh goes through the view's handler, so the slot ImageViews are
                    // updated on the thread that created the view.
                    handler.post(refreshSlotsRunnable);
                    return super.setImageDrawable(drawable);
                }

                @Override
                public boolean setImageBitmap(@NonNull Bitmap bitmap)
                {
                    makeAvatarFromBitmap(bitmap);
                    handler.post(refreshSlotsRunnable);
                    return super.setImageBitmap(bitmap);
                }
            }, options);
        }

        /**
         * Draws the bitmap as a round, bordered avatar into the icon of this notification.
         *
         * @param bitmap bitmap to make an avatar out of
         */
        public void makeAvatarFromBitmap(@NonNull Bitmap bitmap)
        {
            // iconSize is filled in by the first layout pass from slot 0's ImageView. An icon that
            // already exists is drawn over in place and keeps its size.
            if (icon == null)
            {
                // Before the first layout pass, the small icon dimension stands in for iconSize.
                int defaultSize = (int) getResources().getDimension(R.dimen.action_notification_small_icon_size);
                Point size = iconSize != null ? iconSize : new Point(defaultSize, defaultSize);
                icon = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(icon);
            // The avatar is stretched to the full icon, even a non-square one. The circle below
            // uses only the shorter side.
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, icon.getWidth(), icon.getHeight(), true);
            BitmapShader shader = new BitmapShader(resizedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setShader(shader);
            Paint clearPaint = new Paint();
            clearPaint.setColor(Color.WHITE);
            clearPaint.setStyle(Paint.Style.FILL);
            Paint borderPaint = new Paint();
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setAntiAlias(true);

            // For example, a 48x40 icon with borderWidth 2 gives overlayDimen 40, x offset 4 and y
            // offset 0. rectF is then (5,1,43,39), and the border circle has radius 19 centred at
            // (24,20). The stroke spans 18..20 and stays inside the 40 square.
            float overlayDimen = Math.min(icon.getWidth(), icon.getHeight());
            float xCircleOffset = (icon.getWidth() - overlayDimen) / 2f;
            float yCircleOffset = (icon.getHeight() - overlayDimen) / 2f;

            RectF rectF = new RectF(xCircleOffset + borderWidth / 2f,
                    yCircleOffset + borderWidth / 2f,
                    xCircleOffset + overlayDimen - borderWidth / 2f,
                    yCircleOffset + overlayDimen - borderWidth / 2f);
            // The white fill comes first, so transparent avatar pixels show white inside the
            // circle.
            canvas.drawRoundRect(rectF,
                    overlayDimen / 2f,
                    overlayDimen / 2f,
                    clearPaint);
            canvas.drawRoundRect(rectF,
                    overlayDimen / 2f,
                    overlayDimen / 2f,
                    paint);
            // The border is drawn last so it sits over the edge of the image.
            canvas.drawCircle(rectF.centerX(), rectF.centerY(),
                    (overlayDimen - borderPaint.getStrokeWidth()) / 2f,
                    borderPaint);
        }
    }

    /**
     * A class implements this if it requires the uri of the avatar to display.
     */
    public interface AvatarUriUpdatable
    {
        void updateAvatar(@Nullable String uri);
    }

    /**
     * Aggregatable notifications must implement these methods.
     *
     * The two methods required (get distinct identifier, set number of actions stacked) allow for this class to decide
     * whether to stack the actions or display them as different.
     *
     */
    public interface Aggregatable
    {
        /**
         * Get the uid distinguishing between unique aggregatable notifications, so when showing them, they don't
         * stack in a bad way.
         */
        int getAggregationIconUid();

        /**
         * Sets the number of additional actions that the {@link ActionNotification} represents in its text. This is
         * called on the {@link ActionNotification} being displayed, before its {@link ActionNotification#getText()}.
         */
        void setAggregationCount(@NonNull Resources resources, int count);
    }

    /**
     * Click listener for when anything is touched. If you care about what is being clicked, check what is being
     * displayed.
     */
    public interface OnActionNotificationClickListener
    {
        void onNotificationClicked(ActionNotification notification);
    }
    //</editor-fold>

    //<editor-fold desc="Member Variables">
    final private static long DELAY_MS = 3000, SPAM_COOLDOWN_MS = 5000;
    /**
     * Slots are filled from index 0 upward. When slot i fills, slots 0..i-1 and the text slide
     * right by iconStep.
     */
    private List<NotificationSlot> slots = new ArrayList<>();
    /**
     * Selection scans the whole queue, so a later entry can show before earlier ones that are on
     * cooldown or of another class.
     */
    private Queue<ActionNotification> pendingNotifications = new LinkedList<>();
    private float borderWidth;
    private int borderColor;
    private Handler handler;
    private Point iconSize;
    /**
     * This is the distance between neighbouring avatars: icon size minus overlap. For example, 40
     * - 8 = 32.
     */
    private int iconStep;

    //Small icon related objects
    @VisibleForTesting
    protected View mNotificationViewSmall;
    private TextView smallTextView;

    class NotificationSlot
    {
        /**
         * Tracks how far this slot's fill animation has run, from 0 to iconStep. The animator's
         * absolute values are turned into per-frame deltas against it.
         */
        public int iconOffset; //The current animated offset of the slot.
        public ImageView imageView;
        public ActionNotification notification;

        public NotificationSlot(@NonNull ImageView imageView, int iconOffset)
        {
            this.imageView = imageView;
            this.iconOffset = iconOffset;
        }

        public void setNotification(@Nullable ActionNotification notification)
        {
            this.notification = notification;
        }

        /**
         * A null notification leaves the current image untouched. Only resetDisplay clears it.
         */
        public void refreshImage()
        {
            if (notification != null)
            {
                imageView.setImageBitmap(notification.getIcon());
            }
        }
    }

    /**
     * Maps a class to the currentTimeMillis value at which it may show again. Insertion order
     * decides which entry the expiry code looks at first.
     */
    @VisibleForTesting
    protected Map<Class<? extends ActionNotification>, Long> mNonSpammableReadyAt = new LinkedHashMap<>();

    /**
     * Null when nothing is shown. While aggregating, it stays the first notification of the group.
     */
    @VisibleForTesting
    protected ActionNotification mNotificationBeingDisplayed;

    //Large icon related objects
    @VisibleForTesting
    protected View mNotificationViewLarge;
    private ImageView largeIconView;
    private TextView largeTextView;
    private @Nullable
    OnActionNotificationClickListener clickListener;
    //</editor-fold>

    //<editor-fold desc="Runnables">
    private Runnable showSmallRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Only small notifications auto-hide. A large one stays until its close button is
            // pressed.
            if (mNotificationBeingDisplayed != null && !mNotificationBeingDisplayed.isLarge())
            {
                //Hides the small notification if it is still displayed.
                show(mNotificationViewSmall, false);
            }
        }
    };
    private Runnable refreshSlotsRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            for (NotificationSlot slot : slots)
            {
                slot.refreshImage();
            }
        }
    };
    private Runnable expireSpamRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Each run clears the earliest inserted cooldown if it has passed, then retries the
            // pending queue.
            if (mNonSpammableReadyAt != null && mNonSpammableReadyAt.size() > 0)
            {
                Class key = mNonSpammableReadyAt.entrySet().iterator().next().getKey();
                if (mNonSpammableReadyAt.get(key) <= System.currentTimeMillis())
                {
                    mNonSpammableReadyAt.remove(key);
                }
                showNextNotification();
            }
        }
    };
    //</editor-fold>

    private int aggregationCount = 0;

    public BbActionNotificationView(Context context)
    {
        super(context);
        init(context);
    }

    public BbActionNotificationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public BbActionNotificationView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sets up our structures and inflate the ui so we have a persistent view.
     */
    private void init(Context context)
    {
        // The handler is bound to the constructing thread's looper. Auto-hide, cooldown expiry and
        // slot refreshes all run there.
        handler = new Handler();

        float slotOverlap = context.getResources().getDimension(R.dimen.action_notification_small_icon_overlay);
        // For example, a 40px icon with 8px overlap gives an iconStep of 32.
        iconStep = (int) (context.getResources().getDimension(R.dimen.action_notification_small_icon_size) - slotOverlap);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.collab_activity_notification_view, this);

        mNotificationViewSmall = findViewById(R.id.notification_small); //The small notification view.
        mNotificationViewSmall.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (clickListener != null)
                {
                    // For an aggregated group this is the first notification of the group.
                    clickListener.onNotificationClicked(mNotificationBeingDisplayed);
                }
            }
        });
        slots.add(new NotificationSlot((ImageView) findViewById(R.id.notification_small_image0), 0));
        slots.add(new NotificationSlot((ImageView) findViewById(R.id.notification_small_image1), 0));
        slots.add(new NotificationSlot((ImageView) findViewById(R.id.notification_small_image2), 0));
        smallTextView = (TextView) findViewById(R.id.notification_small_text_view);

        mNotificationViewLarge = findViewById(R.id.notification_large); //The large notification view.
        mNotificationViewLarge.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (clickListener != null)
                {
                    clickListener.onNotificationClicked(mNotificationBeingDisplayed);
                }
            }
        });
        largeIconView = (ImageView) findViewById(R.id.notification_large_icon);
        largeTextView = (TextView) findViewById(R.id.notification_large_text_view);
        mNotificationViewLarge.findViewById(R.id.notification_large_close).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The queue resumes from the slide-up's end callback, after resetDisplay has
                // cleared the large notification.
                show(mNotificationViewLarge, false);
                showNextNotification();
            }
        });

        // Runs once, after the first layout, when view heights and slot 0's size are known.
        // iconSize stays null until then.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // removeOnGlobalLayoutListener exists from API 16. Older releases only have the
                // deprecated name.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
                {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                else
                {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // Each view is parked one height above its place, so the slide-down can animate
                // translationY to 0.
                mNotificationViewSmall.setTranslationY(-mNotificationViewSmall.getHeight());
                mNotificationViewLarge.setTranslationY(-mNotificationViewLarge.getHeight());

                //This assumes first imagview is valid
                iconSize = new Point(slots.get(0).imageView.getWidth(), slots.get(0).imageView.getHeight());
            }
        });

        borderWidth = getResources().getDimension(R.dimen.action_notification_small_avatar_border_width);
        borderColor = getResources().getColor(R.color.collab_middle_grey);
    }

    /**
     * Removes all {@link ActionNotification}s that the view is currently showing.
     */
    public void clearAllNotifications()
    {
        // The queue is emptied before the hide, so the slide-up's end callback finds nothing to
        // show.
        pendingNotifications.clear();
        if (mNotificationBeingDisplayed != null)
        {
            if (mNotificationBeingDisplayed.isLarge())
            {
                show(mNotificationViewLarge, false);
            }
            else
            {
                show(mNotificationViewSmall, false);
            }
        }
        // Drops the pending auto-hide and cooldown expiry along with the recorded cooldowns.
        handler.removeCallbacks(showSmallRunnable);
        handler.removeCallbacks(expireSpamRunnable);
        mNonSpammableReadyAt.clear();
    }

    /**
     * Set a listener for clicking any of the notification views.
     */
    public void setOnNotificationCLickListener(@Nullable OnActionNotificationClickListener listener)
    {
        this.clickListener = listener;
    }

    /**
     * An animation wrapper that slides the notification view up/down
     *
     * @param v The view to slide
     * @param slideDown true to slide down, false to slide up.
     */
    @VisibleForTesting
    protected void show(@NonNull final View v, boolean slideDown)
    {
        ValueAnimator anim;
        if (slideDown)
        {
            v.setVisibility(VISIBLE);
            anim = ObjectAnimator.ofFloat(v, "translationY", 0f).setDuration(200);
            anim.removeAllListeners();
            // The announcement reads the current text, so callers set the text before sliding
            // down.
            AccessibilityUtil.announceText(v, getCurrentMsg());
        }
        else
        {
            // On end the state is reset before the queue runs. The next pick then sees no
            // displayed notification, so any class may show.
            anim = ObjectAnimator.ofFloat(v, "translationY", -v.getHeight()).setDuration(200);
            anim.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    super.onAnimationEnd(animation);
                    resetDisplay();
                    v.setVisibility(INVISIBLE);
                    showNextNotification();
                }
            });
        }
        anim.start();
    }

    /**
     * Resets the notification's text, icons, padding and icon positions, and puts a non spammable notification's
     * class on cooldown.
     */
    private void resetDisplay()
    {
        // The cooldown starts when the notification is hidden, not when it is shown.
        if (mNotificationBeingDisplayed != null && !mNotificationBeingDisplayed.isSpammable())
        {
            mNonSpammableReadyAt.put(mNotificationBeingDisplayed.getClass(), System.currentTimeMillis() + SPAM_COOLDOWN_MS);
            handler.postDelayed(expireSpamRunnable, SPAM_COOLDOWN_MS);
        }
        mNotificationBeingDisplayed = null;
        showText("", false);
        showText("", true);
        aggregationCount = 0;

        for (NotificationSlot slot : slots)
        {
            // Slots without a drawable are already at rest and keep their state.
            if (slot.imageView != null && slot.imageView.getDrawable() != null)
            {
                slot.imageView.setTranslationX(0);
                slot.iconOffset = 0;
                slot.imageView.setImageDrawable(null);
                slot.setNotification(null);
            }
        }

        smallTextView.setTranslationX(0);
        // Zeroes the right padding that aggregation grew by iconStep per added icon.
        smallTextView.setPadding(smallTextView.getPaddingLeft(), smallTextView.getPaddingTop(),
                0, smallTextView.getPaddingBottom());

        for (Map.Entry<Class<? extends ActionNotification>, Long> entry : mNonSpammableReadyAt.entrySet())
        {
            // The remaining cooldown is floored at 0. For example, ready at 10000 with now at 7000
            // leaves 3000.
            long msLeft = Math.max(0, entry.getValue() - System.currentTimeMillis());
            if (msLeft <= 0)
            {
                // Removing inside the for-each works only because the loop breaks before the
                // iterator advances again.
                mNonSpammableReadyAt.remove(entry.getKey());
            }
            handler.removeCallbacks(showSmallRunnable);
            handler.postDelayed(showSmallRunnable, msLeft);
            break;
        }
    }

    /**
     * Shifts the slots at [index .. 0] by the given amount. Recursive method.
     */
    private void shiftSlots(int index, int amount)
    {
        // Recursion depth is bounded by the slot count. It stops at the first missing slot or
        // ImageView.
        if (index >= 0 && slots.size() > index)
        {
            NotificationSlot slot = slots.get(index);
            if (slot != null && slot.imageView != null)
            {
                slot.imageView.setTranslationX(slot.imageView.getTranslationX() + amount);
                shiftSlots(index - 1, amount);
            }
        }
    }

    /**
     * Sets the icon to the notification specified. If the notification is an aggregatable type, it fills the first
     *  empty slot and the earlier icons and the text are shifted to the right, unless an earlier slot already shows
     *  the same aggregation icon.
     *
     * @param notification A notification, which can be null to allow for icons to disappear.
     * @param isLarge Whether the large or small icon/imageview is to be set.
     */
    private void showIcon(@Nullable ActionNotification notification, boolean isLarge)
    {
        if (isLarge)
        {
            // A null notification clears the large icon.
            largeIconView.setImageBitmap(notification == null ? null : notification.getIcon());
        }
        else
        {
            // When every slot is full, no icon is added and nothing shifts.
            if (notification instanceof Aggregatable)
            {
                for (int i = 0; i < slots.size(); i++)
                {
                    //Use the first empty slot.
                    if (slots.get(i).imageView != null && slots.get(i).imageView.getDrawable() == null)
                    {
                        //Don't allow duplicate same-aggregation icons to be shown
                        for (int j = 0; j < i; j++)
                        {
                            // Earlier slots are filled only while the display shows this same
                            // class, so their notifications are Aggregatable too.
                            if (((Aggregatable) notification).getAggregationIconUid() == ((Aggregatable)slots.get(j).notification)
                                    .getAggregationIconUid())
                            {
                                // Each uid appears at most once, and a duplicate fills no slot and
                                // moves nothing.
                                return;
                            }
                        }
                        slots.get(i).setNotification(notification);
                        slots.get(i).refreshImage();

                        //Animate the earlier slots and the text to the right.
                        if (i > 0)
                        {
                            // Per frame, the shift is the animated value minus iconOffset. For
                            // example, values 0, 10, 25, 32 with iconStep 32 shift by 10, 15 and
                            // 7, totalling 32. The text's right padding also grows by iconStep per
                            // filled slot.
                            ValueAnimator anim = ValueAnimator.ofInt(0, iconStep);
                            anim.setDuration(250);
                            final int slotIndex = i;
                            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                            {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation)
                                {
                                    int offsetAmount = ((int)animation.getAnimatedValue() - slots.get(slotIndex).iconOffset);
                                    slots.get(slotIndex).iconOffset = (int) animation.getAnimatedValue();
                                    shiftSlots(slotIndex - 1, offsetAmount);
                                    //Shift over text by adding to it.
                                    smallTextView.setTranslationX(smallTextView.getTranslationX() + offsetAmount);
                                }
                            });
                            anim.start();
                            //Add padding for the text.
                            smallTextView.setPadding(smallTextView.getPaddingLeft(), smallTextView.getPaddingTop(),
                                    smallTextView.getPaddingRight() + iconStep, smallTextView.getPaddingBottom());
                        }
                        // At most one slot is filled per call.
                        break;
                    }
                }
            }
            else
            {
                //Non-aggregatable notifications use the first slot.
                slots.get(0).setNotification(notification);
                // A null notification leaves slot 0's image as it was, because refreshImage skips
                // null.
                slots.get(0).refreshImage();
            }
        }
    }

    private void showText(@Nullable CharSequence text, boolean isLarge)
    {
        if(isLarge)
        {
            largeTextView.setText(text);
        }
        else
        {
            smallTextView.setText(text);
        }
    }

    private void showBackground(int color, boolean isLarge)
    {
        if (isLarge)
        {
            mNotificationViewLarge.setBackgroundColor(color);
        }
        else
        {
            mNotificationViewSmall.setBackgroundColor(color);
        }
    }

    /**
     * Push a notification into the pending notifications queue, and prepare and show it if there are currently
     * no displayed notifications.
     *
     * @param notification The notification to show.
     */
    public void pushNotification(@NonNull ActionNotification notification)
    {
        // Every notification is queued first, so even one shown at once passes the same selection
        // rules.
        pendingNotifications.add(notification);
        showNextNotification();
    }

    /**
     * Checks whether a candidate's class is off its spam cooldown, clearing the cooldown once it has passed.
     *
     * @param candidate The {@link ActionNotification} candidate that is in the pending queue that you are
     *                  about to show.
     * @return True if the candidate is ready to be displayed, false if it is on spam cooldown.
     */
    private boolean isReadyToDisplay(@NonNull ActionNotification candidate)
    {
        boolean isNotificationDisplayable = true;
        // Also deletes a cooldown that has passed. At exactly the ready time the class is still
        // blocked, because the comparison is strict.
        if (mNonSpammableReadyAt.containsKey(candidate.getClass()))
        {
            if (mNonSpammableReadyAt.get(candidate.getClass()) < System.currentTimeMillis())
            {
                mNonSpammableReadyAt.remove(candidate.getClass());
            }
            else
            {
                isNotificationDisplayable = false;
            }
        }
        return isNotificationDisplayable;
    }

    private boolean isShowing(@NonNull View view)
    {
        // Visibility turns INVISIBLE only when the slide-up ends, so this stays true while the
        // view is hiding.
        return mNotificationBeingDisplayed != null && view.getVisibility() == VISIBLE;
    }

    /**
     * Iterate through the pending notifications queue to find one that is displayable, and if it exists, remove it
     * from the pending queue and display it. Only displays a new notification if the view is not currently showing
     * a large notification, if the candidate is not on spam cooldown (see {@link #isReadyToDisplay(ActionNotification)}),
     * and if the candidate is the same notification type if the view is currently showing a notification.
     */
    private boolean showNextNotification()
    {
        //Only show a new notification when it isn't large being displayed
        if (mNotificationBeingDisplayed == null || !mNotificationBeingDisplayed.isLarge())
        {
            ActionNotification toDisplay = null;
            // Takes the first eligible entry in queue order. While something is displayed, only
            // candidates of its class qualify and the rest wait for it to hide.
            for (ActionNotification candidate : pendingNotifications)
            {
                //Only display duplicates if the notification being displayed is the same class as the candidate.
                if (isReadyToDisplay(candidate)
                        && (mNotificationBeingDisplayed == null
                        || candidate.getClass() == mNotificationBeingDisplayed.getClass()))
                {
                    toDisplay = candidate;
                    break;
                }
            }

            if (toDisplay != null)
            {
                pendingNotifications.remove(toDisplay);

                // The display is reset unless a small view of the same Aggregatable class is
                // showing. isShowing is false whenever nothing is displayed, so getClass is never
                // reached on null.
                if ((!isShowing(mNotificationViewSmall)
                        || toDisplay.getClass() != mNotificationBeingDisplayed.getClass()
                        || !(toDisplay instanceof Aggregatable))
                        && !toDisplay.toBeCleared())
                {
                    resetDisplay();
                }

                // A to-be-cleared notification is never displayed. It hides the current small view
                // at once, and the hide's end callback continues the queue.
                if (!toDisplay.toBeCleared())
                {
                    ActionNotification incoming = toDisplay;
                    if (mNotificationBeingDisplayed == null)
                    {
                        mNotificationBeingDisplayed = toDisplay;
                    }
                    else
                    {
                        //For use when setting the aggregating text.
                        toDisplay = mNotificationBeingDisplayed;
                        // Counts notifications absorbed into the displayed one. resetDisplay sets
                        // it back to 0.
                        aggregationCount++;
                    }
                    // The count is set before getText, because the Aggregatable contract lets the
                    // text depend on it.
                    showIcon(incoming, toDisplay.isLarge());
                    if (toDisplay instanceof Aggregatable)
                    {
                        ((Aggregatable) toDisplay).setAggregationCount(getResources(), aggregationCount);
                    }
                    showText(toDisplay.getText(), toDisplay.isLarge());
                    showBackground(toDisplay.getBackgroundColor(), toDisplay.isLarge());


                    // Each show or aggregation restarts the 3000 ms auto-hide, so a steady stream
                    // keeps the small view up.
                    handler.removeCallbacks(showSmallRunnable);
                    handler.postDelayed(showSmallRunnable, DELAY_MS);

                    show(toDisplay.isLarge() ? mNotificationViewLarge : mNotificationViewSmall, true);
                }
                else
                {
                    handler.removeCallbacks(showSmallRunnable);
                    handler.post(showSmallRunnable);
                }
            }

            // Repeats until no entry is eligible. Each pass removes one entry, so depth is at most
            // the queue size.
            return toDisplay != null && showNextNotification();
        }
        // The queue waits while a large notification is displayed.
        return false;
    }

    /**
     * Gets the current message being displayed at the moment during an announcement for accessibility.
     */
    private String getCurrentMsg()
    {
        // Small text is preferred. resetDisplay blanks both views, so the one just filled supplies
        // the message.
        String msg = smallTextView.getText().toString();
        return StringUtil.isEmpty(msg) ? largeTextView.getText().toString() : msg;
    }
}
