/*
 * Drives a stack of open course folders. For each opened folder it picks a list adapter by folder
 * type and adapter mode, fills that adapter when loaded data arrives, and shows bottom loading and
 * error views and a create-thread button. The open folders are the FolderListViewContexts held by
 * the animated folder's container. Loaded data and load results are matched to a folder by
 * comparing the hash code of its open folder id with the given long. setAdapterType should run
 * before folders open, because the mode decides which adapter, footer and grade views are used.
 */
package com.melnofen.android.bblearncourses.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableCircleFade;
import com.melnofen.android.BbKit.view.BbAnimatedFolder.FolderListViewContext;
import com.melnofen.android.bbkit.view.BbBottomSlidingErrorView;
import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.BbKit.view.BbGradePillView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.event.ViewPagerSlideEvent;
import com.melnofen.android.bblearncourses.util.DiscussionHelper;
import com.melnofen.android.bblearncourses.util.FolderContentHelper;
import com.melnofen.android.bblearnshared.adapter.SiblingFragmentListViewBaseAdapter;
import com.melnofen.android.bbstudentshared.adapter.AnimatedFolder;
import com.melnofen.android.bbstudentshared.adapter.FolderContainerBaseAdapter;
import com.melnofen.android.bbstudentshared.util.BbGradePillUtil;
import com.melnofen.android.bbstudentshared.util.CourseContentUtils;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.mobile.models.config.SharedConst;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.models.student.outline.bean.CourseLinkBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.FolderBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseFolderContainerAdapter extends FolderContainerBaseAdapter {

    /**
     * Null until setAdapterType is called; null fails both the DISCUSSION and GRADE checks, so it
     * acts like OUTLINE.
     */
    private AdapterType adapterType;
    /**
     * May be null; it is handed unchanged to every CourseOutlineObjectAdapter this class creates.
     */
    protected List<String> mSupportedDocumentTypes;
    /**
     * Replaced on each addCreateThreadButton call and removed from the container when a folder
     * starts to close.
     */
    private View createThreadButton;
    /**
     * Attached to the banner's fade-out view when a folder finishes closing.
     */
    private BbCustomAnimationHelper.IBbCustomAnimatedViewListener animatedViewListener;

    public enum AdapterType {
        OUTLINE,
        GRADE,
        DISCUSSION
    }

    public CourseFolderContainerAdapter(Context context, AnimatedFolder animatedFolder, @Nullable List<String> documentTypes) {
        super(context, animatedFolder);
        mSupportedDocumentTypes = documentTypes;
    }

    public void setAnimatedViewListener(BbCustomAnimationHelper.IBbCustomAnimatedViewListener animatedViewListener) {
        this.animatedViewListener = animatedViewListener;
    }

    public View getCreateThreadBtn() {
        return createThreadButton;
    }

    public void enableCreateButton(boolean isShown) {
        // Does nothing until the button is attached to a parent. It then acts on the list of the
        // topmost open folder.
        if (createThreadButton != null && createThreadButton.getParent() != null) {
            View topListView = mAnimatedFolder.getContainer().getFolderListViewContexts().peek().getListView();
            if (topListView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) topListView.getLayoutParams();
                if (isShown) {
                    createThreadButton.setVisibility(View.VISIBLE);
                    // Reserves a bottom margin equal to the button's height, so the list's last
                    // rows are not covered. The height comes from the measure pass in
                    // addCreateThreadButton.
                    marginLayoutParams.bottomMargin = createThreadButton.getMeasuredHeight();
                } else {
                    createThreadButton.setVisibility(View.GONE);
                    marginLayoutParams.bottomMargin = 0;
                }

                // Margin changes take effect only after a new layout pass.
                topListView.requestLayout();
            }
        }
    }

    public void startLoading() {
        // Uses the most recent loading and error holder, which belongs to the folder just opened.
        BbBottomSlidingLoadingView loadingView = (BbBottomSlidingLoadingView) mLoadingAndErrorViewHolders.peek()
                .getLoadingView();
        loadingView.slideIn();
    }


    public void finishLoading(long loadingFolderHash, boolean result, int errorCode) {
        // check each open folder
        for (int i = 1; i < mAnimatedFolder.getContainer().getFolderListViewContexts().size(); i++) {
            FolderListViewContext folderListViewContext = mAnimatedFolder.getContainer().getFolderListViewContexts().get(i);

            if (folderListViewContext.getOpenFolderId() != null &&
                    folderListViewContext.getOpenFolderId().hashCode() == loadingFolderHash) {
                // find the correct folder content to removeError loading view

                BbBottomSlidingLoadingView loadingView = (BbBottomSlidingLoadingView) mLoadingAndErrorViewHolders.get(i - 1).getLoadingView();

                if (!result) {
                    // setErrorcontent
                    BbBottomSlidingErrorView errorView = (BbBottomSlidingErrorView) mLoadingAndErrorViewHolders.get(i - 1).getErrorView();
                    // The error content is set before the slide-out, so the error view is ready
                    // when slideOut(false) runs.
                    configBottomError(folderListViewContext, errorView, errorCode);
                }

                loadingView.slideOut(result);
            }
        }
    }

    protected void configBottomError(FolderListViewContext context,
                                     BbBottomSlidingErrorView errorView,
                                     int errorCode) {
        // A discussion group that answers "resource unavailable" gets its own message instead of a
        // generic error style.
        if (isDiscussionGroupFolder(context) && errorCode == SharedConst.ResponseCode.ResponseCodeResourceUnavailable.value()) {
            // Discussion may be deleted.
            errorView.setErrorMessage(getContext().getString(R.string.student_course_discussion_folder_unavailable));
        } else {
            Constants.SDKResponseStatusEnum responseStatus;
            // Codes at or above SC_UNKNOWN_ERROR's value are clamped to SC_UNKNOWN_ERROR.
            if (errorCode >= Constants.SDKResponseStatusEnum.SC_UNKNOWN_ERROR.value()) {
                responseStatus = Constants.SDKResponseStatusEnum.SC_UNKNOWN_ERROR;
            } else {
                // Lower codes are used directly as an index into values(). They must be
                // non-negative and must match the enum's declaration order.
                responseStatus = Constants.SDKResponseStatusEnum.values()[errorCode];
            }

            switch (responseStatus) {
                // Network errors get their own style. Request, JSON and server errors share the
                // server style. Everything else, including the unknown status, falls to the
                // loading style.
                case SC_NETWORK_ERROR:
                    errorView.setErrorStyle(BbBottomSlidingErrorView.ErrorStyle.NETWORK_ERROR);
                    break;
                case SC_REQUEST_ERROR:
                case SC_INVALID_JSON:
                case SC_SERVER_ERROR:
                    errorView.setErrorStyle(BbBottomSlidingErrorView.ErrorStyle.SERVER_ERROR);
                    break;
                default:
                    errorView.setErrorStyle(BbBottomSlidingErrorView.ErrorStyle.LOADING_ERROR);
            }
        }
    }

    private boolean isDiscussionGroupFolder(FolderListViewContext context) {
        // Both plain and graded discussion groups count.
        return context.getOpenFolderType() == StudentConstantEnum.CourseOutlineType.DISCUSSION_GROUP.value()
                || context.getOpenFolderType() == StudentConstantEnum.CourseOutlineType.GRADED_DISCUSSION_GROUP.value();
    }

    public void dataUpdate(Object data, long folderId) {
        int size = mAnimatedFolder.getContainer().getFolderListViewContexts().size();
        // Walks from the topmost open folder down to index 0.
        for (int i = size - 1; i >= 0; i--) {
            FolderListViewContext folderListViewContext = mAnimatedFolder.getContainer().getFolderListViewContexts().get(i);

            if (folderListViewContext.getOpenFolderId() != null &&
                    folderListViewContext.getOpenFolderId().hashCode() == folderId) {
                ListView listView = folderListViewContext.getListView();

                // Folder data updates the first match from the top and stops. Discussion data
                // updates every matching context. Any other data type is ignored.
                if (data instanceof FolderBean) {
                    updateFolderList(listView, (FolderBean) data);
                    return;
                } else if (data instanceof DiscussionGroupBean) {
                    DiscussionHelper.updateListView(getContext(), listView, mAnimatedFolder.getRootLayerLayout(), (DiscussionGroupBean) data);
                }
            }
        }
    }

    private void updateFolderList(ListView listView, FolderBean folder) {
        // The empty view and description are rebuilt on every update, so stale ones from an
        // earlier state are not kept.
        FolderContentHelper.removeEmptyView(listView);
        FolderContentHelper.addFolderDescription(listView, folder);
        FolderContentHelper.addFolderEmptyView(getContext(), listView, folder);

        // in DISCUSSION mode we do not create the FooterView
        if (adapterType != AdapterType.DISCUSSION) {
            // Outside DISCUSSION mode, the paper-stack footer is shown only when the folder has
            // items. A null folder or an empty item list removes it.
            if (folder == null || !CollectionUtil.isNotEmpty(folder.getItems())) {
                mAnimatedFolder.getContainer().removePaperStackFootView(listView);
            } else {
                mAnimatedFolder.getContainer().addPaperStackFootView(listView);
            }
        }

        ArrayAdapter adapter = null;
        // Once header or footer views are added, the ListView wraps its adapter in a
        // HeaderViewListAdapter, so the real ArrayAdapter is taken from inside the wrapper. Any
        // other adapter type leaves the list untouched.
        if (listView.getAdapter() instanceof HeaderViewListAdapter) {
            adapter = (ArrayAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
        } else if (listView.getAdapter() instanceof ArrayAdapter) {
            adapter = (ArrayAdapter) listView.getAdapter();
        }

        if (folder == null || CollectionUtil.isEmpty(folder.getItems())) {
            if (adapter != null) {
                adapter.clear();
            }
        } else if (adapter != null) {
            // Clearing before addAll replaces the contents rather than appending to them.
            adapter.clear();
            adapter.addAll(folder.getItems());
        }
    }

    public void setAdapterType(AdapterType adapterType) {
        this.adapterType = adapterType;
    }

    private void setGradePill(@NonNull final ViewGroup gradeParent, GradedDiscussionGroupBean item) {
        // Each call creates and adds a new medium pill, and leaves any earlier children of the
        // parent in place.
        BbGradePillView gradePillView = new BbGradePillView(getContext());
        gradeParent.requestLayout();
        gradePillView.setGradePillSize(BbGradePillView.GradePillSize.MEDIUM);
        gradePillView.setGradePillData(BbGradePillUtil.getGradePillData(item.getGrade()));

        gradeParent.addView(gradePillView);
        gradeParent.setVisibility(View.VISIBLE);
    }

    private void hideGradeContainer(@Nullable final ViewGroup gradeParent) {
        // Accepts null, since the header may not contain the grade container.
        if (gradeParent != null) {
            gradeParent.setVisibility(View.GONE);
        }
    }

    @Override
    public String getFolderId(Object item) {
        // Types are tested in this order, so an item matching an earlier check uses that type's
        // id. A link yields the id of the outline it refers to. Other items return null.
        String id = null;
        if (item instanceof CourseLinkBean) {
            id = ((CourseLinkBean) item).getReferenceOutlineId();
        } else if (item instanceof DiscussionGroupBean) {
            id = ((DiscussionGroupBean) item).getDiscussionGroupId();
        } else if (item instanceof CourseOutlineObjectBean) {
            id = ((CourseOutlineObjectBean) item).getId();
        }

        return id;
    }

    @Override
    public int getFolderType(Object item) {
        if (item instanceof CourseLinkBean) {
            return ((CourseLinkBean) item).getReferenceType();
        } else if (item instanceof CourseOutlineObjectBean) {
            return ((CourseOutlineObjectBean) item).getCourseOutLineType();
        }

        // Items of any other type get -1.
        return -1;
    }

    @Override
    public boolean needLoadDetail(Object item) {
        boolean needLoad = false;
        if (item instanceof FolderBean) {
            needLoad = ((FolderBean) item).isNeedLoadDetail();
        } else if (item instanceof DiscussionGroupBean) {
            // Discussion groups always load their threads. Links load only when they point at a
            // folder. Other items report false.
            needLoad = true;
        } else if (item instanceof CourseLinkBean) {
            needLoad = CourseContentUtils.isCourseLinkReferencedToFolder((CourseLinkBean) item);
        }

        return needLoad;
    }

    @Override
    public String getFolderTitle(Object item) {
        String title = null;
        if (item instanceof FolderBean) {
            title = ((FolderBean) item).getTitle();
        } else if (item instanceof DiscussionGroupBean) {
            title = ((DiscussionGroupBean) item).getTitle();
        } else if (item instanceof CourseLinkBean) {
            title = ((CourseLinkBean) item).getTitle();
        }

        return title;
    }

    @Override
    public int getInFolderCount(Object item) {
        int count = 0;
        if (item instanceof FolderBean) {
            // Assumes getItems() is non-null for folders. Other item types count 0.
            count = ((FolderBean) item).getItems().size();
        } else if (item instanceof DiscussionGroupBean) {
            count = ((DiscussionGroupBean) item).getDiscussionThreadCount();
        }

        return count;
    }

    @Override
    public void onInFolderListViewCreate(ListView listView, FolderListViewContext openFolderItem) {
        super.onInFolderListViewCreate(listView, openFolderItem);

        SiblingFragmentListViewBaseAdapter adapter = null;
        // Picks the list adapter from the open folder's type. Types other than folder or
        // discussion group leave the adapter null, so the list ends up with no adapter.
        if (openFolderItem.getOpenFolderType() == StudentConstantEnum.CourseOutlineType.FOLDER.value()) {
            // In DISCUSSION mode a plain folder holds threads, so it gets the thread adapter and
            // the create button.
            if (adapterType == AdapterType.DISCUSSION) {
                adapter = new DiscussionThreadAdapter(getContext(), R.layout.course_discussion_item);
                addCreateThreadButton();
                // for thread mode do nothing more work.
            } else  if (openFolderItem.isNeedLoadDetail()) {
                // for folder mode
                adapter = new CourseOutlineObjectAdapter(getContext(), new ArrayList<CourseOutlineObjectBean>(), mSupportedDocumentTypes);
            } else {
                // The folder is already loaded, so its type is FOLDER and its item is a
                // FolderBean.
                FolderBean folder = (FolderBean) openFolderItem.getOpenFolderItem();
                FolderContentHelper.removeEmptyView(listView);
                FolderContentHelper.addFolderDescription(listView, folder);

                if (CollectionUtil.isEmpty(folder.getItems())) {
                    adapter = new CourseOutlineObjectAdapter(getContext(), new ArrayList<CourseOutlineObjectBean>(),  mSupportedDocumentTypes);

                    FolderContentHelper.addFolderEmptyView(getContext(), listView, folder);
                } else {
                    // The folder's own item list backs the adapter, and the footer is added only
                    // when there are items.
                    adapter = new CourseOutlineObjectAdapter(getContext(), folder.getItems(),  mSupportedDocumentTypes);
                    mAnimatedFolder.getContainer().addPaperStackFootView(listView);
                }
            }
        } else if (openFolderItem.getOpenFolderType() == StudentConstantEnum.CourseOutlineType.DISCUSSION_GROUP.value()
                || openFolderItem.getOpenFolderType() == StudentConstantEnum.CourseOutlineType.GRADED_DISCUSSION_GROUP.value()) {
            adapter = new DiscussionThreadAdapter(getContext(), R.layout.course_discussion_item);
            addCreateThreadButton();

            // Grade pills are added only in GRADE mode.
            if (adapterType == AdapterType.GRADE) {
                bindGradeContainer(listView, openFolderItem);
            }
        }

        listView.setAdapter(adapter);
    }

    private void bindGradeContainer(ListView listView, FolderListViewContext openFolderItem) {
        // The header grade container belongs to the shared folder head view, while the item
        // container is looked up inside this list.
        ViewGroup headerGradeContainer = (ViewGroup) mAnimatedFolder.getContainer()
                .getFolderHeadView().findViewById(R.id.open_folder_grade_container);

        if (openFolderItem.getOpenFolderItem() instanceof GradedDiscussionGroupBean) {
            GradedDiscussionGroupBean item = (GradedDiscussionGroupBean) openFolderItem.getOpenFolderItem();
            // A graded item gets a pill in both containers. Otherwise only the header container is
            // hidden.
            if (item != null && item.isGraded()) {
                ViewGroup itemGradeContainer = (ViewGroup) listView.findViewById(R.id.open_folder_grade_container);
                setGradePill(itemGradeContainer, item);
                setGradePill(headerGradeContainer, item);
            } else {
                hideGradeContainer(headerGradeContainer);
            }
        } else {
            hideGradeContainer(headerGradeContainer);
        }
    }

    @Override
    public void onOpenFolderAnimatedEnd(FolderListViewContext openFolderItem, boolean shrinkItem) {
        super.onOpenFolderAnimatedEnd(openFolderItem, shrinkItem);

        if(!shrinkItem && openFolderItem.getOpenFolderType() == StudentConstantEnum.CourseOutlineType.FOLDER.value()) {
            // 落叶动画， 如果动画结束，为false，表示是打开了一个FOLDER，开始树叶落下动画
            mAnimatedFolder.getContainer().startFolderDeciduousAnimation();
        }
    }

    @Override
    public void onCloseFolderAnimatedStart(FolderListViewContext poppedItem) {
        super.onCloseFolderAnimatedStart(poppedItem);

        // The button is removed as soon as closing starts, so it does not stay over the parent
        // list.
        mAnimatedFolder.getContainer().removeView(createThreadButton);
    }

    @Override
    public void onCloseFolderAnimatedEnd(FolderListViewContext poppedItem) {
        super.onCloseFolderAnimatedEnd(poppedItem);

        // The popped folder is already off the stack, so peek gives the parent list.
        ListView parentListView = mAnimatedFolder.getContainer().getFolderListViewContexts().peek().getListView();
        // getChildAt takes an index among the visible children, so the first visible position is
        // subtracted. For example, expand position 7 with first visible 4 gives child 3. The
        // result is null when that row has scrolled off.
        View bannerView = parentListView.getChildAt(poppedItem.getExpandPosition() - parentListView.getFirstVisiblePosition());
        if (bannerView != null) {
            BbCustomAnimationView fadeAnimationView = mAnimatedFolder.getFadeAnimationViewFromItem(bannerView);

            if (fadeAnimationView instanceof BbCustomAnimationViewCircleFade) {
                // The circle-fade parameter is built from 0 and half the view's measured height,
                // then run as a fade-out that reports to animatedViewListener.
                BbCustomAnimationDrawableCircleFade.CircleFadeAnimationParameter animationParameter
                        = BbCustomAnimationDrawableCircleFade.createAnimationParameter(0, fadeAnimationView.getMeasuredHeight() / 2);
                ((BbCustomAnimationViewCircleFade) fadeAnimationView).setParam(animationParameter);
                fadeAnimationView.setAnimatedViewListener(animatedViewListener);
                fadeAnimationView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_OUT);
            }
        }

        // if close whole folder, enable the pager.
        if (mAnimatedFolder.getContainer().getFolderListViewContexts().size() == 1) {
            EventBus.getDefault().post(new ViewPagerSlideEvent(true));
        }
    }

    private void addCreateThreadButton() {
        // A new button is inflated on each call with no parent, so its layout params are set by
        // hand. It spans the full width and is pinned to the bottom, which works only if the
        // container is a RelativeLayout.
        createThreadButton = LayoutInflater.from(getContext()).inflate(R.layout.shared_bottom_create_button, null);
        ((TextView) createThreadButton).setText(R.string.student_course_discussions_start_discussion_title);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        createThreadButton.setLayoutParams(params);
        // Stays invisible until enableCreateButton shows it.
        createThreadButton.setVisibility(View.INVISIBLE);
        // Measuring with UNSPECIFIED specs makes getMeasuredHeight valid before any layout pass,
        // which enableCreateButton relies on.
        createThreadButton.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mAnimatedFolder.getContainer().addView(createThreadButton);
        // A clickable view consumes touches, so taps on the button do not reach the list
        // underneath.
        createThreadButton.setClickable(true);
    }

    public List<String> getSupportedDocumentTypes() {
        return mSupportedDocumentTypes;
    }
}
