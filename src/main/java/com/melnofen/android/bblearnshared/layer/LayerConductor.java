package com.melnofen.android.bblearnshared.layer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.appkit.OnBackEventListener;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.view.ResizeFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the stack of layers of the navigation activity. Each layer lives in its own container
 * view, a child of the activity's layers container, and its fragment is added into it. The last
 * index of mLayers is the top layer. Animations are queued and run one after another; the
 * subclasses build them for phone or tablet.
 */
public abstract class LayerConductor
{
  public enum ConductorState
  {
    EXPANDED,
    FANNED,
    ANIMATING_IN,
    ANIMATING_OUT
  }

  public interface OnConductorStateChangeListener
  {
    void onConductorStateChange(ConductorState state);
  }

  private static final String KEY_CONDUCTOR_STATE = "LAYER_CONDUCTOR_STATE";
  private static final String KEY_LAYER_CONTAINER_IDS = "LAYER_CONDUCTOR_CONTAINER_IDS";
  private static final String KEY_LAYER_TAGS = "LAYER_CONDUCTOR_LAYER_TAGS";
  private static final int MENU_WAIT_ATTEMPTS = 30;
  private static final long MENU_WAIT_DELAY_MILLIS = 100;

  // Height of one layer header, read from the resources when the conductor is set up.
  public static int LAYER_HEADER_HEIGHT;

  protected static LayerConductor mInstance;

  protected NavigationActivityBase mActivity;
  protected List<Layer> mLayers = new ArrayList<>();
  protected ResizeFrameLayout mLayersContainerView;
  protected ViewGroup mMenuContainerView;
  protected LayerMenuListView mMenuListView;
  protected List<OnConductorStateChangeListener> mStateChangeListeners = new ArrayList<>();

  // Set when the running animation was cancelled, reset when the next one starts.
  protected boolean mIsCancel;

  private ConductorState mState = ConductorState.EXPANDED;
  private final List<AnimatorSet> mPendingAnimations = new ArrayList<>();
  private AnimatorSet mRunningAnimation;

  // Layers whose fragment view is not created yet, with whether they animate in once it is.
  private final Map<Layer, Boolean> mLayersAwaitingView = new HashMap<>();
  private FragmentManager.FragmentLifecycleCallbacks mFragmentCallbacks;

  protected LayerConductor()
  {
  }

  public static LayerConductor getInstance()
  {
    return mInstance;
  }

  /**
   * Creates the conductor of the given activity, replacing the previous one, and puts the given
   * layers on its stack without animation. The layers list may be empty, as it is when the state
   * is restored afterwards.
   */
  public static LayerConductor createInstance(NavigationActivityBase activity, List<Layer> layers)
  {
    mInstance = new LayerConductorPhone();
    setupInstance(activity, layers);
    return mInstance;
  }

  /**
   * Binds the conductor to the activity's views and adds the layers on top of its stack without
   * animation.
   */
  public static void setupInstance(NavigationActivityBase activity, List<Layer> layers)
  {
    if (mInstance == null)
    {
      mInstance = new LayerConductorPhone();
    }
    mInstance.setup(activity);
    if (layers != null)
    {
      for (Layer layer : layers)
      {
        if (layer != null)
        {
          mInstance.addLayer(layer, false);
        }
      }
    }
  }

  private void setup(NavigationActivityBase activity)
  {
    if (mActivity != activity)
    {
      if (mActivity != null && mFragmentCallbacks != null)
      {
        mActivity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(mFragmentCallbacks);
      }
      mActivity = activity;
      mMenuListView = null;
      mFragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks()
      {
        @Override
        public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState)
        {
          onLayerViewCreated(f);
        }
      };
      mActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(mFragmentCallbacks, false);
    }

    LAYER_HEADER_HEIGHT = mActivity.getResources().getDimensionPixelSize(R.dimen.layer_header_height);
    mLayersContainerView = mActivity.getLayersContainerView();
    mMenuContainerView = mActivity.getMenuContainerView();
    updateMenuListView();

    if (mLayersContainerView != null)
    {
      mLayersContainerView.setOnResizeListener(new ResizeFrameLayout.OnResizeListener()
      {
        @Override
        public void onResize(int width, int height, int oldWidth, int oldHeight)
        {
          onHostingViewResized();
        }
      });
    }
  }

  // The menu list belongs to the menu fragment, whose view may be created after the conductor.
  private void updateMenuListView()
  {
    if (mMenuListView == null && mActivity != null)
    {
      try
      {
        mMenuListView = mActivity.getMenuListView();
      }
      catch (IllegalStateException e)
      {
        // The menu fragment's content view is not created yet.
        mMenuListView = null;
      }
    }
  }

  private void onHostingViewResized()
  {
    onHostingViewResized(0);
  }

  private void onHostingViewResized(final int attempt)
  {
    updateMenuListView();
    if (mMenuListView == null || mMenuContainerView == null)
    {
      // The menu's list is laid out a little later; try again for a few seconds.
      if (attempt < MENU_WAIT_ATTEMPTS)
      {
        mLayersContainerView.postDelayed(new Runnable()
        {
          @Override
          public void run()
          {
            if (mActivity != null && !mActivity.isFinishing())
            {
              onHostingViewResized(attempt + 1);
            }
          }
        }, MENU_WAIT_DELAY_MILLIS);
      }
      else
      {
        Logr.error("The navigation menu list never became available");
      }
      return;
    }
    hostingViewCreated();
  }

  //***************************************************** STATE *****************************************************//

  public ConductorState getState()
  {
    return mState;
  }

  protected void setState(ConductorState state)
  {
    mState = state;
  }

  public void addConductorStateChangeListener(OnConductorStateChangeListener listener)
  {
    if (listener != null && !mStateChangeListeners.contains(listener))
    {
      mStateChangeListeners.add(listener);
    }
  }

  public void removeConductorStateChangeListener(OnConductorStateChangeListener listener)
  {
    mStateChangeListeners.remove(listener);
  }

  public List<Layer> getLayers()
  {
    return mLayers;
  }

  public Layer getTopLayer()
  {
    return mLayers.isEmpty() ? null : mLayers.get(mLayers.size() - 1);
  }

  //***************************************************** ADD *******************************************************//

  public void addLayer(Layer layer)
  {
    addLayer(layer, true);
  }

  /**
   * The layer keeps the request code. When it is dismissed with a result set, the request code,
   * the result status and the data go back to the layer below it.
   */
  public void addLayerForResult(Layer layer, int requestCode)
  {
    if (layer == null)
    {
      return;
    }
    layer.getFragment().setRequestCode(requestCode);
    addLayer(layer, true);
  }

  /**
   * A layer already on the stack is selected instead. The layer animates in once its view is
   * created; a base layer then replaces every layer below it.
   */
  public void addLayer(final Layer layer, boolean animate)
  {
    if (layer == null || mActivity == null || mLayersContainerView == null)
    {
      Logr.error("Parameter error in LayerConductor class");
      return;
    }
    if (mLayers.contains(layer))
    {
      selectLayer(layer);
      return;
    }

    Layer previousTopLayer = getTopLayer();
    if (previousTopLayer != null)
    {
      pauseLayer(previousTopLayer, false);
    }

    int containerId = View.generateViewId();
    layer.setContainerId(containerId);
    createContainerView(containerId);

    mLayers.add(layer);
    mLayersAwaitingView.put(layer, animate);
    layer.onLayerAdded();

    LayerFragment fragment = layer.getFragment();
    FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(containerId, fragment, layer.getLayerTag());
    commit(transaction, fragment);
  }

  private FrameLayout createContainerView(int containerId)
  {
    FrameLayout containerView = new FrameLayout(mActivity);
    containerView.setId(containerId);
    containerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    LayoutInflater.from(mActivity).inflate(R.layout.shared_layer_header, containerView, true);
    mLayersContainerView.addView(containerView);
    return containerView;
  }

  private void commit(FragmentTransaction transaction, LayerFragment fragment)
  {
    if (fragment.isCommitAllowStateLoss() || mActivity.getSupportFragmentManager().isStateSaved())
    {
      transaction.commitAllowingStateLoss();
    }
    else
    {
      transaction.commit();
    }
  }

  private void onLayerViewCreated(Fragment fragment)
  {
    for (final Layer layer : new ArrayList<>(mLayers))
    {
      if (layer.getFragment() == fragment && mLayersAwaitingView.containsKey(layer))
      {
        boolean animate = mLayersAwaitingView.remove(layer);
        layerContainerViewCreated(layer, animate);
        return;
      }
    }
  }

  /**
   * Called once the fragment view of a layer is in its container. An animated layer slides in
   * with the animation the subclass builds; otherwise it simply shows where it is.
   */
  protected void layerContainerViewCreated(final Layer layer, boolean animate)
  {
    boolean isTopLayer = getTopLayer() == layer;
    if (animate && layer.shouldAnimateEnabled())
    {
      AnimatorSet anims = addLayerAnimation(layer);
      if (layer.isBaseLayer())
      {
        anims.addListener(new AnimatorListenerAdapter()
        {
          @Override
          public void onAnimationEnd(Animator animation)
          {
            if (!mIsCancel)
            {
              removeLayersBelow(layer);
            }
          }
        });
      }
      addPendingAnimation(anims);
    }
    else if (animate && layer.isBaseLayer())
    {
      removeLayersBelow(layer);
      if (getState() != ConductorState.EXPANDED)
      {
        setState(ConductorState.EXPANDED);
      }
    }
    else if (isTopLayer && getState() != ConductorState.FANNED)
    {
      setState(ConductorState.EXPANDED);
    }

    if (isTopLayer && getState() != ConductorState.FANNED)
    {
      resumeLayer(layer, false);
    }
  }

  private void removeLayersBelow(Layer layer)
  {
    int index = mLayers.indexOf(layer);
    if (index > 0)
    {
      removeCondemnedLayers(new ArrayList<>(mLayers.subList(0, index)));
    }
  }

  //***************************************************** SELECT ****************************************************//

  public void selectTopLayer()
  {
    Layer topLayer = getTopLayer();
    if (topLayer != null)
    {
      selectLayer(topLayer, false);
    }
  }

  public void selectLayer(Layer layer)
  {
    selectLayer(layer, false);
  }

  /**
   * Every layer above the selected one is removed once the animation ends.
   */
  public void selectLayer(Layer layer, boolean smashTheStack)
  {
    int index = mLayers.indexOf(layer);
    if (index < 0)
    {
      Logr.error("Selected layer is not on the stack");
      return;
    }
    List<Layer> condemnedLayers = new ArrayList<>(mLayers.subList(index + 1, mLayers.size()));
    AnimatorSet anims = selectLayerAnimation(layer, condemnedLayers, smashTheStack);
    if (anims != null)
    {
      addPendingAnimation(anims);
    }
  }

  //***************************************************** DISMISS ***************************************************//

  public void dismissTopLayer()
  {
    final Layer layer = getTopLayer();
    if (layer == null)
    {
      return;
    }
    pauseLayer(layer, false);
    AnimatorSet anims = layer.getContainerView() == null ? null : dismissLayerAnimation(layer);
    if (anims != null)
    {
      addPendingAnimation(anims);
    }
    else
    {
      List<Layer> condemnedLayers = new ArrayList<>();
      condemnedLayers.add(layer);
      removeCondemnedLayers(condemnedLayers);
      Layer topLayer = getTopLayer();
      if (topLayer != null)
      {
        transferResultData(layer, topLayer);
        resumeLayer(topLayer, false);
      }
    }
  }

  /**
   * Removes the layer at once, wherever it is on the stack, without animation and without passing
   * on its result.
   */
  public void dismissLayerQuiet(Layer layer)
  {
    if (layer == null || !mLayers.contains(layer))
    {
      return;
    }
    pauseLayer(layer, false);
    List<Layer> condemnedLayers = new ArrayList<>();
    condemnedLayers.add(layer);
    removeCondemnedLayers(condemnedLayers);
  }

  /**
   * Takes the layers off the stack, removes their fragments and then their container views.
   */
  protected void removeCondemnedLayers(List<Layer> condemnedLayers)
  {
    if (condemnedLayers == null || condemnedLayers.isEmpty() || mActivity == null)
    {
      return;
    }
    FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
    for (Layer layer : condemnedLayers)
    {
      if (!mLayers.remove(layer))
      {
        continue;
      }
      mLayersAwaitingView.remove(layer);
      layer.onLayerRemoved();

      final View containerView = mLayersContainerView.findViewById(layer.getContainerId());
      LayerFragment fragment = layer.getFragment();
      // A fragment whose add is still pending is removed by a transaction that runs after it.
      if (!fragmentManager.isDestroyed())
      {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.runOnCommit(new Runnable()
        {
          @Override
          public void run()
          {
            removeContainerView(containerView);
          }
        });
        commit(transaction, fragment);
      }
      else
      {
        removeContainerView(containerView);
      }
    }
  }

  private void removeContainerView(View containerView)
  {
    if (containerView != null && containerView.getParent() == mLayersContainerView)
    {
      mLayersContainerView.removeView(containerView);
    }
  }

  /**
   * A layer added for a result, that finished with one, hands the request code, the result
   * status and its data to the layer that receives it through that layer's arguments. They are
   * delivered when it becomes visible.
   */
  protected void transferResultData(Layer fromLayer, Layer toLayer)
  {
    if (fromLayer == null || toLayer == null)
    {
      return;
    }
    LayerFragment fromFragment = fromLayer.getFragment();
    if (!fromFragment.hasLayerResult())
    {
      return;
    }
    String codeKey = LayerFragment.LayerDataKey.KEY_RESPONSE_CODE.name();
    String statusKey = LayerFragment.LayerDataKey.KEY_RESULT_STATUS.name();
    String dataKey = LayerFragment.LayerDataKey.KEY_RESULT_DATA.name();
    LayerFragment toFragment = toLayer.getFragment();
    Bundle toArguments = toFragment.getArguments();
    if (toArguments == null)
    {
      if (toFragment.isStateSaved())
      {
        Logr.error("Result can't be passed to a layer whose state is saved");
        return;
      }
      toArguments = new Bundle();
      toFragment.setArguments(toArguments);
    }
    toArguments.putInt(codeKey, fromFragment.getRequestCode());
    toArguments.putInt(statusKey, fromFragment.getLayerResultStatus());
    toArguments.putBundle(dataKey, fromFragment.getLayerResultData());
    // A layer that is already visible gets it now; a paused one when it resumes.
    if (!toFragment.layerPaused && toFragment.isAdded())
    {
      toFragment.onFragmentResult();
    }
  }

  //************************************************** PAUSE / RESUME ***********************************************//

  /**
   * showMenu tells that the menu shows while the layer changes state; the menu then checks the
   * item of the base layer of the stack.
   */
  protected void resumeLayer(Layer layer, boolean showMenu)
  {
    if (layer == null)
    {
      return;
    }
    layer.onLayerResume();
    if (showMenu)
    {
      checkBaseLayerMenuItem();
    }
  }

  protected void pauseLayer(Layer layer, boolean showMenu)
  {
    if (layer == null)
    {
      return;
    }
    layer.onLayerPause();
    if (showMenu)
    {
      checkBaseLayerMenuItem();
    }
  }

  private void checkBaseLayerMenuItem()
  {
    if (mActivity != null && !mLayers.isEmpty() && mActivity.getNavigationMenu() != null
        && mActivity.getNavigationMenu().getView() != null)
    {
      mActivity.setMenuListItemChecked(mLayers.get(0));
    }
  }

  //***************************************************** BACK ******************************************************//

  /**
   * Returns true when the back key was used: to close the fanned menu, by the top layer itself,
   * or to dismiss the top layer. With a single layer left the activity handles it.
   */
  public boolean onBackButton()
  {
    if (animationsPending())
    {
      return true;
    }
    if (getState() == ConductorState.FANNED)
    {
      selectTopLayer();
      return true;
    }
    Layer topLayer = getTopLayer();
    if (topLayer == null)
    {
      return false;
    }
    LayerFragment fragment = topLayer.getFragment();
    if (fragment instanceof IBackKeyListener && fragment.isAdded() && ((IBackKeyListener) fragment).onBackKey())
    {
      return true;
    }
    if (fragment instanceof OnBackEventListener && fragment.isAdded() && ((OnBackEventListener) fragment).onBackEvent())
    {
      return true;
    }
    if (mLayers.size() > 1)
    {
      dismissTopLayer();
      return true;
    }
    return false;
  }

  //**************************************************** ANIMATIONS *************************************************//

  /**
   * Queues the animation; it starts once every animation queued before it has ended.
   */
  protected void addPendingAnimation(AnimatorSet animation)
  {
    if (animation == null)
    {
      return;
    }
    mPendingAnimations.add(animation);
    if (mRunningAnimation == null)
    {
      startNextPendingAnimation();
    }
  }

  public boolean animationsPending()
  {
    return mRunningAnimation != null || !mPendingAnimations.isEmpty();
  }

  private void startNextPendingAnimation()
  {
    if (mPendingAnimations.isEmpty())
    {
      mRunningAnimation = null;
      return;
    }
    mRunningAnimation = mPendingAnimations.remove(0);
    mRunningAnimation.start();
  }

  /**
   * Listener of every queued animation. Subclasses call through to it, so that the queue moves
   * on when their animation ends.
   */
  protected abstract class PendingAnimationListener extends AnimatorListenerAdapter
  {
    @Override
    public void onAnimationStart(Animator animation)
    {
      mIsCancel = false;
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
      mIsCancel = true;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
      if (mRunningAnimation == animation)
      {
        startNextPendingAnimation();
      }
    }
  }

  protected void setHeaderViewTransparent(Layer layer)
  {
    View headerView = getLayerHeaderView(layer);
    if (headerView != null && mActivity != null)
    {
      headerView.setBackgroundColor(mActivity.getResources().getColor(R.color.layer_header_background_transparent));
    }
  }

  //***************************************************** SAVE ******************************************************//

  /**
   * Saves the state and, for each layer from the bottom up, its container id and tag. The
   * fragments themselves are saved by the fragment manager.
   */
  public void saveConductorState(Bundle outState)
  {
    ConductorState state = getState();
    // A running animation ends in EXPANDED or FANNED; the stack is restored expanded.
    if (state != ConductorState.FANNED)
    {
      state = ConductorState.EXPANDED;
    }
    outState.putString(KEY_CONDUCTOR_STATE, state.name());
    int[] containerIds = new int[mLayers.size()];
    ArrayList<String> tags = new ArrayList<>();
    for (int i = 0; i < mLayers.size(); i++)
    {
      containerIds[i] = mLayers.get(i).getContainerId();
      tags.add(mLayers.get(i).getLayerTag());
    }
    outState.putIntArray(KEY_LAYER_CONTAINER_IDS, containerIds);
    outState.putStringArrayList(KEY_LAYER_TAGS, tags);
  }

  /**
   * Puts back the containers with their saved ids and takes the fragments the fragment manager
   * restored into them as the layers.
   */
  public void restoreConductorState(Bundle savedInstanceState)
  {
    if (savedInstanceState == null || mActivity == null)
    {
      return;
    }
    int[] containerIds = savedInstanceState.getIntArray(KEY_LAYER_CONTAINER_IDS);
    ArrayList<String> tags = savedInstanceState.getStringArrayList(KEY_LAYER_TAGS);
    if (containerIds == null)
    {
      return;
    }
    FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
    for (int i = 0; i < containerIds.length; i++)
    {
      Fragment fragment = fragmentManager.findFragmentById(containerIds[i]);
      if (fragment == null && tags != null && i < tags.size())
      {
        fragment = fragmentManager.findFragmentByTag(tags.get(i));
      }
      if (!(fragment instanceof Layer))
      {
        Logr.error("Layer fragment could not be restored");
        continue;
      }
      Layer layer = (Layer) fragment;
      layer.setContainerId(containerIds[i]);
      if (mLayersContainerView.findViewById(containerIds[i]) == null)
      {
        createContainerView(containerIds[i]);
      }
      mLayers.add(layer);
      if (fragment.getView() == null)
      {
        mLayersAwaitingView.put(layer, false);
      }
    }
    String state = savedInstanceState.getString(KEY_CONDUCTOR_STATE);
    if (state != null && !mLayers.isEmpty())
    {
      setState(ConductorState.valueOf(state));
    }
  }

  //************************************************* SUBCLASS PARTS ************************************************//

  public abstract AnimatorSet addLayerAnimation(Layer layer);

  public abstract AnimatorSet selectLayerAnimation(Layer layer, List<Layer> condemnedLayers, boolean smashTheStack);

  public abstract AnimatorSet dismissLayerAnimation(Layer layer);

  public abstract void openNavigation();

  public abstract View getLayerHeaderView(Layer layer);

  /**
   * Called whenever the layers container view gets its size, to place the menu and the layers.
   */
  protected abstract void hostingViewCreated();
}
