/*
 * Drives the phone layout of a stack of layers, where each layer's container view either covers
 * the screen or is fanned out to reveal the navigation menu behind it. It builds AnimatorSets that
 * slide a chosen layer up, slide condemned layers down and fan every layer out, and it also places
 * layers and the menu by hand while the user drags. Each set carries a PendingAnimationListener
 * whose start and end callbacks move the conductor through ANIMATING_IN, ANIMATING_OUT, EXPANDED
 * and FANNED, and toggle header options, header clicks, layer removal and resuming. All positions
 * derive from the static HOSTING_VIEW_HEIGHT, which hostingViewCreated sets, and from
 * LAYER_HEADER_HEIGHT, so that fanned headers line up one header height apart under the menu.
 * setState also notifies listeners and sets the activity's requested orientation.
 */
package com.melnofen.android.bblearnshared.layer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.support.annotation.VisibleForTesting;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableCircleFade;
import com.melnofen.android.BbKit.view.BbCustomAnimation.SimpleCustomAnimatedViewListener;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import com.melnofen.android.bbkit.view.BbMenuOptionNavigationPhone;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.view.BbAnimatedHeaderView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Phone variant of LayerConductor: stacked layers expand to full screen, and the navigation menu
 * is shown by fanning the layers down until only their headers show.
 */
public class LayerConductorPhone
    extends LayerConductor
{

  // Number of pixels the layer container view needs to translate when showing
  // and hiding a layer
  public static int HOSTING_VIEW_HEIGHT;

  // Layer header rotation per pixel of header offset
  private static float rotationPerPixel;

  // Layer header alpha change per pixel of header offset
  private static float alphaPerPixel;

  /**
   * Does no setup of its own; the methods below expect inherited fields such as mLayers, mActivity
   * and mMenuContainerView to be set before they run.
   */
  @VisibleForTesting
  protected LayerConductorPhone()
  {
  }

  /**
   * Builds, but does not start, the set that brings a newly added layer on screen. If the layer
   * supplies its own enter animators they are used unchanged; otherwise the layer slides up from
   * the bottom while the menu slides off the top. At the end only the layer that is still on top
   * gets its header options back and its optional top bounce.
   */
  @Override
  public AnimatorSet addLayerAnimation(final Layer layer)
  {
    // The layer's view must already exist, because the default animation moves that view directly.
    if(layer == null || layer.getContainerView() == null) {
      throw new RuntimeException("Parameter error in LayerConductor class");
    }

    View containerView = layer.getContainerView();

    Collection<Animator> containerAnims = layer.getEnterAnimation(containerView);
    if (containerAnims == null)
    {
      containerAnims = new ArrayList<>();
      // Must come before createSlideUpAnimator, which reads the current y as its start value; with
      // a hosting height of 1200 the layer animates from 1200 to 0.
      containerView.setY(HOSTING_VIEW_HEIGHT);
      ObjectAnimator layerAnim = createSlideUpAnimator(containerView);
      if (layerAnim != null)
      {
        containerAnims.add(layerAnim);
      }
      else
      {
        Logr.error("slideLayerUpInAnimation is invalid !!!");
      }
      // Added only in the default branch, so a layer with custom enter animators leaves the menu
      // where it is.
      containerAnims.add(createMenuSlideOutAnimator());
    }

    AnimatorSet anims = new AnimatorSet();
    anims.playTogether(containerAnims);
    anims.addListener(new PendingAnimationListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        setState(ConductorState.ANIMATING_IN);
        super.onAnimationStart(animation);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        setState(ConductorState.EXPANDED);

        // We just added a layer on top of the stack, so we need to make
        // sure the rest of the layers are not clickable or display options.
        for (Layer l : mLayers)
        {
          // Every layer, the new one included, is disabled first so that the check below can
          // re-enable only the top.
          updateHeaderOptions(l, false);
          setLayerHeaderClickable(l, false);
        }
        // If another layer has become top in the meantime, this one keeps its options hidden and
        // gets no bounce.
        if(getTopLayer() == layer){
          updateHeaderOptions(layer, true);
          if (layer.isTopBounceAnimationEnabled())
          {
            animateLayerTopBounce(layer);
          }
        }
        if (mMenuListView != null) {
          // With a layer expanded, no fanned headers take up space below the menu, so the margin
          // drops to zero.
          applyMenuBottomMargin(0);
        }
        super.onAnimationEnd(animation);
      }
    });
    return anims;
  }


  /**
   * Builds the set that expands a chosen layer: each condemned layer plays its own slide-out, the
   * chosen layer slides from its current y to 0 and the menu leaves through the top. With
   * smashTheStack the chosen header's background also fades from the custom-animation color to
   * dark grey over 300 ms. The end callback removes the condemned layers, hands result data to the
   * new top and resumes it.
   */
  @Override
  public AnimatorSet selectLayerAnimation(final Layer layer, final List<Layer> condemnedLayers, boolean smashTheStack)
  {
    Collection<Animator> selectAnims = new ArrayList<>();
    for (Layer l : condemnedLayers)
    {
      // A null slide-out is only logged, so the other layers still animate.
      ObjectAnimator layerAnim = createSlideDownAnimator(l);
      if (layerAnim != null)
      {
        selectAnims.add(layerAnim);
      }
      else
      {
        Logr.error("removeLayerAnim is invalid !!!");
      }
    }
    ObjectAnimator slideLayerUpInAnimation = createSlideUpAnimator(layer.getContainerView());
    if (slideLayerUpInAnimation != null)
    {
      selectAnims.add(slideLayerUpInAnimation);
    }
    else
    {
      Logr.error("slideLayerUpInAnimation is invalid !!!");
    }
    selectAnims.add(createMenuSlideOutAnimator());
    if (smashTheStack)
    {
      ValueAnimator bgAnim = createBackgroundColorAnimator(
          mActivity.getResources().getColor(com.melnofen.android.bbkit.R.color.bb_custom_animation_background),
          mActivity.getResources().getColor(R.color.dark_grey),
          getLayerHeaderView(layer), 300);
      selectAnims.add(bgAnim);
    }
    AnimatorSet anims = new AnimatorSet();
    anims.playTogether(selectAnims);
    anims.addListener(new PendingAnimationListener()
    {
      private ConductorState initialState = getState();

      @Override
      public void onAnimationStart(Animator animation)
      {
        setState(ConductorState.ANIMATING_IN);
        // For good practice clear out the rotations from the fanning.
        for(Layer layer : mLayers) {
          // Undoes the tilt and fade that setMenuBottomMargin applies during a drag, so headers
          // are flat and opaque once expanded.
          View headerView = getLayerHeaderView(layer);
          headerView.setRotationX(0);
          headerView.setAlpha(1);
        }

        if(mMenuListView != null) {
          mMenuListView.goToBottom();
        }
      }

      @Override
      public void onAnimationEnd(Animator animation)
      {
        // The bounce targets the selected layer even before the stack is checked below.
        animateLayerTopBounce(layer);
        setState(ConductorState.EXPANDED);

        // Clear out the layers' fanned positions and disable clicking.
        for(Layer layer : mLayers) {
          // Putting every remaining layer at y=0 discards the fanned offsets so that the next fan
          // animates from a known position.
          layer.getContainerView().setY(0);
          updateHeaderOptions(layer, false);
          setLayerHeaderClickable(layer, false);
        }

        applyMenuBottomMargin(0);
        // Removal comes first so that getTopLayer reflects the stack after the condemned layers
        // have left.
        removeCondemnedLayers(condemnedLayers);
        final Layer topLayer = getTopLayer();
        if(topLayer == layer){
          updateHeaderOptions(layer, true);
        }
        if(CollectionUtil.isNotEmpty(condemnedLayers)){
          Layer condemnedLayer = condemnedLayers.get(0);
          // Only the first condemned layer passes on its result; with condemned layers [C, D],
          // only C's data reaches the new top.
          transferResultData(condemnedLayer, topLayer);
        }
        resumeLayer(topLayer, false);
        super.onAnimationEnd(animation);
      }
    });
    return anims;
  }

  /**
   * Returns null when the layer yields no slide-out animator, so callers must check for null
   * before queueing. The end callback removes the layer, and unless mIsCancel is set it also
   * passes the layer's result to the new top and resumes that layer.
   */
  @Override
  public AnimatorSet dismissLayerAnimation(final Layer layer)
  {
    ObjectAnimator slideDownAnimator = createSlideDownAnimator(layer);
    AnimatorSet anims = null;
    if (slideDownAnimator == null)
    {
      Logr.error("dismissLayerAnimation slide Down layer is null !!!");
    }
    else
    {
      anims = new AnimatorSet();
      anims.play(slideDownAnimator);
      anims.addListener(new PendingAnimationListener()
      {

        @Override
        public void onAnimationStart(Animator animation)
        {
          // Dismissing also uses ANIMATING_IN, which makes buildOpenNavigationAnimation refuse to
          // fan until the end callback sets EXPANDED.
          setState(ConductorState.ANIMATING_IN);
          updateHeaderOptions(layer, false);

          super.onAnimationStart(animation);
        }

        @Override
        public void onAnimationEnd(Animator animation)
        {
          if(getTopLayer() != null){
            updateHeaderOptions(getTopLayer(), true);
          }
          // Clean it up if it hasn't already been
          List<Layer> condemnedLayers = new ArrayList<Layer>();
          condemnedLayers.add(layer);
          removeCondemnedLayers(condemnedLayers);
          setState(ConductorState.EXPANDED);
          if(!mIsCancel){
            final Layer topLayer = getTopLayer();
            transferResultData(layer, topLayer);
            resumeLayer(topLayer, false);
          }
          super.onAnimationEnd(animation);
        }
      });
    }
    return anims;
  }

  @Override
  public void openNavigation()
  {
    // A velocity of zero picks the default fan in createFanAnimators: staggered starts with an
    // accelerate curve.
    openNavigation(0f);
  }

  /**
   * Returns null for a null layer, a layer without a container view, or a container view that has
   * no header child.
   */
  @Override
  public View getLayerHeaderView(Layer layer)
  {
    View view = null;
    if (layer != null && layer.getContainerView() != null)
    {
      view = layer.getContainerView().findViewById(R.id.layer_header);
    }
    return view;
  }

  /**
   * Same lookup as getLayerHeaderView, but for the animated header child, which is cast to
   * BbAnimatedHeaderView.
   */
  public BbAnimatedHeaderView getLayerAnimatedHeaderView(Layer layer)
  {
    BbAnimatedHeaderView view = null;
    if (layer != null && layer.getContainerView() != null)
    {
      view = (BbAnimatedHeaderView) layer.getContainerView().findViewById(R.id.layer_animation_header);
    }
    return view;
  }

  public void openNavigation(float velocity)
  {
    AnimatorSet anims = buildOpenNavigationAnimation(velocity);
    if (anims != null)
    {
      // The set is queued rather than started; nothing is queued while an in or out animation
      // blocks the build.
      addPendingAnimation(anims);
    }
  }

  /**
   * Builds the fan set, or returns null while the conductor is ANIMATING_IN or ANIMATING_OUT, so a
   * fan never overlaps an expand or dismiss. Throws if the activity, the containers, the layer
   * list or the menu list is missing. At the end the state is FANNED, every header is clickable
   * and bounces, and the top layer is paused.
   */
  private AnimatorSet buildOpenNavigationAnimation(float velocity)
  {
    if (mActivity == null || mLayersContainerView == null || mLayers == null
        || mMenuListView == null) {
      throw new RuntimeException("Parameter error in LayerConductor class");
    }

    AnimatorSet anims = null;
    if (getState() == ConductorState.ANIMATING_IN
        || getState() == ConductorState.ANIMATING_OUT)
    {
      return anims;
    }

    Collection<Animator> fanAnimators = createFanAnimators(velocity);
    anims = new AnimatorSet();
    anims.playTogether(fanAnimators);
    anims.addListener(new PendingAnimationListener()
    {

      @Override
      public void onAnimationStart(Animator animation)
      {
        super.onAnimationStart(animation);
        setState(ConductorState.ANIMATING_OUT);
        // The menu makes room at its bottom for one header per layer; 3 layers with 100 px headers
        // give a 300 px margin.
        int bottomMargin = mLayers.size() * LAYER_HEADER_HEIGHT;
        applyMenuBottomMargin(bottomMargin);
        if (mMenuListView != null)
        {
          mMenuListView.goToBottom();
        }

        // We are collapsing the last layer so disable all the screens.
        for (Layer layer : mLayers)
        {
          updateHeaderOptions(layer, false);
          setLayerHeaderClickable(layer, false);
        }
      }

      @Override
      public void onAnimationEnd(Animator animation)
      {
        setState(ConductorState.FANNED);
        for (Layer layer : mLayers)
        {
          // Enable all of the layer header clicks
          setLayerHeaderClickable(layer, true);
          // The bounce is started for each layer in turn inside the same loop that makes its
          // header clickable.
          animateLayerBottomBounce(layer);
        }
        Layer topLayer = getTopLayer();
        // The top layer is paused because its content is no longer in full view once fanned.
        pauseLayer(topLayer, true);
        super.onAnimationEnd(animation);
      }
    });
    return anims;
  }

  // Shows or hides the header options and the navigation button of the given layer.
  private void updateHeaderOptions(final Layer layer, boolean enable)
  {
    // Throws rather than returns, so the activity and container must exist before headers are
    // touched.
    if (mActivity == null || mLayersContainerView == null || layer == null)
    {
      throw new RuntimeException("Parameter error in LayerConductor class");
    }

    View layerView = getLayerHeaderView(layer);

    if (layerView == null)
    {
      // Only a warning: the header may not exist yet, and layerContainerViewCreated calls this
      // again once it does.
      Logr.warn("Layer fragment's view hasn't been created yet and is null!");
      return;
    }

    // Show the little eclipse onScreen.
    View options = layerView.findViewById(R.id.layer_header_options);
    if (options == null)
    {
      Logr.error("Options view wasn't found!");
      return;
    }
    options.setVisibility(enable ? View.VISIBLE : View.GONE);

    final BbMenuOptionNavigationPhone navigationView = (BbMenuOptionNavigationPhone) layerView.findViewById(
        R.id.layer_header_navigation);
    if (navigationView == null)
    {
      Logr.error("Layer fragment's animate menu view wasn't found!");
      return;
    }
    if (enable)
    {
      // Modal layers never show the navigation button; onDragging and onFinishDragging also ignore
      // modal layers, so a modal layer cannot be fanned from its header.
      if (layer.isModalLayer())
      {
        navigationView.setVisibility(View.GONE);
      }
      else
      {
        navigationView.setVisibility(View.VISIBLE);
        // A new click listener replaces any earlier one each time the options are enabled.
        navigationView.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View v)
          {
            // Listen for when the button has finished animating.
            BbMenuOptionNavigationPhone.BbMenuOptionNavigationPhoneAnimationListener listener = new BbMenuOptionNavigationPhone.BbMenuOptionNavigationPhoneAnimationListener()
            {
              @Override
              public void onAnimationFinished()
              {
                openNavigation();
              }
            };
            // Fanning waits until the button's own open animation reports it has finished, so the
            // two animations run one after the other.
            navigationView.setAnimationFinishedListener(listener);
            navigationView.startOpenAnimation();

          }
        });
      }
    }
    else
    {
      navigationView.setVisibility(View.GONE);
    }
  }

  /**
   * When enabled, tapping a header plays a circle-fade on it and selects that layer only when the
   * fade ends. When disabled, both the click listener and the animation listener are cleared, so a
   * stale fade cannot select the layer later.
   */
  final void setLayerHeaderClickable(final Layer layer, boolean enabled)
  {
    if (mActivity == null || mLayersContainerView == null || layer == null) {
      throw new RuntimeException("Parameter error in LayerConductor class");
    }

    View layerHeaderView = getLayerHeaderView(layer);

    if (layerHeaderView == null)
    {
      Logr.error("Layer fragment's view hasn't been created yet and is null!");
      return;
    }
    // Casts the header view to BbCustomAnimationView, so the layer_header view must be of that
    // type.
    final BbCustomAnimationView animationView = (BbCustomAnimationView) layerHeaderView;
    if (enabled)
    {

      layerHeaderView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          animationView.setAnimatedViewListener(new SimpleCustomAnimatedViewListener()
          {
            @Override
            public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType type)
            {
              selectLayer(layer, true);
            }
          });
          animationView.setAnimationBackgroundColor(
              mActivity.getResources().getColor(com.melnofen.android.bbkit.R.color.bb_custom_animation_background));
          // The drawable is chosen by its class name, which is passed as a string.
          animationView.setCustomDrawable(BbCustomAnimationDrawableCircleFade.class.getName());
          animationView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
        }
      });

    }
    else
    {
      animationView.setAnimatedViewListener(null);
      layerHeaderView.setOnClickListener(null);
    }
  }

  /**
   * Ends a drag of the top layer by deciding from the fling velocity. Below 10, including any
   * upward fling, the top layer is selected again. From 10 up to 6000, or with only one layer, the
   * stack fans out. At 6000 or more with several layers, the top is dismissed and the layer under
   * it is selected. For example, 3000 fans the stack and 7000 with three layers dismisses the top.
   */
  public void onFinishDragging(float velocity)
  {
    final int newOpenLayerVelocityThreshold = 10;
    final float openVelocityThreshold = 6000f;

    if (getTopLayer() != null && getTopLayer().isModalLayer())
    {
      return;
    }

    // Not enough velocity in the swipe to move onto next stack.
    if (velocity < newOpenLayerVelocityThreshold)
    {
      selectTopLayer();
    }
    else
    {

      // With a single layer, dismissing would leave nothing, so a fast fling only fans.
      boolean lastLayerOnStack = mLayers.size() == 1;

      // We only want to allow for dismissing of the top layer
      // if there is more than one layer on the stack.
      // A single layer spread out component should be treated
      // like a normal component.
      // We actually have two speed settings we use for determining the speed here.
      if (lastLayerOnStack || velocity < openVelocityThreshold)
      {
        openNavigation(velocity);
        // Ends the header's slow-swipe effect that onDragging started.
        releaseHeaderSlowSwipe();
        return;
      }
      Logr.info("Velocity tracked at " + velocity + " which is above the dismiss threshold of " + openVelocityThreshold);
      dismissTopLayer();
      selectTopLayer();
    }
  }

  /**
   * Places views directly while a finger drags the top layer down by y pixels. Each layer below
   * trails one header height further up, and whatever is left moves the menu. With y=350, 100 px
   * headers, 3 layers and a hosting height of 1200: the top goes to 350, the next layer to 250,
   * layer 0 to 150, and the leftover 150 puts the menu at 150-1200 = -1050.
   */
  public void onDragging(float y)
  {
    if (getTopLayer() == null) {
      throw new RuntimeException("Parameter error in LayerConductor class");
    }

    if (getTopLayer().isModalLayer()) {
      return;
    }

    // The top header's slow-swipe effect follows the same drag distance.
    slowSwipeHeader(y);

    // The top of the pile gets dragged.
    View topLayerView = getTopLayer().getContainerView();
    topLayerView.setY(y);
    // The index starts at the top, and the index-- inside the check moves it to the layer just
    // below before the loop runs.
    int index = mLayers.size() - 1;
    if (index > 0)
    {
      index--;

      // All layers below the top have a minimum
      // number of pixels we need to offset.
      // At the end of the fan the last layer is
      // at 0, so no pixels.

      // For each one below the top we want to remove
      // LAYER_HEADER_HEIGHT until we hit 0.
      for (; index >= 0; index--)
      {
        y -= (float) LAYER_HEADER_HEIGHT;
        if (y < 0)
        {
          // Once y goes negative, this layer and those below it keep their previous position, and
          // the menu is left alone too.
          break;
        }
        mLayers.get(index).getContainerView().setY(y);
      }
    }

    // Whatever is left over gets passed onto the menu.
    if (y > 0)
    {
      // So if we had just the very top of the menu header
      // available we want to set the menu container
      // -HOSTING_VIEW_HEIGHT from there.
      // This allows us to solely move the menu list
      // after we've pulled it to the top.
      mMenuContainerView.setY(y - HOSTING_VIEW_HEIGHT);
    }
  }

  /**
   * Does nothing when there is no top layer or when its animated header is missing.
   */
  private void slowSwipeHeader(float y)
  {
    if (getTopLayer() != null)
    {
      BbAnimatedHeaderView header = getLayerAnimatedHeaderView(getTopLayer());
      if (header != null)
      {
        header.doSlowSwipe(y);
      }
    }
  }

  /**
   * Counterpart to slowSwipeHeader; does nothing when there is no top layer or no animated header.
   */
  private void releaseHeaderSlowSwipe()
  {
    if (getTopLayer() != null)
    {
      BbAnimatedHeaderView header = getLayerAnimatedHeaderView(getTopLayer());
      if (header != null)
      {
        header.releaseSlowSwipe();
      }
    }
  }

  /**
   * The header is made transparent before its bounce; a null layer is ignored.
   */
  private void animateLayerTopBounce(Layer layer)
  {
    if (layer != null)
    {
      setHeaderViewTransparent(layer);
      BbAnimatedHeaderView header = getLayerAnimatedHeaderView(layer);
      if (header != null)
      {
        header.topBounce();
      }
    }
  }

  private void animateLayerBottomBounce(Layer layer)
  {
    // Has no null check of its own: getLayerAnimatedHeaderView returns null for a null layer, so
    // the bounce is skipped.
    BbAnimatedHeaderView header = getLayerAnimatedHeaderView(layer);
    if (header != null)
    {
      header.bottomBounce();
    }
  }

  /**
   * Re-lays out for a new hosting height, read from mInstance's container. When FANNED, each layer
   * goes to its fan offset and the menu sits at y=0 with a bottom margin of count × header height;
   * otherwise the menu is parked at -height with no margin. With a height of 1200, 100 px headers
   * and 3 layers, the offsets are 900, 1000 and 1100, and the margin is 1200-900 = 300.
   */
  @Override
  protected void hostingViewCreated()
  {
    // Position the menu and, when fanned, the layers for the new hosting view height.
    HOSTING_VIEW_HEIGHT = mInstance.mLayersContainerView.getHeight();

    int menuContainerYValue = -HOSTING_VIEW_HEIGHT;
    int bottomMargin = 0;
    if(CollectionUtil.isNotEmpty(mLayers)){
      for(int i = 0; i < mLayers.size(); i++){
        final Layer layer = mLayers.get(i);
        if(getState() == ConductorState.FANNED){
          int yValue = computeFanOffset(i, mLayers.size());
          layer.getContainerView().setY(yValue);
          if(i == 0){
            // Equals the layer count times the header height, the same margin that
            // buildOpenNavigationAnimation applies.
            int offset = HOSTING_VIEW_HEIGHT - yValue;
            bottomMargin = offset;
            menuContainerYValue = 0;
          }
        }
      }
    }
    mMenuContainerView.setY(menuContainerYValue);
    applyMenuBottomMargin(bottomMargin);
  }

  @Override
  protected void layerContainerViewCreated(Layer layer, boolean animate)
  {
    if(getTopLayer() == null || layer == null || layer.getContainerView() == null) {
      throw new RuntimeException("Parameter error in LayerConductor class");
    }
    super.layerContainerViewCreated(layer, animate);
    // Options show only if this layer is the top one (compared by container id) and the stack is
    // expanded; header clicks work only when fanned.
    updateHeaderOptions(layer, getTopLayer().getContainerId() == layer.getContainerId() && getState() == ConductorState.EXPANDED);
    setLayerHeaderClickable(layer, getState() == ConductorState.FANNED);
    final View headerView = getLayerHeaderView(layer);
    headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
      @Override
      public void onGlobalLayout() {
        // Removing the listener first makes the setup run only once, at the first layout after the
        // header has a size.
        headerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        layer.populateHeaderView(headerView);
        headerView.setPivotX(headerView.getWidth() / 2);
        // The pivot is at the horizontal center and one eighth of the height; an 800×160 header
        // pivots at (400, 20), so setMenuBottomMargin's rotationX tilts around a line near the
        // header's top.
        headerView.setPivotY(headerView.getHeight() / 8);
      }
    });
  }

  /**
   * Settles the menu after a fling. A velocity of -400 or below selects the top layer; above that,
   * the stack fans only if the menu is still above y=0, otherwise nothing happens. For example,
   * -500 selects and -100 with the menu at -40 fans.
   */
  public void animateMenuMarginOvershoot(final float velocity)
  {
    if (mMenuContainerView.getY() < 0 && velocity > -400f)
    {
      openNavigation();
    }
    else if(velocity <= -400f)
    {
      selectTopLayer();
    }
  }

  public float getMaxMenuMargin(){
    // The largest menu margin, one header per layer; 4 layers with 100 px headers give 400.
    return mLayers.size() * LAYER_HEADER_HEIGHT;
  }

  /**
   * Sets the menu margin to y and moves the layers below the top to match. Nothing is done with
   * fewer than two layers. A y above the maximum can also lift the menu and spread that lift
   * across the layers. With 3 layers, 100 px headers, height 1200 and y=250: the maximum is 300
   * and extraHeight is 50, so layer 1 goes to 1000+50 = 1050 and tilts by 50 pixels' worth, layer
   * 0 goes to 900 flat, and the margin becomes 250.
   */
  public void setMenuBottomMargin(final float y, final boolean positionMenuContainer){
    if(mLayers == null || mLayers.size() <= 1){
      return;
    }

    float maxMargin = getMaxMenuMargin();
    float minMargin = LAYER_HEADER_HEIGHT;

    // We are not triggered by the OS so MenuContainer
    // will not update itself.
    float extraHeight = maxMargin - y;
    float aboveTopLayer = 0;
    if(extraHeight < 0){
      if(positionMenuContainer){
        // The menu is moved only when the caller asks; in either case the layers below use this
        // overshoot to rise.
        aboveTopLayer = -extraHeight;
        mMenuContainerView.setY(-aboveTopLayer);
      }
      extraHeight = 0;
    }

    int index = mLayers.size() - 1;

    // All layers below the top have a minimum
    // number of pixels we need to offset.
    // At the end of the fan the last layer is
    // at extraHeight of the way down, so we need to move them down extraHeight
    // as well
    int size = index;
    float currentHeaderHeight = extraHeight;
    for (int i = index - 1; i >= 0; i--)
    {
      final Layer onionLayer = mLayers.get(i);
      // The modulo limits the tilt and fade to how far the offset has moved within the current
      // header height.
      float rotationAmount = ((currentHeaderHeight % LAYER_HEADER_HEIGHT) * rotationPerPixel);
      View view = getLayerHeaderView(onionLayer);
      if(view != null){
        view.setRotationX(-rotationAmount);
      }

      float upoacity = (currentHeaderHeight % LAYER_HEADER_HEIGHT) * alphaPerPixel;
      if(view != null){
        view.setAlpha(1 - upoacity);
      }

      int offset = computeFanOffset(i, mLayers.size());
      // Difference is going to go from aboveTopLayer to 0
      // i = 4 = aboveTopLayer
      // i = 3 = aboveTopLayer/2
      // i = 2 = 0
      float difference = aboveTopLayer - ((aboveTopLayer * i) / size);
      View containerView = onionLayer.getContainerView();
      if(containerView != null){
        containerView.setY(offset + extraHeight - difference);
      }
      // Drops by one header per layer and stops at 0, so lower layers end flat and opaque once the
      // extra height is used up.
      currentHeaderHeight -= LAYER_HEADER_HEIGHT;
      if (currentHeaderHeight < 0)
      {
        currentHeaderHeight = 0;
      }
    }

    // We only reason to care is if we are below the last snap point.
    if(y <= minMargin){
      // The margin never goes below one header height.
      applyMenuBottomMargin(minMargin);
    }

    // We hit the bottom, so just realize we always want to
    // show the top layer no matter its height.
    else if (y >= maxMargin + aboveTopLayer)
    {
      // The upper bound includes the overshoot, so any y up to the maximum plus the menu lift is
      // applied as-is.
      applyMenuBottomMargin(maxMargin);
    }
    else {
      applyMenuBottomMargin(y);
    }
  }

  /**
   * Snaps the menu margin to the nearest multiple of the header height, rounding down on an exact
   * half. With 100 px headers, 250 goes to 200 and 260 goes to 300. The 100 ms animation sends
   * each step through setMenuBottomMargin with menu positioning on, so the layers move with it.
   */
  public void autoHomingLayerHeader()
  {
    FrameLayout.LayoutParams layoutParams = getContainerViewLayoutParams();
    int originValue = layoutParams.bottomMargin;
    int remainder = originValue % LAYER_HEADER_HEIGHT;
    int destValue;
    if(remainder <= LAYER_HEADER_HEIGHT / 2){
      destValue = originValue / LAYER_HEADER_HEIGHT * LAYER_HEADER_HEIGHT;
    } else{
      destValue = (originValue / LAYER_HEADER_HEIGHT + 1) * LAYER_HEADER_HEIGHT;
    }
    ValueAnimator animator = generateAutoHomingLayerHeaderValueAnimator(originValue, destValue);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // ValueAnimator.ofInt produces boxed Integers, which this cast unboxes.
        setMenuBottomMargin((int) animation.getAnimatedValue(), true);
      }
    });
    animator.start();
  }

  @VisibleForTesting
  protected ValueAnimator generateAutoHomingLayerHeaderValueAnimator(int originValue, int destValue){
    // Kept as a separate factory so tests can replace the animator.
    ValueAnimator animator = ValueAnimator.ofInt(originValue, destValue);
    animator.setDuration(100);
    animator.setInterpolator(new LinearInterpolator());
    return animator;
  }

  /**
   * Layout params take the margin truncated to int, while the menu list gets the exact float
   * value.
   */
  private void applyMenuBottomMargin(float bottomMargin){
    FrameLayout.LayoutParams layoutParams = getContainerViewLayoutParams();
    layoutParams.bottomMargin = (int) bottomMargin;
    mMenuContainerView.setLayoutParams(layoutParams);
    mMenuListView.setBottomMarginValue(bottomMargin);
  }

  @VisibleForTesting
  protected FrameLayout.LayoutParams getContainerViewLayoutParams(){
    // Assumes the menu container sits in a FrameLayout; other params would fail the cast.
    return (FrameLayout.LayoutParams) mMenuContainerView.getLayoutParams();
  }

  /**
   * Counts whole headers up from the bottom: with a height of 1200, 100 px headers and 3 layers,
   * index 2 (the top) goes to 1100 and index 0 goes to 900.
   */
  private int computeFanOffset(int layerIndex, int layerTotal){
    return HOSTING_VIEW_HEIGHT - (layerTotal - layerIndex) * LAYER_HEADER_HEIGHT;
  }

  /**
   * Runs for 300 ms with an accelerate curve from the view's current y to 0; a null view is logged
   * and yields null.
   */
  private ObjectAnimator createSlideUpAnimator(View view){
    ObjectAnimator animator;
    if(view == null){
      Logr.error("slideLayerUpInAnimation layer view already recycled !!!");
      animator = null;
    }else{
      animator = ObjectAnimator.ofFloat(view, "y", new float[]{view.getY(), 0});
      animator.setDuration(300);
      animator.setInterpolator(new AccelerateInterpolator());
    }
    return animator;
  }

  /**
   * The layer builds its own slide-out; a null layer is logged and yields null.
   */
  private ObjectAnimator createSlideDownAnimator(Layer layer){
    ObjectAnimator animator;
    if(layer == null){
      Logr.error("slideLayerDownOutAnimation layer view already recycled !!!");
      animator = null;
    }else{
      animator = layer.getSlideLayerDownOutAnimation();
    }
    return animator;
  }

  private ObjectAnimator createMenuSlideOutAnimator(){
    // The menu moves from its current y to one hosting height above the top, fully off screen.
    ObjectAnimator animator = ObjectAnimator.ofFloat(mMenuContainerView, "y",
            new float[]{mMenuContainerView.getY(), -HOSTING_VIEW_HEIGHT});
    animator.setDuration(300);
    animator.setInterpolator(new AccelerateInterpolator());
    return animator;
  }

  private ValueAnimator createBackgroundColorAnimator(int colorFrom, int colorTo, View view, int duration){
    // ObjectAnimator drives setBackgroundColor; the ArgbEvaluator blends each channel, whereas
    // plain integer interpolation of packed colors would pass through unrelated hues.
    ValueAnimator animator = ObjectAnimator.ofInt(view, "backgroundColor", new int[] { colorFrom, colorTo });
    animator.setDuration(duration);
    animator.setEvaluator(new ArgbEvaluator());
    animator.setInterpolator(new AccelerateInterpolator());
    return animator;
  }

  /**
   * Creates one animator per layer that is not yet at its fan offset, from the top layer down,
   * plus a last one that brings the menu to y=0. Above 4000 every animator starts at once, lasts
   * 200 ms and uses an overshoot curve; otherwise each start is 60 ms later than the one before
   * and lasts 300 ms. With 3 layers out of place at default speed, the delays are 0, 60 and 120,
   * and the menu starts at 180.
   */
  private Collection<Animator> createFanAnimators(float velocity){
    int totalLayers = mLayers.size();
    BaseInterpolator interpolator;
    // Each layer should be staggered a little more to show
    // the stacking effect. To account for quick swipes to
    // fan we need to remove the stagger effect (all the elements
    // get animated together).

    final int staggerDelay;
    int animationDuration;

    AccelerateInterpolator defaultInterpolator = new AccelerateInterpolator();
    final int defaultStaggerDelay = 60;
    final int defaultAnimationDuration = 300;

    // Adjust if sharp
    final int initialVelocityThreshold = 4000;

    if(velocity > initialVelocityThreshold){
      interpolator = new OvershootInterpolator(1f);
      staggerDelay = 0;
      animationDuration = 200;
      Logr.info("Fanning layers animation with slow initial velocity (" + velocity + ")");
    }else{
      interpolator = defaultInterpolator;
      staggerDelay = defaultStaggerDelay;
      animationDuration = defaultAnimationDuration;
      Logr.info("Fanning layers animation with little or no initial velocity (" + velocity + ")");
    }

    int accumulativeDelay = 0;
    Collection<Animator> animators = new ArrayList<>();

    for (int i = totalLayers - 1; i >= 0; i--)
    {
      Layer layer = mLayers.get(i);
      int yValue = computeFanOffset(i, totalLayers);
      View containerView = layer.getContainerView();
      // Layers already in place get no animator and add no delay, so the menu does not wait for
      // them.
      if(containerView.getY() != yValue){
        ObjectAnimator animator = ObjectAnimator.ofFloat(containerView, "y", new float[]{containerView.getY(), yValue});
        animator.setDuration(animationDuration);
        animator.setInterpolator(interpolator);
        animator.setStartDelay(accumulativeDelay);
        animators.add(animator);
        accumulativeDelay += staggerDelay;
      }
    }
    // The menu's delay is the running total, so it starts after the last moving layer.
    ObjectAnimator animator = ObjectAnimator.ofFloat(mMenuContainerView, "y", new float[]{mMenuContainerView.getY(), 0});
    animator.setDuration(animationDuration);
    animator.setInterpolator(interpolator);
    animator.setStartDelay(accumulativeDelay);
    animators.add(animator);
    return animators;
  }

  @Override
  protected void setState(ConductorState state) {
    super.setState(state);
    // Listeners hear of the change after the base class has recorded it.
    if(CollectionUtil.isNotEmpty(mStateChangeListeners)){
      for(OnConductorStateChangeListener listener : mStateChangeListeners){
        listener.onConductorStateChange(state);
      }
    }
    switch (state){
      case FANNED:
        // Fall back to the application's default orientation.
        if(BbLearnApplication.getInstance().getDefaultScreenOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED){
          mActivity.setRequestedOrientation(BbLearnApplication.getInstance().getDefaultScreenOrientation());
        }
        break;
      case ANIMATING_IN:
      case ANIMATING_OUT:
        // Fall back to the application's default orientation.
        if(BbLearnApplication.getInstance().getDefaultScreenOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED){
          mActivity.setRequestedOrientation(BbLearnApplication.getInstance().getDefaultScreenOrientation());
        }
        break;
      case EXPANDED:
        // Reads the top layer's own orientation mode, so a top layer must exist whenever the state
        // becomes EXPANDED.
        mActivity.setRequestedOrientation(getTopLayer().getSupportedOrientationMode());
        break;
    }
  }
}
