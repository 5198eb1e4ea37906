/*
 * Connects an AnimatedFolder container to the folder ListViews it opens and closes. Opening a
 * folder adds a bottom loading view and error view and pushes them as a pair. It then posts an
 * OpenFolderEvent and, once the animation ends, rebinds scrolling, fetches data and shows the
 * title in a marquee header. Closing pops and removes the top pair, posts an event, and rebinds
 * scrolling to the list that is now on top. The holder stack grows and shrinks with open and close
 * starts, alongside the container's own stack of folder contexts.
 */
package com.melnofen.android.bbstudentshared.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.BbKit.view.BbAnimatedFolder.BbAnimatedFolderListViewContainer;
import com.melnofen.android.BbKit.view.BbAnimatedFolder.FolderListViewCallback;
import com.melnofen.android.BbKit.view.BbAnimatedFolder.FolderListViewContext;
import com.melnofen.android.bbkit.view.BbBottomSlidingErrorView;
import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bblearnshared.layer.LayerLayout;
import com.melnofen.android.bblearnshared.view.BbLayerHeaderMarqueeTextView;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.event.OpenFolderEvent;

import java.util.EmptyStackException;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

import unnamed.FolderHeaderMarqueeAnimationListener;
import unnamed.FolderLoadingFinishedListener;

public abstract class FolderContainerBaseAdapter implements AbsListView.OnScrollListener, FolderListViewCallback{


	/**
	 * Source of the container, root layout, click listener and data fetching for every callback
	 * below.
	 */
	public AnimatedFolder mAnimatedFolder;
	//List item click listener
	protected AdapterView.OnItemClickListener mItemClickListener;

	protected Context mContext;

	/**
	 * A Stack to save the loading view and the error view of every ListView(FolderLevel)
	 */
	public Stack<LoadingAndErrorViewHolder> mLoadingAndErrorViewHolders;


	public FolderContainerBaseAdapter(Context context, AnimatedFolder animatedFolder){
		mContext = context;
		mAnimatedFolder = animatedFolder;
		// The listener is read once here. getListOnItemClickListener returns this same instance
		// later.
		mItemClickListener = mAnimatedFolder.getItemClickListener();
		mLoadingAndErrorViewHolders = new Stack<LoadingAndErrorViewHolder>();
	}

	public Context getContext(){
		return mContext;
	}

    private void setupScrollListener(ListView listView) {
        final LayerLayout rootLayerLayout = mAnimatedFolder.getRootLayerLayout();
        if (rootLayerLayout != null) {
            // The root layer layout is told that the given folder list is the view that scrolls on
            // top. Without a root layout, only the scroll listener is set.
            rootLayerLayout.setCheckSelfCanScroll(true);
            rootLayerLayout.setTopViewCanScroll(listView);
        }
        listView.setOnScrollListener(this);
    }

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		//check redraw paper stack
		mAnimatedFolder.getContainer().checkToStartPaperStackAnimation();
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	/**
	 * Folder List View CallBack
	 */
	@Override
	public AdapterView.OnItemClickListener getListOnItemClickListener() {
		return mItemClickListener;
	}

	@Override
	public void onInFolderListViewCreate(ListView listView, FolderListViewContext folderListViewContext) {
		//remove divider line
		listView.setDivider(null);
	}

	@Override
	public void onOpenFolderAnimatedStart(FolderListViewContext folderListViewContext) {

		BbBottomSlidingLoadingView bbLearnLoadingView = new BbBottomSlidingLoadingView(mContext);
		final BbBottomSlidingErrorView errorView = new BbBottomSlidingErrorView(mContext);

		//place pane in bottom view of folder
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PixelUtil.getPXFromDIP(mContext, 80));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bbLearnLoadingView.setLayoutParams(layoutParams);

		//place pane in bottom view of folder
		RelativeLayout.LayoutParams layoutParamsError = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParamsError.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		errorView.setLayoutParams(layoutParamsError);

		// The error view is handed to the loading view's finish listener.
		bbLearnLoadingView.setLoadingFinishedListener(new FolderLoadingFinishedListener(this, errorView));

		mAnimatedFolder.getContainer().addView(bbLearnLoadingView);
		mAnimatedFolder.getContainer().addView(errorView);

		// Each open pushes one pair, which the matching close start pops.
		mLoadingAndErrorViewHolders.push(new LoadingAndErrorViewHolder(bbLearnLoadingView, errorView));

		EventBus.getDefault().post(createFolderEvent(true));
	}

	@Override
	public void onOpenFolderAnimatedEnd(FolderListViewContext folderListViewContext, boolean needUpdateFolder) {
        final ListView listView = folderListViewContext.getListView();

        // Scrolling is rebound before the data fetch, so the newly opened list is the one the root
        // layout tracks.
        setupScrollListener(listView);
		mAnimatedFolder.fetchInFolderData(folderListViewContext, needUpdateFolder);

		final ViewGroup container = (ViewGroup) mAnimatedFolder.getContainer().getFolderHeadView();
		BbLayerHeaderMarqueeTextView headerTitleTextView = (BbLayerHeaderMarqueeTextView) container.findViewById(R.id.marquee_folder_header_title);
		// The marquee title container is inflated and added once, between the folder icon and the
		// grade container. Later opens find it and only update its text.
		if(headerTitleTextView == null){
			View headerTitleContainer = LayoutInflater.from(getContext()).inflate(R.layout.shared_folder_marquee_title_container, container, false);
			RelativeLayout.LayoutParams paramsForHeaderTitleContainer = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			paramsForHeaderTitleContainer.addRule(RelativeLayout.CENTER_VERTICAL);
			paramsForHeaderTitleContainer.addRule(RelativeLayout.RIGHT_OF, R.id.folder_icon);
			paramsForHeaderTitleContainer.addRule(RelativeLayout.LEFT_OF, R.id.open_folder_grade_container);
			headerTitleContainer.setLayoutParams(paramsForHeaderTitleContainer);
			headerTitleTextView = (BbLayerHeaderMarqueeTextView) headerTitleContainer.findViewById(R.id.marquee_folder_header_title);
			headerTitleTextView.setGravity(Gravity.START);

			container.addView(headerTitleContainer);

			headerTitleTextView.setBbLayerHeaderMarqueeAnimationListener(makeBbLayerHeaderMarqueeAnimationListener(
                headerTitleContainer.findViewById(com.melnofen.android.appkit.R.id.bb_marquee_left_shadow_view),
                headerTitleContainer.findViewById(com.melnofen.android.appkit.R.id.bb_marquee_right_shadow_view)));
		}
		headerTitleTextView.setText(mAnimatedFolder.getContainer().getPinnedFolderHeaderTitle().getText());
		headerTitleTextView.startMarqueeAnimation();
		// The pinned title is hidden because the marquee now shows its text.
		mAnimatedFolder.getContainer().getPinnedFolderHeaderTitle().setVisibility(View.GONE);

	}

	@Override
	public void onCloseFolderAnimatedStart(FolderListViewContext folderListViewContext) {

		LoadingAndErrorViewHolder holder = null;
		try{
			holder = mLoadingAndErrorViewHolders.pop();
		}catch(EmptyStackException e){
			e.printStackTrace();
		}
		if (holder != null) {
			View loadingView = holder.getLoadingView();
			View errorView = holder.getErrorView();

			mAnimatedFolder.getContainer().removeView(loadingView);
			mAnimatedFolder.getContainer().removeView(errorView);
		}

		EventBus.getDefault().post(createFolderEvent(false));
	}

	@Override
	public void onCloseFolderAnimatedEnd(FolderListViewContext folderListViewContext) {

        final BbAnimatedFolderListViewContainer container = mAnimatedFolder.getContainer();
        // peek runs before the size check, so the container's context stack must not be empty
        // here.
        final ListView listView = container.getFolderListViewContexts().peek().getListView();

        // Rebinding happens only while more than one level remains. The marquee then shows the
        // title of the folder now on top.
        if (container.getFolderListViewContexts().size() > 1) {
            setupScrollListener(listView);
            final FolderListViewContext peek = container.getFolderListViewContexts().peek();
            BbLayerHeaderMarqueeTextView headerTitleTextView = (BbLayerHeaderMarqueeTextView) container.findViewById(R.id.marquee_folder_header_title);
            if (headerTitleTextView != null) {
                headerTitleTextView.setText(peek.getOpenFolderTitle());
            }
        }
	}

	private OpenFolderEvent createFolderEvent(boolean isOpen) {
        Stack<FolderListViewContext> folderListviews = mAnimatedFolder.getContainer().getFolderListViewContexts();

        // Index of the parent context, two below the top of the stack.
        int parentFolderIndex = folderListviews.size() - 2;
        boolean atRootLevel;

        if (isOpen) {
            // Opening and closing use different thresholds. Example: with 2 contexts the index is
            // 0, so an open counts as root level with an empty title. A close at that size is not
            // root level and uses element 0's title.
            atRootLevel = parentFolderIndex <= 0;
        } else {
            atRootLevel = parentFolderIndex < 0;
        }

        String parentHeaderTitle = atRootLevel ? "" : folderListviews.elementAt(parentFolderIndex).getOpenFolderTitle();
        return new OpenFolderEvent(parentHeaderTitle, isOpen, atRootLevel);
	}

	/**
	 * Pairs the loading view and error view created for one folder level, so both can be removed
	 * together.
	 */
	public class LoadingAndErrorViewHolder {

		private View loadingView;
		private View errorView;

		public LoadingAndErrorViewHolder(View loadingView, View errorView) {
			this.loadingView = loadingView;
			this.errorView = errorView;
		}

		public View getLoadingView() {
			return loadingView;
		}

		public View getErrorView() {
			return errorView;
		}
	}

    public BbLayerHeaderMarqueeTextView.BbLayerHeaderMarqueeAnimationListener makeBbLayerHeaderMarqueeAnimationListener(final View leftShadowView, final View rightShadowView) {

        return new FolderHeaderMarqueeAnimationListener(this, leftShadowView, rightShadowView);
    }

}
