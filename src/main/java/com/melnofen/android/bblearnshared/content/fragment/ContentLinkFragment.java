/*
 * Shows a web page in a BbWebViewContainer between an animated header and a bar of back, forward,
 * refresh and menu controls. A slide-up menu offers opening the page in an external browser or
 * copying its link. Touches reach processTouch through the container's TouchDelegate: vertical
 * drags move the container between translation 0 (shrunk) and a quarter of the header height
 * (stretched), and synthetic cancel and down events stop or restart the WebView's own scrolling.
 * After the finger lifts, a delayed task animates any in-between position to the nearer end. Page
 * callbacks refresh the control state and are forwarded to an optional outer WebViewListener.
 */
package com.melnofen.android.bblearnshared.content.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.VisibleForTesting;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.view.BbWebViewContainer;
import com.melnofen.android.BbKit.view.WebViewListener;
import com.melnofen.android.bbkit.view.button.BbAnimatedButton;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.content.view.AnimatedWebControlsView;
import com.melnofen.android.bblearnshared.content.view.AnimatedWebHeaderView;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;

public class ContentLinkFragment extends Fragment implements View.OnClickListener, BbWebViewContainer.TouchDelegate, WebViewListener, AnimatedWebControlsView.OnControlsClickedListener, AnimatedWebHeaderView.OnHeaderClickedListener, CallbackCancelable {
    /**
     * Delay before the settle check runs after a lift. If a new touch sets mIsTouch within this
     * time, no settle happens.
     */
    public static final int SCROLL_SETTLER_DELAY = 10; // in milliseconds

    /**
     * Shared by the settle animation, the menu slide and the dimming fade.
     */
    public static final int SETTLING_ANIMATION_DURATION = 200; // in milliseconds

    /**
     * The bundle keys are the constant names, "URL" and "TITLE", as read in onCreate.
     */
    public enum Arguments {
        URL,
        TITLE
    }

    /**
     * STATE_STRETCHED means the container sits at shrunkY with the full header. STATE_SHRUNK means
     * it sits at 0. STATE_SETTLING means anywhere in between, and only that state is animated
     * after a lift.
     */
    public enum AnimationState {
        STATE_STRETCHED,
        STATE_SHRUNK,
        STATE_SETTLING
    }

    protected String mUrl;
    protected String mTitle;
    protected BbWebViewContainer mWebViewContainer;

    private AnimatedWebHeaderView headerView;
    private AnimatedWebControlsView controlsView;
    private ViewGroup menuContainer;
    private View dimmingView;

    private WebViewListener webViewListener;

    private boolean menuVisible;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. While it is set, the control buttons
     * are ignored and the settle task does nothing.
     */
    protected boolean mIsTouch;
    /**
     * Set when a second pointer goes down and cleared when any pointer lifts. While it is set,
     * moves never shift the header.
     */
    private boolean multiTouch;
    private GestureDetector gestureDetector;
    /**
     * Compared with the distance from the down point, in pixels.
     */
    private int touchSlop; // Distance moved before we move the header/control bar

    /**
     * The last-motion values give per-event deltas (dx, dy). The initial-position values give the
     * total travel checked against touchSlop.
     */
    @VisibleForTesting
    protected float mLastMotionX;
    @VisibleForTesting
    protected float mLastMotionY;
    @VisibleForTesting
    protected float mInitialPositionX;
    @VisibleForTesting
    protected float mInitialPositionY;
    /**
     * Replaced on ACTION_POINTER_UP when the tracked finger lifts, so ACTION_MOVE keeps reading a
     * pointer that is still down.
     */
    private int activePointerId = -1; // Only handling 1 ongoing touch at a time; invalid pointer ID is -1
    /**
     * Set whenever a move actually changes the translation, and cleared on lift or when the drag
     * hands control back to the WebView.
     */
    @VisibleForTesting
    protected boolean mIsHeaderMoving;
    /**
     * Matches the stretched translation that onViewCreated applies at start.
     */
    protected AnimationState mAnimationState = AnimationState.STATE_STRETCHED;

    /**
     * Kept so a new drag can strip its listeners and cancel it; otherwise its end callback would
     * overwrite the state the drag sets.
     */
    private Animator settleAnimator;

    /**
     * Instead of trying to re-sequence touch events and determine the type that follows a "up/cancel" event,
     * we simply ignore the next triggered touch event if we consumed a touch event.
     */
    @VisibleForTesting
    protected boolean mIgnoreNextReboundTouchEvent;
    /**
     * Set when a drag that was moving the header reverses at an end state. A synthetic down is
     * then sent to the WebView, and the real ACTION_UP is turned into a cancel for it.
     */
    @VisibleForTesting
    protected boolean mStoppedMoving;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, mUrl and mTitle stay null, onCreateView loads nothing and the header
        // gets a null title.
        final Bundle args = getArguments();
        if (args != null) {
            mUrl = args.getString(Arguments.URL.name());
            mTitle = args.getString(Arguments.TITLE.name());
        }

        final ViewConfiguration configuration = ViewConfiguration.get(getActivity());
        // touchSlop comes from ViewConfiguration, so the threshold scales with screen density.
        touchSlop = configuration.getScaledTouchSlop();
    }

    protected int getLayoutResId() {
        return R.layout.shared_content_link_fragment_layout;
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        // getLayoutResId can be overridden, but a replacement layout must contain all the ids
        // looked up below, or the casts and setters fail.
        ViewGroup parentView = (ViewGroup) inflater.inflate(getLayoutResId(), container, false);
        mWebViewContainer = (BbWebViewContainer) parentView.findViewById(R.id.content_link_webview);
        mWebViewContainer.setWebViewListener(this);
        mWebViewContainer.setTouchCallback(this);

        // Remote debugging of WebView contents is a static, process-wide switch. It is turned on
        // only on KitKat and later, and only for debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mWebViewContainer.getWebView() != null
                    && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        // A URL given before the view exists is loaded here. Later changes go through setUrl.
        if (StringUtil.isNotEmpty(mUrl)) {
            mWebViewContainer.loadUrl(mUrl);
        }

        headerView = (AnimatedWebHeaderView) parentView.findViewById(R.id.content_link_header_layout);
        headerView.setTitleText(mTitle);
        headerView.setOnHeaderClickedListener(this);

        controlsView = (AnimatedWebControlsView) parentView.findViewById(R.id.content_link_control_container);
        controlsView.setOnControlsClickedListener(this);

        menuContainer = (ViewGroup) parentView.findViewById(R.id.content_link_menu_container);

        dimmingView = parentView.findViewById(R.id.content_link_dimming_view);

        BbAnimatedButton openInBrowserButton = (BbAnimatedButton) parentView.findViewById(R.id.content_link_button_open_in_browser);
        openInBrowserButton.setOnClickListener(this);
        BbAnimatedButton copyLinkButton = (BbAnimatedButton) parentView.findViewById(R.id.content_link_button_copy_link);
        copyLinkButton.setOnClickListener(this);
        return parentView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Posted so the code runs after layout, when heights are known. The menu is pushed down by
        // its own height, which is the same hidden offset animateMenu uses, and the dimming starts
        // transparent.
        menuContainer.post(new Runnable() {

            @Override
            public void run() {
                menuContainer.setTranslationY(menuContainer.getHeight());
                dimmingView.setAlpha(0.0f);
            }
        });

        headerView.post(new Runnable() {

            @Override
            public void run() {
                headerView.setPivotY(headerView.getY());
            }
        });

        mWebViewContainer.post(new Runnable() {

            @Override
            public void run() {
                mWebViewContainer.setPivotY(0.0f);
                // Starts the container at the stretched position. processTouch computes shrunkY as
                // the same quarter, but in float.
                mWebViewContainer.setTranslationY(headerView.getHeight() / 4);
            }
        });

        // processTouch feeds every event to this detector, so flings reach the WebView even while
        // the moves themselves are consumed. processTouch ignores the detector's return value.
        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Fling the WebView manually
                mWebViewContainer.getWebView().flingScroll((int) velocityX, (int) -velocityY);
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    @Override
    public void onResume() {
        // Lifecycle calls are forwarded so the WebView pauses and resumes together with the
        // fragment.
        mWebViewContainer.getWebView().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mWebViewContainer.getWebView().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroy web view
        if (mWebViewContainer != null && mWebViewContainer.getWebView() != null) {
            // Once the container is nulled, getWebView returns null and setUrl, blankWebView and
            // the page callbacks skip WebView work.
            mWebViewContainer.getWebView().destroy();
            mWebViewContainer = null;
        }

        super.onDestroy();
    }

    @Override
    public void onCloseClicked() {
        // Closing finishes the host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void onDiscussionClicked() {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Both menu buttons share this listener, and the view id selects the action.
        if (viewId == R.id.content_link_button_copy_link) {
            copyLink();
        } else if (viewId == R.id.content_link_button_open_in_browser) {
            openInBrowser();
        }
    }

    public void setUrl(final String url) {
        // The URL is stored even before the view exists, so onCreateView can load it. When the
        // container already exists, the page loads at once.
        mUrl = url;

        if (StringUtil.isNotEmpty(mUrl) && mWebViewContainer != null) {
            mWebViewContainer.loadUrl(mUrl);
        }
    }

    public void setWebViewListener(final WebViewListener listener) {
        webViewListener = listener;
    }

    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The URL serves as both the clip label and the clip text. mUrl reflects navigation inside
        // the page only after openInBrowser has refreshed it.
        ClipData clip = ClipData.newPlainText(mUrl, mUrl);
        clipboard.setPrimaryClip(clip);
    }

    private void openInBrowser() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Prefers the page the WebView currently shows over the stored URL, and writes it back.
        // Later copies and getUrl calls then return the page the user navigated to.
        if (mWebViewContainer != null && mWebViewContainer.getWebView() != null && mWebViewContainer.getWebView().getUrl() != null) {
            mUrl = mWebViewContainer.getWebView().getUrl();
        }

        intent.setData(Uri.parse(mUrl));
        startActivity(intent);
    }

    @Override
    public void onBack() {
        // Control clicks do nothing while a touch on the web content is in progress. The same
        // guard applies to forward, refresh and the menu.
        if (!mIsTouch) {
            mWebViewContainer.getWebView().goBack();
        }
    }

    @Override
    public void onForward() {
        if (!mIsTouch) {
            mWebViewContainer.getWebView().goForward();
        }
    }

    @Override
    public void onRefresh() {
        if (!mIsTouch) {
            mWebViewContainer.getWebView().reload();
        }
    }

    @Override
    public void onShowMenu() {
        if (!mIsTouch) {
            // Depending on current state, we toggle the menu
            animateMenu(!menuVisible);
        }
    }

    /**
     * Moves the menu in and out of view.
     *
     * @param visible true to make visible; false otherwise
     */
    private void animateMenu(final boolean visible) {
        // menuVisible changes only when the slide ends. A toggle during a slide reads the old
        // value, and a new slide then replaces the running one.
        if (menuVisible != visible) {
            // With a 100 px controls bar and a 300 px menu, showing moves the menu to -50, half
            // the bar's height above its laid-out place, and hiding moves it to 300, fully below.
            // The dimming fades to 0.2 or back to 0.
            int distance = visible ? -controlsView.getHeight() / 2 : menuContainer.getHeight();
            final float targetAlpha = visible ? 0.2f : 0.0f;

            AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(final Animator animation) {
                    dimmingView.animate().alpha(targetAlpha).setDuration(SETTLING_ANIMATION_DURATION).start();
                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    menuVisible = visible;
                }
            };

            // ViewPropertyAnimator keeps one listener, so each call replaces the previous slide's
            // listener.
            menuContainer.animate().translationY(distance).setListener(animatorListenerAdapter).setDuration(SETTLING_ANIMATION_DURATION).start();
        }
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        if (mWebViewContainer != null && mWebViewContainer.getWebView() != null) {
            // Back and forward availability is refreshed at both page start and page finish,
            // because history can change at either point.
            controlsView.setupWebControlState(mWebViewContainer.getWebView().canGoBack(),
                    mWebViewContainer.getWebView().canGoForward());
        }

        if (webViewListener != null) {
            webViewListener.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        if (mWebViewContainer != null && mWebViewContainer.getWebView() != null) {
            controlsView.setupWebControlState(mWebViewContainer.getWebView().canGoBack(),
                    mWebViewContainer.getWebView().canGoForward());
        }

        if (webViewListener != null) {
            webViewListener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        Logr.error("In-app browser error: " + description);

        if (webViewListener != null) {
            webViewListener.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * May be overridden to force pages into the {@link com.melnofen.android.bblearnshared.content.fragment.ContentLinkFragment}
     * even if they were of ssl protocol.
     *
     * @return true to force ssl; false otherwise
     */
    @Override
    public boolean isForceLoadSslPage() {
        // Without an outer listener the answer is false.
        return webViewListener != null ? webViewListener.isForceLoadSslPage() : false;
    }

    @Override
    public boolean interceptWebTouch(final MotionEvent event) {
        // Always requests the touch, so every gesture is offered to processTouch.
        return true;
    }

    @Override
    public boolean processTouch(final MotionEvent event) {
        // Becomes true only when a move past the slop changes or holds the header, or when a
        // rebound move is swallowed. Otherwise it stays false.
        boolean handled = false;
        final float animatedY = mWebViewContainer.getTranslationY();
        // For a 200 px header, shrunkY is 50: the container moves between 0 and 50.
        final float shrunkY = headerView.getHeight() / 4.0f;

        gestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                // After a reversal the WebView was sent a synthetic down, so its gesture is closed
                // with a cancel built from the real up.
                if (mStoppedMoving) {
                    MotionEvent upEvent = MotionEvent.obtain(event);
                    upEvent.setAction(MotionEvent.ACTION_CANCEL);
                    mWebViewContainer.getWebView().onTouchEvent(upEvent);
                    upEvent.recycle();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mIgnoreNextReboundTouchEvent = false;
                mIsHeaderMoving = false;
                mIsTouch = false;

                // Runs after SCROLL_SETTLER_DELAY, using animatedY and shrunkY as captured at the
                // lift. With shrunkY 50, a lift at 20 (below 25) animates to 0 and STATE_SHRUNK,
                // while a lift at 30 animates to 50 and STATE_STRETCHED.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (mAnimationState == AnimationState.STATE_SETTLING && !mIsTouch) {
                            float translationY = shrunkY;
                            AnimationState animationState;

                            // Settling to a consistent state
                            if (animatedY < shrunkY / 2) {
                                translationY = 0.0f;
                                animationState = AnimationState.STATE_SHRUNK;
                            } else {
                                animationState = AnimationState.STATE_STRETCHED;
                            }

                            ObjectAnimator animator = ObjectAnimator.ofFloat(mWebViewContainer, "translationY", translationY);
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                                @Override
                                public void onAnimationUpdate(final ValueAnimator animation) {
                                    // Both values give the same progress from stretched (0) to
                                    // shrunk (1). At y 20 with shrunkY 50: (20-50)/(0-50) = 0.6,
                                    // and 1 - 20/50 = 0.6.
                                    float percentage = (((Float) animation.getAnimatedValue()) - shrunkY) / (0.0f - shrunkY);
                                    controlsView.updateLayout(percentage, true);
                                    percentage = 1.0f - (Float) animation.getAnimatedValue() / shrunkY;
                                    headerView.updateLayout(percentage);
                                }
                            });
                            final AnimationState finalAnimationState = animationState;
                            animator.addListener(new AnimatorListenerAdapter() {

                                @Override
                                public void onAnimationEnd(final Animator animation) {
                                    // The state is committed only at the end. A drag that strips
                                    // listeners and cancels this animator leaves the state set by
                                    // the drag.
                                    mAnimationState = finalAnimationState;
                                }
                            });
                            animator.setDuration(SETTLING_ANIMATION_DURATION);
                            settleAnimator = animator;
                            animator.start();
                        }
                    }
                }, SCROLL_SETTLER_DELAY);
                break;

            case MotionEvent.ACTION_DOWN:
                mIsTouch = true;
                mLastMotionX = event.getX();
                mInitialPositionX = mLastMotionX;
                mLastMotionY = event.getY();
                mInitialPositionY = mLastMotionY;
                // The first finger becomes the tracked pointer for ACTION_MOVE.
                activePointerId = event.getPointerId(0);

                // Touch started anywhere: menu is immediately dismissed
                if (menuVisible) {
                    // Any new touch hides an open menu.
                    animateMenu(false);
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;

            case MotionEvent.ACTION_POINTER_UP: {
                multiTouch = false;
                // Index of the lifting pointer. If it is the tracked one, tracking moves to index
                // 1 when index 0 lifts, and to index 0 otherwise.
                final int activeIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int activePointerId = event.getPointerId(activeIndex);
                if (activePointerId == this.activePointerId) {
                    this.activePointerId = event.getPointerId(activeIndex == 0 ? 1 : 0);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex = event.findPointerIndex(activePointerId);
                final float currentX = event.getX(pointerIndex);
                final float currentY = event.getY(pointerIndex);
                // dx and dy are measured from the previous event. deltaX, below, is measured from
                // the down point.
                final float dx = currentX - mLastMotionX;
                final float dy = currentY - mLastMotionY;
                mLastMotionX = currentX;
                mLastMotionY = currentY;

                if (!multiTouch) {
                    // Every header move sets this flag, so the next move is swallowed as handled
                    // and never shifts the header again.
                    if (mIgnoreNextReboundTouchEvent) {
                        /**
                         * To handle rapid scrolls, whenever a touch begins and ends (really any) we ignore
                         * the next event and performs default behavior (consumes the event in this case).
                         */
                        mIgnoreNextReboundTouchEvent = false;
                        handled = true;
                        break;
                    }
                    float deltaX = currentX - mInitialPositionX;
                    // With slop 16, dx 5, dy 2 and deltaX 20, the move counts as horizontal and is
                    // left unhandled for the WebView.
                    if (Math.abs(dx) > Math.abs(dy) && Math.abs(deltaX) >= touchSlop) {
                        // They may still be trying to horizontally swipe
                        break;
                    }

                    // The header reacts only once vertical travel from the down point reaches the
                    // slop.
                    if (Math.abs(currentY - mInitialPositionY) >= touchSlop) {
                        float translationY = animatedY;
                        mStoppedMoving = false;

                        switch (mAnimationState) {
                            case STATE_SETTLING:
                                // In between, dy is applied and the result is clamped to [0,
                                // shrunkY], with a switch to the end state at the limit. With
                                // shrunkY 50, y 10 and dy -15, the result is -5, which clamps to 0
                                // and STATE_SHRUNK.
                                translationY += dy;

                                if (dy < 0.0f) {
                                    // Scrolling up in the WebView
                                    if (translationY <= 0.0f) {
                                        mAnimationState = AnimationState.STATE_SHRUNK;
                                        translationY = 0.0f;
                                    }
                                } else if (dy > 0.0f) {
                                    // Scrolling down in the WebView
                                    if (translationY >= shrunkY) {
                                        mAnimationState = AnimationState.STATE_STRETCHED;
                                        translationY = shrunkY;
                                    }
                                }
                                break;

                            case STATE_SHRUNK:
                                // When shrunk, only downward finger motion pulls the header out.
                                // Moving past shrunkY snaps to stretched.
                                if (dy > 0.0f) {
                                    // Scrolling down in the WebView
                                    if (translationY + dy >= shrunkY) {
                                        mAnimationState = AnimationState.STATE_STRETCHED;
                                        translationY = shrunkY;
                                    } else {
                                        translationY += dy;
                                        mAnimationState = AnimationState.STATE_SETTLING;
                                    }
                                } else {
                                    // An upward move returns unhandled so the WebView scrolls,
                                    // unless this drag had been moving the header. In that case
                                    // the drag is marked as stopped so the WebView gets its
                                    // gesture back.
                                    if (mIsHeaderMoving) {
                                        mStoppedMoving = true;
                                    } else {
                                        return handled;
                                    }
                                }
                                break;

                            case STATE_STRETCHED:
                                // Mirror of the shrunk case: when stretched, upward motion hides
                                // the header, snapping to 0 at the limit.
                                if (dy < 0.0f) {
                                    // Scrolling up in the WebView
                                    if (translationY + dy <= 0.0f) {
                                        mAnimationState = AnimationState.STATE_SHRUNK;
                                        translationY = 0.0f;
                                    } else {
                                        translationY += dy;
                                        mAnimationState = AnimationState.STATE_SETTLING;
                                    }
                                } else {
                                    if (mIsHeaderMoving) {
                                        mStoppedMoving = true;
                                    } else {
                                        return handled;
                                    }
                                }
                                break;
                        }

                        // Running animations are cancelled so they do not fight the drag. The
                        // settle animator's listeners go first, so its end does not reset
                        // mAnimationState.
                        mWebViewContainer.animate().cancel();
                        if (settleAnimator != null) {
                            settleAnimator.removeAllListeners();
                            settleAnimator.cancel();
                        }
                        headerView.animate().cancel();
                        controlsView.animate().cancel();

                        // The WebView's gesture is cancelled so it does not scroll while the
                        // header moves, and the next move is marked for swallowing. With
                        // translationY 30 and shrunkY 50, both bars get percentage 0.4.
                        if (translationY != animatedY) {
                            // Send a synthesized cancel event to the WebView while the header is moving
                            MotionEvent cancelEvent = MotionEvent.obtain(event);
                            cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                            mWebViewContainer.getWebView().onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                            mIsHeaderMoving = true;

                            mIgnoreNextReboundTouchEvent = true;
                            mWebViewContainer.setTranslationY(translationY);
                            float percentage = (translationY - shrunkY) / (0.0f - shrunkY);
                            controlsView.updateLayout(percentage);
                            headerView.updateLayout(percentage);
                        }

                        if (mStoppedMoving) {
                            // A synthetic down at the current point restarts the WebView's
                            // gesture, so it scrolls from here.
                            mIsHeaderMoving = false;
                            MotionEvent downEvent = MotionEvent.obtain(event);
                            downEvent.setAction(MotionEvent.ACTION_DOWN);
                            mWebViewContainer.getWebView().onTouchEvent(downEvent);
                            downEvent.recycle();
                        }

                        handled = true;
                    }
                }

                break;
            }
        }

        return handled;
    }

    /**
     * Access the {@link android.webkit.WebView} contained within the {@link
     * com.melnofen.android.bblearnshared.content.fragment.ContentLinkFragment} so it is possible
     * to, for example, add a {@link android.webkit.DownloadListener}.
     *
     * @return the WebView, if available; null otherwise
     */
    public WebView getWebView() {
        // Returns null after onDestroy, or before onCreateView has run.
        return mWebViewContainer != null ? mWebViewContainer.getWebView() : null;
    }

    /**
     * Loads a blank webpage, which can be used to clear the currently loaded website.
     */
    public void blankWebView() {
        if (getWebView() != null) {
            // Only the WebView content is cleared; mUrl keeps its value for getUrl and copyLink.
            getWebView().loadUrl("about:blank");
        }
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public boolean shouldCancelCallbacks() {
        // Callbacks should be dropped once the fragment is no longer added to an activity or has
        // been detached.
        return !isAdded() || isDetached();
    }
}
