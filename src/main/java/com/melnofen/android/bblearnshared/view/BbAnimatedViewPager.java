/*
 * Wraps an inflated pager layout in a frame and forwards touch events to two sibling page
 * animation views, one on each side. Each constructor builds the same hierarchy through initViews.
 * The X coordinate of each down event is stored, and every later event in the gesture is compared
 * with it to choose which sibling gets the event. Forwarding never changes the intercept result,
 * which always comes from FrameLayout, and enableSiblingAnimation(false) turns forwarding off.
 */
package com.melnofen.android.bblearnshared.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.base.view.BbSiblingPageAnimationView;
import com.melnofen.android.bblearnshared.R;

/**
 * Hosts the sibling animation for a view pager.
 */
public class BbAnimatedViewPager extends FrameLayout
{
    // The left sibling.
    public BbSiblingPageAnimationView m_leftSiblingAnimationView;

    // The right sibling.
    public BbSiblingPageAnimationView m_rightSiblingAnimationView;

    // The X position when user's finger touches the screen.
    public float m_touchDownX;

    // The flag determine if the animation is enabled.
    public boolean m_animationEnabled = true;

    public BbAnimatedViewPager(final Context context)
    {
        super(context);
        initViews();
    }

    public BbAnimatedViewPager(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public BbAnimatedViewPager(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Init the view hierarchy.
     */
    public final void initViews()
    {
        // Inflated with no parent, so the size attributes on the layout's root are not applied;
        // addView below attaches it with the frame's default layout params.
        final View layout = View.inflate(getContext(), R.layout.shared_list_view_pager, null);
        m_leftSiblingAnimationView = (BbSiblingPageAnimationView)layout.findViewById(R.id.left_sibling_animation_view);
        // The left sibling is set to left-to-right and the right sibling to the opposite. This
        // matches onInterceptTouchEvent, which sends rightward moves to the left sibling and
        // leftward moves to the right one.
        m_leftSiblingAnimationView.setLeftToRight(true);
        m_rightSiblingAnimationView = (BbSiblingPageAnimationView)layout.findViewById(R.id.right_sibling_animation_view);
        m_rightSiblingAnimationView.setLeftToRight(false);
        final ViewPager viewPager = (ViewPager)layout.findViewById(R.id.pager);

        addView(layout);
    }

    /**
     * Enables or disables the sibling animation.
     */
    public void enableSiblingAnimation(final boolean enabled)
    {
        // Only turns forwarding on or off. While it is off, m_touchDownX is not updated, so a
        // gesture that starts while disabled leaves the old down position in place.
        m_animationEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event)
    {
        if (m_animationEnabled)
        {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                // This is the reference point for every later event in the gesture until the next
                // ACTION_DOWN.
                m_touchDownX = event.getX();

                // Pass the down event to both sibling page views.
                if (m_rightSiblingAnimationView != null)
                {
                    m_rightSiblingAnimationView.onTouch(event);
                }
                if (m_leftSiblingAnimationView != null)
                {
                    m_leftSiblingAnimationView.onTouch(event);
                }
            }
            else
            {
                // Equal X counts as left-to-right. For example, with a down at 100, a move to 130
                // goes to the left sibling and a move to 80 goes to the right sibling. Up and
                // cancel events also take this path, so only the sibling on the current side sees
                // the end of the gesture.
                final boolean shouldLeftToRight = event.getX() >= m_touchDownX;
                if (!shouldLeftToRight)
                {
                    if (m_rightSiblingAnimationView != null)
                    {
                        m_rightSiblingAnimationView.onTouch(event);
                    }
                }
                if (shouldLeftToRight)
                {
                    if (m_leftSiblingAnimationView != null)
                    {
                        m_leftSiblingAnimationView.onTouch(event);
                    }
                }
            }
        }

        // Forwarding does not change the result, so touch handling by the pager and other children
        // stays as FrameLayout decides.
        return super.onInterceptTouchEvent(event);
    }
}
