/*
 * Drives the tablet layout of a stack of layer views and a side menu: layers either sit expanded
 * at x 0 or fan out to the right of the menu, with deeper layers scaled down and faded. Each
 * transition method builds an AnimatorSet of parallel ObjectAnimators with a
 * PendingAnimationListener. On start the listener sets the conductor state to ANIMATING_IN or
 * ANIMATING_OUT, and on end to EXPANDED or FANNED. openNavigation hands its set to
 * addPendingAnimation. HOSTING_VIEW_WIDTH is assigned in hostingViewCreated, so slide-in and
 * slide-out positions use the width measured there. During a finger drag the layout calls
 * onDragLayer, which either repositions views directly or dismisses the top layer on a fast fling.
 */
package com.melnofen.android.bblearnshared.layer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.melnofen.android.BbFoundation.animation.SingleBounceInterpolator;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbKit.view.BbMenuOptionNavigationTablet;
import com.melnofen.android.bblearnshared.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LayerConductorTablet extends LayerConductor {

    /**
     * Horizontal step in pixels between neighbouring layers when fanned; computeFannedX adds it
     * once per layer index.
     */
    public static int LAYER_FANNED_LEFT_MARGIN;

    /**
     * Width of the layers container, read in hostingViewCreated; it is the off-screen right x that
     * new layers start from and removed layers slide to.
     */
    public static int HOSTING_VIEW_WIDTH;

    /**
     * Width given to the menu list, and the x at which the first fanned layer starts; while layers
     * are expanded the menu is parked at its negative.
     */
    public static int MENU_FANNED_WIDTH;

    /**
     * Cached result of getLayerHeaderView, looked up once from the activity.
     */
    protected View mLayerHeaderView;

    /**
     * Header button that toggles the menu; it stays null until hostingViewCreated finds it, and
     * each use checks for null.
     */
    protected BbMenuOptionNavigationTablet mNavigationButton;

    private LayerConductorTablet() {
    }

    /**
     * Throws when the layer or its container view is null. A layer may supply its own enter
     * animators. Otherwise its container is placed just past the right edge and slid to x 0 by
     * createLayerAnimators, while every other layer animates to the scale and alpha of its index.
     */
    @Override
    public AnimatorSet addLayerAnimation(final Layer layer) {
        AnimatorSet result;

        if (layer != null && layer.getContainerView() != null) {
            View layerContainerView = layer.getContainerView();
            Collection<Animator> assortedAnimatorCollection = layer.getEnterAnimation(layerContainerView);

            if (assortedAnimatorCollection == null) {
                // This must happen before the animators are created, because the slide animator
                // reads the current x as its start value.
                layerContainerView.setX(HOSTING_VIEW_WIDTH);

                assortedAnimatorCollection = new ArrayList<>();
                assortedAnimatorCollection.addAll(createLayerAnimators(layer, false));
            }

            AnimatorSet assortedAnimatorSet = new AnimatorSet();
            assortedAnimatorSet.playTogether(assortedAnimatorCollection);
            assortedAnimatorSet.addListener(new PendingAnimationListener()
                                            {
                                                @Override
                                                public void onAnimationStart(Animator animator) {
                                                    super.onAnimationStart(animator);

                                                    setState(ConductorState.ANIMATING_IN);

                                                    if (mNavigationButton != null) {
                                                        mNavigationButton.startCloseAnimation();
                                                    }
                                                }

                                                @Override
                                                public void onAnimationEnd(Animator animator) {
                                                    setState(ConductorState.EXPANDED);

                                                    if (mMenuListView != null) {
                                                        // Parks the menu fully off the left edge;
                                                        // toggleNavigationButton treats menu x 0 as open, so
                                                        // this keeps the toggle in step with the state.
                                                        mMenuListView.setX(-MENU_FANNED_WIDTH);
                                                    }

                                                    super.onAnimationEnd(animator);
                                                }
                                            }

            );

            result = assortedAnimatorSet;
        } else {
            throw new RuntimeException("Parameter error in LayerConductor class");
        }

        return result;
    }

    /**
     * Layers in layersToRemove slide out to the right while the chosen layer is brought back to
     * the front. The actual removal, header refresh and resume of the new top layer wait for the
     * end handler, after the views have left the screen.
     */
    @Override
    public AnimatorSet selectLayerAnimation(final Layer layer, final List<Layer> layersToRemove,
                                            final boolean selectTopLayerOnComplete) {
        Collection<Animator> assortedAnimatorCollection = new ArrayList<>();

		/*
		 * For each layer, create an animation to slide it out of view to the right.
		 */

        for (Layer aCondemnedLayer : layersToRemove) {
            ObjectAnimator slideOutAnimator = createSlideOutAnimator(aCondemnedLayer.getContainerView());

            assortedAnimatorCollection.add(slideOutAnimator);
        }

		/*
		 * For each layer, create an animation that slides the layer into focus,
		 * and fades and scales the layer.
		 */

        for (int i = 0; i < mLayers.size(); i++) {
            Layer currentLayer = mLayers.get(i);
            Collection<Animator>
                    layerAnimators =
                    createLayerAnimators(currentLayer, true);

            assortedAnimatorCollection.addAll(layerAnimators);

            // The loop includes the matching layer and then stops, so only layers at or before it
            // in the list are passed to createLayerAnimators.
            if (currentLayer.getContainerId() == layer.getContainerId()) {
                break;
            }
        }

        AnimatorSet assortedAnimatorSet = new AnimatorSet();
        assortedAnimatorSet.playTogether(assortedAnimatorCollection);
        assortedAnimatorSet.addListener(new PendingAnimationListener()
                                        {
                                            @Override
                                            public void onAnimationStart(Animator animator) {
                                                super.onAnimationStart(animator);

                                                setState(ConductorState.ANIMATING_IN);

                                                if (mNavigationButton != null) {
                                                    mNavigationButton.startCloseAnimation();
                                                }
                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animator) {
                                                setState(ConductorState.EXPANDED);

                                                mMenuListView.setX(-MENU_FANNED_WIDTH);

                                                // The header is filled for the selected layer before
                                                // the condemned layers are removed.
                                                layer.populateHeaderView(getLayerHeaderView(null));

                                /*
                                 * Clean out any necessary data from the layers to be removed.
                                 */

                                                removeCondemnedLayers(layersToRemove);

                                                // Looked up only after removal, so the top layer
                                                // reflects the list without the condemned layers.
                                                Layer topLayer = getTopLayer();

                                                resumeLayer(topLayer, false);

                                                super.onAnimationEnd(animator);
                                            }
                                        }

        );

        return assortedAnimatorSet;
    }

    /**
     * Removes one layer: it slides out to the right while each layer listed before it in mLayers
     * slides back to x 0 with its index-based scale and fade. The end handler removes it,
     * refreshes the header from the new top layer, marks the state EXPANDED, passes the dismissed
     * layer's result data on and resumes the new top layer.
     */
    @Override
    public AnimatorSet dismissLayerAnimation(final Layer layer) {
        Collection<Animator> assortedAnimatorCollection = new ArrayList<>();

		/*
		 * Animate the layer sliding to the right and add to the animator
		 * collection.
		 */

        ObjectAnimator slideOutAnimator = createSlideOutAnimator(layer.getContainerView());

        assortedAnimatorCollection.add(slideOutAnimator);

		/*
		 * Create new animations for each layer that should remain and add
		 * to the animator collection.
		 */

        for (Layer currentLayer : mLayers) {
            // Breaks before the dismissed layer itself, which already has its slide-out animator.
            if (currentLayer.getContainerId() == layer.getContainerId()) {
                break;
            }

            Collection<Animator> layerAnimators = createLayerAnimators(currentLayer, true);

            assortedAnimatorCollection.addAll(layerAnimators);
        }

        AnimatorSet assortedAnimatorSet = new AnimatorSet();
        assortedAnimatorSet.playTogether(assortedAnimatorCollection);
        assortedAnimatorSet.addListener(new PendingAnimationListener()
                                        {
                                            @Override
                                            public void onAnimationStart(Animator animator) {
                                                super.onAnimationStart(animator);

                                                setState(ConductorState.ANIMATING_IN);
                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animator) {
                                                List<Layer> layerToRemoveList = new ArrayList<Layer>();

                                                // Wrapped in a list so removeCondemnedLayers, which
                                                // takes a list, can be reused.
                                                layerToRemoveList.add(layer);

                                /*
                                 * Clean out any necessary data from the layers to be removed.
                                 */

                                                removeCondemnedLayers(layerToRemoveList);

                                                Layer topLayer = getTopLayer();

                                                topLayer.populateHeaderView(getLayerHeaderView(null));

                                                setState(ConductorState.EXPANDED);

                                                topLayer = getTopLayer();

                                                // Runs after removal, so the dismissed layer's
                                                // result data reaches the layer that is now on top,
                                                // which is then resumed.
                                                transferResultData(layer, topLayer);

                                                resumeLayer(topLayer, false);

                                                super.onAnimationEnd(animator);
                                            }
                                        }

        );

        return assortedAnimatorSet;
    }

    /**
     * Uses velocity 0, which createMoveAnimators maps to the slower 300 ms bounce.
     */
    @Override
    public void openNavigation() {
        openNavigation(0, true);
    }

    /**
     * Delegates to selectTopLayer; no separate close animation is built here.
     */
    public void closeNavigation() {
        selectTopLayer();
    }

    /**
     * Nothing is queued when buildNavigationAnimation returns null because a transition is already
     * running.
     */
    public void openNavigation(float fromVelocity, boolean animate) {
        AnimatorSet openAnimatorSet = buildNavigationAnimation(fromVelocity, animate);

        if (openAnimatorSet != null) {
            addPendingAnimation(openAnimatorSet);
        }
    }

    /**
     * Throws if the activity, container, layer list or menu is missing. While the state is
     * ANIMATING_IN or ANIMATING_OUT it returns null, so an open request during a transition is
     * dropped. The animate flag is passed as createMoveAnimators' fanOut argument, so with animate
     * false the layers move to their fanned x minus MENU_FANNED_WIDTH and the menu is not moved.
     */
    private AnimatorSet buildNavigationAnimation(float fromVelocity, final boolean animate) {
        AnimatorSet resultAnimatorSet = null;

        if (mActivity == null || mLayersContainerView == null || mLayers == null || mMenuListView == null) {
            throw new RuntimeException("Parameter error in LayerConductor class");
        }

        final ConductorState currentState = getState();

        if (currentState != ConductorState.ANIMATING_IN && currentState != ConductorState.ANIMATING_OUT) {
            Collection<Animator> assortedAnimatorCollection = createMoveAnimators(fromVelocity, animate);

            AnimatorSet assortedAnimatorSet = new AnimatorSet();
            assortedAnimatorSet.playTogether(assortedAnimatorCollection);
            assortedAnimatorSet.addListener(new PendingAnimationListener()
                                            {
                                                @Override
                                                public void onAnimationStart(Animator animator) {
                                                    super.onAnimationStart(animator);

                                                    setState(ConductorState.ANIMATING_OUT);

                                                    // The button animation plays only for animated
                                                    // opens.
                                                    if (animate && mNavigationButton != null) {
                                                        mNavigationButton.startOpenAnimation();
                                                    }
                                                }

                                                @Override
                                                public void onAnimationEnd(Animator animator) {
                                                    setState(ConductorState.FANNED);

                                                    // Once fanned, the header is filled by the menu
                                                    // rather than by a layer.
                                                    mMenuListView.populateHeaderView(getLayerHeaderView(null));

                                                    super.onAnimationEnd(animator);
                                                }
                                            }

            );

            resultAnimatorSet = assortedAnimatorSet;
        }

        return resultAnimatorSet;
    }

    /**
     * Returns true when the drag was applied and false when it turned into a dismissal. Velocity
     * arrives in pixels per second; with more than one layer, 6000 or more dismisses the top
     * layer, so 7000 with two layers dismisses while any leftward, negative speed always moves. A
     * single layer is never dismissed this way. Throws when CollectionUtil reports the list empty.
     */
    public boolean onDragLayer(float containerNewX, float velocity) {
        if (CollectionUtil.isEmpty(mLayers)) {
            throw new RuntimeException("Parameter error in LayerConductor class");
        }

        boolean result = mLayers.size() == 1;

        if (result || velocity < 6000.0F) {
            moveLayersDuringDrag(containerNewX);
            result = true;
        } else {
            Logr.info("Velocity tracked at " + velocity + " which is above the dismiss threshold of "
                      + 6000.0F);

            dismissTopLayer();

            result = false;
        }

        return result;
    }

    /**
     * Records the container width, places every layer at x 0, or at its fanned x when the state is
     * FANNED, then sizes the menu to MENU_FANNED_WIDTH and full height. It wires the header's
     * navigation button to toggleNavigationButton, and only logs when the header, button or
     * options view is missing.
     */
    @Override
    protected void hostingViewCreated() {
        HOSTING_VIEW_WIDTH = mInstance.mLayersContainerView.getWidth();

        // The menu starts one container width off the left edge; it moves to 0 only when the state
        // is FANNED and at least one layer exists, since that assignment sits inside the loop.
        int menuViewX = -HOSTING_VIEW_WIDTH;

        if (CollectionUtil.isNotEmpty(mLayers)) {
            for (int i = 0; i < mLayers.size(); i++) {
                Layer layer = mLayers.get(i);
                int layerX = 0;

                if (getState() == ConductorState.FANNED) {
                    layerX = computeFannedX(i);
                    menuViewX = 0;
                }

                layer.getContainerView().setX(layerX);
            }
        }

        mMenuListView.setX(menuViewX);

        FrameLayout.LayoutParams menuLayoutParams = new FrameLayout.LayoutParams(MENU_FANNED_WIDTH,
                                                                                 ViewGroup.LayoutParams.MATCH_PARENT);
        mMenuListView.setLayoutParams(menuLayoutParams);

		/*
		 * Do the necessary work on the header navigation button.
		 */

        View layerHeaderView = getLayerHeaderView(null);

        if (layerHeaderView == null) {
            Logr.warn("Layer fragment's view hasn't been created yet and is null!");
        } else {
            mNavigationButton = (BbMenuOptionNavigationTablet) layerHeaderView
                    .findViewById(R.id.layer_header_navigation);

            if (mNavigationButton == null) {
                Logr.error("Navigation button wasn't found!");
            } else {
                mNavigationButton.setVisibility(View.VISIBLE);
                mNavigationButton.setOnClickListener(new View.OnClickListener()
                                                     {
                                                         @Override
                                                         public void onClick(View v) {
                                                             toggleNavigationButton();
                                                         }
                                                     }

                );

                View navigationMenuOptionsView = layerHeaderView.findViewById(R.id.layer_header_options);

                if (navigationMenuOptionsView == null) {
                    Logr.error("Options view wasn't found!");
                } else {
                    navigationMenuOptionsView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void layerContainerViewCreated(Layer layer, boolean animate) {
        if (layer != null && layer.getContainerView() != null) {
            // getLayerHeaderView returns the same cached view whatever layer is passed, so this
            // shows the shared header.
            getLayerHeaderView(layer).setVisibility(View.VISIBLE);

            super.layerContainerViewCreated(layer, animate);

            // A non-animated add snaps every layer straight to its index-based scaleY and alpha
            // instead of animating them.
            if (!animate) {
                float scale;
                float alpha;

                for (int i = 0; i < mLayers.size(); i++) {
                    Layer currentLayer = mLayers.get(i);

                    scale = getLayerScale(i);
                    alpha = getLayerAlpha(i);

                    View layerContainerView = currentLayer.getContainerView();

                    if (layerContainerView != null) {
                        // Only scaleY is set, matching the animators, which also touch only
                        // scaleY.
                        layerContainerView.setScaleY(scale);
                        layerContainerView.setAlpha(alpha);
                    }
                }
            }

            layer.populateHeaderView(getLayerHeaderView(null));
        } else {
            // Thrown when the layer or its container view is null.
            throw new RuntimeException("Parameter error in LayerConductor class");
        }
    }

    /**
     * Ignored while animations are pending. The menu sitting exactly at x 0 means the layers are
     * fanned, so the tap closes; any other x opens.
     */
    public void toggleNavigationButton() {
        if (!animationsPending()) {
            if (mMenuListView.getX() == 0) {
                closeNavigation();
            } else {
                openNavigation();
            }
        }
    }

    /**
     * Looks the header up in the activity on first call and caches it; a null result is not
     * cached, so the lookup is retried next time.
     */
    @Override
    public View getLayerHeaderView(Layer layer) {
        if (mLayerHeaderView == null) {
            mLayerHeaderView = mActivity.findViewById(R.id.layer_header);
        }

        return mLayerHeaderView;
    }

    /**
     * Only in the FANNED state does it claim the touch: it returns true and selects the layer
     * whose container id equals the id of the touched view's parent. It returns true even when no
     * layer matches, so any touch on a fanned layout is consumed; in other states it returns
     * false.
     */
    public boolean consumeClick(float initialTouchX, View view) {
        boolean result = false;

        if (getState() == ConductorState.FANNED) {
            result = true;

            // LayerLayoutTablet passes itself, so its parent's id is what is compared with the
            // layer container ids.
            int viewId = ((View) view.getParent()).getId();

            for (Layer layer : mLayers) {
                if (viewId == layer.getContainerId()) {
                    selectLayer(layer);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Moves the menu and layers directly to follow a drag, but only in the EXPANDED state; an
     * empty list is only logged. containerNewX is clamped to between 0 and MENU_FANNED_WIDTH plus
     * one margin per layer below the last. Up to MENU_FANNED_WIDTH all layers move together;
     * beyond it the last layer follows the finger and the layers under it fan out one margin
     * apart.
     */
    protected void moveLayersDuringDrag(float containerNewX) {
        if (CollectionUtil.isEmpty(mLayers)) {
            Logr.error("Null object parameters");
        } else {
            if (getState() == ConductorState.EXPANDED) {
                int array_index = mLayers.size() - 1;

                float menu_layer = 0;

				/*
				 * Menu layer animation
				 */

                if (containerNewX < 0) {
                    containerNewX = 0;
                }

                // Example: 3 layers, MENU_FANNED_WIDTH 300 and margin 50 give a limit of 400, the
                // fully fanned x of the last layer.
                float
                        container_left_limit =
                        LAYER_FANNED_LEFT_MARGIN * array_index + MENU_FANNED_WIDTH;

                if (containerNewX > container_left_limit) {
                    containerNewX = container_left_limit;
                }

                if (containerNewX > 0) {
                    // The menu trails the layers by its own width and is capped at 0, its open
                    // position; for example x 100 with width 300 puts it at -200. At exactly 0 it
                    // is left where it is.
                    menu_layer = Math.min(0, containerNewX - MENU_FANNED_WIDTH);
                    mMenuListView.setX(menu_layer);
                }

				/*
				 * Set the layers according to the drag animation
				 */

                if (containerNewX <= MENU_FANNED_WIDTH) {
                    container_left_limit = containerNewX;
                    for (Layer layer : mLayers) {
                        layer.getContainerView().setX(container_left_limit);
                    }
                } else {
                    getTopLayer().getContainerView().setX(containerNewX);
                    if (array_index > 0) {
                        array_index--;
                        // Example continued: at 380 the last layer sits at 380; the offset 80
                        // minus one margin puts index 1 at 330, and the next subtraction goes
                        // negative, so index 0 keeps its current x.
                        containerNewX = containerNewX - MENU_FANNED_WIDTH;
                        while (array_index >= 0) {
                            containerNewX = containerNewX - LAYER_FANNED_LEFT_MARGIN;
                            // A negative offset stops the loop, leaving deeper layers where they
                            // are instead of placing them left of the menu edge.
                            if (containerNewX < 0) {
                                break;
                            }
                            mLayers.get(array_index).getContainerView().setX(MENU_FANNED_WIDTH + containerNewX);
                            array_index--;
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: MENU_FANNED_WIDTH 300 and margin 50 give 300, 350 and 400 for indexes 0 to 2.
     */
    private int computeFannedX(int layerIndex) {
        return MENU_FANNED_WIDTH + LAYER_FANNED_LEFT_MARGIN * layerIndex;
    }

    /**
     * Covers every layer that has a container view: the layer whose container id matches slides
     * from its current x to 0 over 350 ms with a bounce, plus scale and fade when
     * includeScaleAndFade is set. Every other layer only scales and fades to the values for its
     * index. Layers with a null container view get nothing.
     */
    private Collection<Animator> createLayerAnimators(Layer layer, boolean includeScaleAndFade) {
        Collection<Animator> assortedAnimatorCollection = new ArrayList<>();

        for (int i = 0; i < mLayers.size(); i++) {
            Layer currentLayer = mLayers.get(i);
            View layerContainerView = currentLayer.getContainerView();

            if (layerContainerView != null) {
                // Matching is by container id, not by object identity.
                if (currentLayer.getContainerId() == layer.getContainerId()) {
                    ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(layerContainerView, "x",
                                                                          layerContainerView.getX(), 0);
                    slideAnimator.setDuration(350);
                    slideAnimator.setInterpolator(new SingleBounceInterpolator());

                    assortedAnimatorCollection.add(slideAnimator);

                    if (includeScaleAndFade) {
                        Collection<Animator> scaleAndAlphaAnimators = createScaleAndAlphaAnimators(
                            layerContainerView, i);

                        assortedAnimatorCollection.addAll(scaleAndAlphaAnimators);
                    }
                } else {
                    Collection<Animator> scaleAndAlphaAnimators = createScaleAndAlphaAnimators(
                        layerContainerView, i);

                    assortedAnimatorCollection.addAll(scaleAndAlphaAnimators);
                }
            }
        }

        return assortedAnimatorCollection;
    }

    /**
     * Both animators run 300 ms with deceleration, from the view's current scaleY and alpha to the
     * depth-based targets.
     */
    private Collection<Animator> createScaleAndAlphaAnimators(View layerContainerView, int layerIndex) {
        Collection<Animator> resultAnimatorCollection = new ArrayList<>();

        float scale = getLayerScale(layerIndex);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(layerContainerView,
                                                              "scaleY", layerContainerView.getScaleY(), scale);
        scaleAnimator.setDuration(300);
        scaleAnimator.setInterpolator(new DecelerateInterpolator());

        resultAnimatorCollection.add(scaleAnimator);

        float alpha = getLayerAlpha(layerIndex);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(layerContainerView,
                                                              "alpha", layerContainerView.getAlpha(), alpha);
        alphaAnimator.setDuration(300);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());

        resultAnimatorCollection.add(alphaAnimator);

        return resultAnimatorCollection;
    }

    /**
     * Depth is the number of layers after this index; each level shrinks by 5 percent. Example:
     * with 3 layers, index 0 has depth 2 and scale 0.9, and the last index gets 1.0. There is no
     * lower bound, so depth 20 gives 0.
     */
    private float getLayerScale(int layerIndex) {
        float result = mLayers.size() - 1 - layerIndex;
        result = 1.0f - result * 0.05f;

        return result;
    }

    /**
     * The last index is fully opaque; below it alpha starts at 0.75 for depth 1 and drops 0.15 per
     * extra level, never under 0.1. Example: depth 2 gives 0.6, and depth 6 would give 0 and is
     * raised to 0.1.
     */
    private float getLayerAlpha(int layerIndex) {
        float result = mLayers.size() - 1 - layerIndex;

        if (result > 0) {
            result = 0.9f - result * 0.15f;
            result = (float) Math.max(result, 0.1);
        } else {
            result = 1.0f;
        }

        return result;
    }

    /**
     * Slides a view from its current x to HOSTING_VIEW_WIDTH over 300 ms, accelerating as it goes.
     */
    private ObjectAnimator createSlideOutAnimator(View target) {
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(target, "x",
                                                              target.getX(), HOSTING_VIEW_WIDTH);
        slideAnimator.setDuration(300);
        slideAnimator.setInterpolator(new AccelerateInterpolator());

        return slideAnimator;
    }

    /**
     * A velocity above 500 gives a quick 50 ms accelerating move; anything else, including the 0
     * from openNavigation(), gets a 300 ms bounce. Each layer targets its fanned x, shifted left
     * by MENU_FANNED_WIDTH when fanOut is false, and only layers not already there get an
     * animator. With fanOut the menu also slides to x 0 with the same timing.
     */
    private Collection<Animator> createMoveAnimators(float velocity, boolean fanOut) {
        SingleBounceInterpolator bounceInterpolator = new SingleBounceInterpolator();
        AccelerateInterpolator accelerateInterpolator;

        int duration;
        TimeInterpolator interpolator;

        if (velocity > 500) {
            accelerateInterpolator = new AccelerateInterpolator(2);

            duration = 50;
            interpolator = accelerateInterpolator;
        } else {
            duration = 300;
            interpolator = bounceInterpolator;
        }

        Collection<Animator> assortedAnimatorCollection = new ArrayList<>();

        for (int i = mLayers.size() - 1; i >= 0; i--) {
            Layer currentLayer = mLayers.get(i);
            int translationX = computeFannedX(i);

            if (!fanOut) {
                translationX = translationX - MENU_FANNED_WIDTH;
            }

            View layerContainerView = currentLayer.getContainerView();

            if (layerContainerView.getX() != translationX) {
                ObjectAnimator
                        slideAnimator =
                        ObjectAnimator.ofFloat(layerContainerView, "x", layerContainerView.getX(),
                                               translationX);
                slideAnimator.setDuration(duration);
                slideAnimator.setInterpolator(interpolator);

                assortedAnimatorCollection.add(slideAnimator);
            }
        }

        if (fanOut) {
            ObjectAnimator
                    menuAnimator =
                    ObjectAnimator.ofFloat(mMenuListView, "x", mMenuListView.getX(), 0);
            menuAnimator.setDuration(duration);
            menuAnimator.setInterpolator(interpolator);

            assortedAnimatorCollection.add(menuAnimator);
        }

        return assortedAnimatorCollection;
    }
}
