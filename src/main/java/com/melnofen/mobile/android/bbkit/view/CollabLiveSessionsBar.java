/*
 * Shows a collapsible bar listing a course's live collaboration sessions above a target ViewGroup.
 * initViews inflates the bar layout against the target's parent without attaching it and caches
 * its child views. show fills the count pill and a ViewPager adapter, sizes the pager, collapses
 * the list, then posts revealCollabBar to the target. Revealing adds the bar to the parent at
 * index 0, waits until it has a measured height, then moves it inside the target; slideOut and
 * resetTargetParentView undo that. Clicks on the count header toggle the list, and the back and
 * next controls page through it while PageChangeListener recolors them.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;

public class CollabLiveSessionsBar implements View.OnClickListener {
    /**
     * Parent of targetView; the bar is first added here at index 0, and slideOut returns it here.
     */
    public ViewGroup targetViewParent;
    public ViewGroup collabBarView;
    public ConstraintLayout collabList;
    public View dropDownArrow;
    /**
     * The container the bar ends up inside; it keeps its previous value when initViews receives a
     * view that is not a ViewGroup.
     */
    public ViewGroup targetView;
    public ViewPager listPager;
    public CourseCollabLiveSessions sessions;
    public BbKitGradePillView liveCountPill;
    public Animation expandAnimation;
    public ConstraintLayout navigateLayout;
    public BbKitTextView navigateBackText;
    public ImageView navigateBackIcon;
    public BbKitTextView navigateNextText;
    public ImageView navigateNextIcon;
    public FragmentActivity activity;
    public CollabLiveSessionsJoinListener joinListener;
    /**
     * A single shared instance lets show remove it before adding it again, so it stays registered
     * once however often show runs.
     */
    private final PageChangeListener pageChangeListener = new PageChangeListener();

    /**
     * The view fields are set only when primaryView is a ViewGroup with a ViewGroup parent;
     * otherwise they stay null until show passes such a view.
     */
    public CollabLiveSessionsBar(@NonNull View primaryView, FragmentActivity activity) {
        initViews(primaryView, activity);
    }

    /**
     * join listener to forward join request
     */
    public interface CollabLiveSessionsJoinListener {
        void onCollabJoin(String sessionId);
    }

    public final void initViews(View primaryView, FragmentActivity activity) {
        this.activity = activity;
        if (primaryView instanceof ViewGroup) {
            targetView = (ViewGroup) primaryView;
        }

        if (targetView != null) {
            if (targetView.getParent() instanceof ViewGroup) {
                targetViewParent = (ViewGroup) targetView.getParent();

                // attachToRoot is false, so the parent only supplies layout params; the bar enters
                // the hierarchy later, in revealCollabBar.
                collabBarView = (ViewGroup) LayoutInflater.from(primaryView.getContext()).inflate(R.layout.bbkit_collab_live_bar, targetViewParent, false);
                ConstraintLayout liveCountView = collabBarView.findViewById(R.id.collab_live_sessions);
                ConstraintLayout liveSection = collabBarView.findViewById(R.id.main_layout);
                collabList = collabBarView.findViewById(R.id.cn_collab_list);
                dropDownArrow = collabBarView.findViewById(R.id.collab_drop_down);

                // The live-count header, the back control and the next control share this object
                // as listener, and onClick tells them apart by id.
                liveCountView.setOnClickListener(this);

                navigateLayout = collabBarView.findViewById(R.id.collab_list_navigate);
                navigateBackText = collabBarView.findViewById(R.id.tv_navigate_back);
                navigateBackIcon = collabBarView.findViewById(R.id.iv_navigate_back);
                navigateNextText = collabBarView.findViewById(R.id.tv_navigate_next);
                navigateNextIcon = collabBarView.findViewById(R.id.iv_navigate_next);
                liveCountPill = collabBarView.findViewById(R.id.live_count);

                listPager = collabBarView.findViewById(R.id.vp_collab_live_list);
                View navigateNext = collabBarView.findViewById(R.id.collab_list_next);
                navigateNext.setOnClickListener(this);
                View navigateBack = collabBarView.findViewById(R.id.collab_list_back);
                navigateBack.setOnClickListener(this);

                // Loaded once per inflation and replayed each time the list expands.
                expandAnimation = AnimationUtils.loadAnimation(collabBarView.getContext(), R.anim.bounce);
            }
        }
    }

    /**
     * pagerHeight is in dp and converted to pixels with the target's context; show passes 70, 140
     * or 210.
     */
    public final void setPagerHeight(int pagerHeight) {
        ViewGroup.LayoutParams layoutParams = listPager.getLayoutParams();
        layoutParams.height = PixelUtil.getPXFromDIP(targetView.getContext(), pagerHeight);
        listPager.setLayoutParams(layoutParams);
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Page 0 greys the back control and the last page greys next. With a single page the
            // first branch wins, so back is grey and next stays white. The adapter read in the
            // next branch is set by show, which is also where this listener is registered.
            if (position == 0) {
                setNavigateColors(R.color.bbkit_middle_grey, R.color.bbkit_white);
            } else if (position >= listPager.getAdapter().getCount() - 1) {
                setNavigateColors(R.color.bbkit_white, R.color.bbkit_middle_grey);
            } else {
                setNavigateColors(R.color.bbkit_white, R.color.bbkit_white);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
    /**
     * Both arguments are color resource ids resolved through the activity; the text and icon on
     * each side always get the same color.
     */
    public final void setNavigateColors(int backTextColor, int nextTextColor) {
        navigateBackText.setTextColor(ContextCompat.getColor(activity, backTextColor));
        navigateBackIcon.setColorFilter(ContextCompat.getColor(activity, backTextColor));
        navigateNextText.setTextColor(ContextCompat.getColor(activity, nextTextColor));
        navigateNextIcon.setColorFilter(ContextCompat.getColor(activity, nextTextColor));
    }

    /**
     * False before any bar is inflated; a bar left INVISIBLE while it waits for measurement also
     * counts as not showing.
     */
    public boolean isCollabLiveShowing() {
        return collabBarView != null && collabBarView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        // Expanding plays the bounce animation and turns the arrow from 0 to 180 degrees over 300
        // ms; collapsing hides the list at once and turns the arrow back over 200 ms.
        if (v.getId() == R.id.collab_live_sessions) {
            if (collabList.getVisibility() == View.GONE) {
                collabList.startAnimation(expandAnimation);
                collabList.setVisibility(View.VISIBLE);
                rotateArrow(dropDownArrow, 0, 180f, 300);
            } else {
                collabList.setVisibility(View.GONE);
                rotateArrow(dropDownArrow, 180f, 0, 200);
            }
        } else if (v.getId() == R.id.collab_list_back) {
            // Moves one page; onPageSelected then updates the back and next colors.
            listPager.setCurrentItem(listPager.getCurrentItem() - 1);
        } else if (v.getId() == R.id.collab_list_next) {
            listPager.setCurrentItem(listPager.getCurrentItem() + 1);
        }
    }

    /**
     * Collapses the target to zero height and hides the bar; revealCollabBar sets the height back
     * to WRAP_CONTENT on the next show.
     */
    public void resetTargetParentView() {
        ViewGroup.LayoutParams item = targetView.getLayoutParams();
        // The target may have no layout params yet; the layout request below runs either way.
        if (item != null) {
            item.height = 0;
        }
        targetView.requestLayout();

        collabBarView.setVisibility(View.GONE);
    }


    public void rotateArrow(View view, float fromDeg, float toDeg, int duration) {
        // Animates the view's rotation property from fromDeg to toDeg, starting at fromDeg rather
        // than at the view's current angle.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", fromDeg, toDeg);
        anim.setDuration(duration);
        anim.start();
    }



    /**
     * Set the collapse view for CollabLiveSessions
     */
    public void setCollapseCollabLiveSessions() {
        // The guard is needed because these views stay null when initViews did not inflate the
        // bar. The colors are reset to the page-0 state that onPageSelected uses.
        if (collabList != null && dropDownArrow != null) {
            collabList.setVisibility(View.GONE);
            rotateArrow(dropDownArrow, 180f, 0, 200);
            setNavigateColors(R.color.bbkit_middle_grey, R.color.bbkit_white);
        }
    }

    /**
     * Try to show collab live view on top of targetView. Avoid re-adding to parent if already added.
     */
    public void show(View callingView, CourseCollabLiveSessions sessions, FragmentActivity activity, CollabLiveSessionsJoinListener joinListener) {

        // An empty session list does nothing, so any earlier bar and listener are left as they
        // were.
        if (!CollectionUtil.isEmpty(sessions.getCourseCollabSessionItems())) {
            this.joinListener = joinListener;
            if (callingView instanceof ViewGroup) {
                // The old bar is detached first because initViews inflates a new one; otherwise
                // the previous instance would stay in its parent.
                if (collabBarView != null && collabBarView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) collabBarView.getParent()).removeView(collabBarView);
                }
                initViews(callingView, activity);
            }
            this.sessions = sessions;

            liveCountPill.setAppearance(R.style.BBKit_GradePillViewStyle_VverySmall);
            // The session count fills the string's format argument; for example, 4 sessions pass
            // 4.
            String s = targetView.getContext().getResources().getString(R.string.bbkit_live_session_live, sessions.getCourseCollabSessionItems().size());
            liveCountPill.setGrade(new Grade(Grade.GradeType.TEXT, null, null, "#046BF1", s));
            liveCountPill.setTextColor(Color.WHITE);

            // The lambda reads this.joinListener at click time, so joins go to the listener from
            // the latest show call.
            CollabLiveSessionViewPagerAdapter adapter = new CollabLiveSessionViewPagerAdapter(activity.getSupportFragmentManager(), this.sessions.getCourseCollabSessionItems(), this.sessions.getCourseColor(), sessionId -> this.joinListener.onCollabJoin(sessionId));
            listPager.setAdapter(adapter);
            // Removing before adding keeps the shared listener from being registered twice across
            // repeated show calls.
            listPager.removeOnPageChangeListener(pageChangeListener);
            listPager.addOnPageChangeListener(pageChangeListener);

            // One session gets 70 dp, two get 140 dp, and three or more are capped at 210 dp.
            if (this.sessions.getCourseCollabSessionItems().size() == 1) {
                setPagerHeight(70);
            } else if (this.sessions.getCourseCollabSessionItems().size() == 2) {
                setPagerHeight(140);
            } else {
                setPagerHeight(210);
            }
            // The paging controls appear only with more than three sessions; for example, 4
            // sessions show them and 3 hide them.
            if (this.sessions.getCourseCollabSessionItems().size() <= 3) {
                navigateLayout.setVisibility(View.GONE);
            } else {
                navigateLayout.setVisibility(View.VISIBLE);
            }

            // collapse be default.
            setCollapseCollabLiveSessions();

            if (targetView != null) {
                // Posting defers the reveal until the target's message queue runs it, after the
                // current layout work.
                targetView.post(new RevealRunnable());
            }
        }
    }

    /**
     * Runs on layout passes until the bar has a height, then removes itself so it triggers
     * revealCollabBar only once.
     */
    private class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Reveal once the bar has been measured.
            if (collabBarView.getMeasuredHeight() > 0) {
                collabBarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                revealCollabBar(CollabLiveSessionsBar.this);
            }
        }
    }

    /**
     * Adds the bar to the target's parent and, once it is measured, moves it into the target view.
     */
    public static void revealCollabBar(CollabLiveSessionsBar bar) {
        // Logs and returns when no target was resolved.
        if (bar.targetView == null) {
            Logr.error("CollabLiveSessions", "can not show offline view since targetView is null. ");
            return;
        }

        // Add CollabLiveSessions to target if need to.
        if (bar.collabBarView.getParent() != bar.targetViewParent) {
            // A view can have only one parent, and addView throws if the bar still has one, so any
            // other parent gives it up first.
            if (bar.collabBarView.getParent() != null) {
                ((ViewGroup) bar.collabBarView.getParent()).removeView(bar.collabBarView);
            }
            // Index 0 puts the bar first among the parent's children.
            bar.targetViewParent.addView(bar.collabBarView, 0);
        }

        // Target will be not be set on this time.
        bar.collabBarView.setVisibility(View.INVISIBLE);

        // With a measured height, the target wraps its content and both views become visible.
        // Without one, a global layout listener waits and calls this method again once layout
        // gives the bar a height. Setting INVISIBLE above still lets the bar take part in layout,
        // which is what allows it to be measured.
        if (bar.collabBarView.getMeasuredHeight() > 0 ) {
            bar.targetView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bar.targetView.setVisibility(View.VISIBLE);
            bar.collabBarView.setVisibility(View.VISIBLE);
            bar.targetView.requestLayout();

            // The bar was just made VISIBLE, so this check passes and the bar moves from the
            // parent into the target.
            if (bar.isCollabLiveShowing()) {
                // swap when collab live is showing in target parent.
                bar.targetViewParent.removeView(bar.collabBarView);
                bar.targetView.addView(bar.collabBarView);
            }
        }else {
            // bar.new creates the inner callback bound to this specific bar instance.
            bar.collabBarView.getViewTreeObserver().addOnGlobalLayoutListener(bar.new GlobalLayoutCallback());
        }
    }

    private class RevealRunnable implements Runnable {
        @Override
        public void run() {
            revealCollabBar(CollabLiveSessionsBar.this);
        }
    }

    /**
     * Move collab live view out of the target view back into the target's parent.
     */
    public void slideOut() {
        // Acts only when the bar is visible inside the target; it goes back to index 0 of the
        // parent, the spot revealCollabBar first used.
        if (collabBarView.getVisibility() == View.VISIBLE && collabBarView.getParent() == targetView) {
            targetView.removeView(collabBarView);
            targetViewParent.addView(collabBarView, 0);
        }
    }

}
