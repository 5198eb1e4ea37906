/*
 * Shows a course outline list and opens whatever the user taps: folders and discussion groups
 * expand as nested lists, while tests, assignments, documents and discussion threads open as new
 * layers, and plain links open in a browser activity. A handled tap first checks the item's type
 * and, for folder-like items, prepares the folder animation. It then starts a fade-in on the row,
 * and `onAnimatedEnd` hands the stored bean to `openOutlineObject`, which acts on its type. Course
 * links go through `handleCourseLink`, which either opens the target directly or starts an
 * asynchronous search whose result loops back into `openOutlineObject`. Three nested callback
 * classes are registered in `onCreate` and removed in `onDestroy`, and they route service
 * responses to the load or refresh handlers. Request ids are the hashCode of the open folder's id,
 * so only responses for the folder on top of the context stack change the create button.
 */
package com.melnofen.android.bblearncourses.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.BbKit.view.BbAnimatedFolder.FolderListViewContext;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.CourseFolderContainerAdapter;
import com.melnofen.android.bblearncourses.event.ViewPagerSlideEvent;
import com.melnofen.android.bblearncourses.util.CourseUtil;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bblearnshared.layer.LayerLayout;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bbstudentshared.content.activity.ContentBrowserActivityStudent;
import com.melnofen.android.bbstudentshared.content.fragment.ContentViewerAttachmentFragment;
import com.melnofen.android.bbstudentshared.content.fragment.ContentViewerFragment;
import com.melnofen.android.bbstudentshared.fragment.AnimatedFolderFragment;
import com.melnofen.android.bbstudentshared.navigation.activity.NavigationActivityStudent;
import com.melnofen.android.bbstudentshared.service.CoursesService;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.android.bbstudentshared.util.BbFeatureUtil;
import com.melnofen.android.bbstudentshared.util.CourseContentUtils;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.android.bbstudentshared.util.UnSupportObjectDialogUtil;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.discussion.DiscussionResponse;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.models.student.outline.bean.CourseLinkBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.DocumentBean;
import com.melnofen.mobile.models.student.outline.bean.FolderBean;
import com.melnofen.mobile.models.student.outline.bean.LinkBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.DiscussionGroupCreateListener;
import unnamed.FolderCreateListener;
import unnamed.UnsupportedObjectPositiveListener;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk$OutlineObjectResponse;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum.CourseOutlineType;

public abstract class CourseBaseFragment extends AnimatedFolderFragment implements BbCustomAnimationHelper.IBbCustomAnimatedViewListener
{
    /**
     * The adapter receives this list only when it is created in `onCreate`, so the list must be
     * set before `onCreate` runs for the adapter to see it.
     */
    public List<String>                 mSupportedDocumentTypes;
    /**
     * Set on every handled tap and read when the fade-in ends. Its title is also copied onto
     * referenced objects in `applyClickedTitle`, so it must be non-null before any course-link
     * result arrives.
     */
    public CourseOutlineObjectBean      mLastClickedObjectBean;
    public String                       mCourseId;
    public CourseBean                   mCourseBean;
    /**
     * Holds the last content layer this fragment added. `onAnimatedEnd` skips reopening while this
     * layer is still added.
     */
    protected LayerFragment             mFragmentContent = null;
    protected CourseFolderContainerAdapter  mFolderContainerAdapter;

    /**
     * Each callback wraps this fragment as its context, and its `getId()` is passed with every
     * service request so the response comes back to the matching callback.
     */
    protected CoursesService                                        mCoursesService;
    protected CourseBaseFragment.GetOutlineObjectCallback           mGetOutlineObjectCallback;
    protected CourseBaseFragment.SearchOutlineObjectCallback        mSearchOutlineObjectCallback;
    protected CourseBaseFragment.GetDiscussionCallback              mGetDiscussionCallback;


    /**
     * Reads the course from the arguments, falling back to a plain course id string when no bean
     * was passed. The adapter is built only if none exists yet. The service handlers are
     * registered here because `onDestroy` removes them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        mCourseBean = BundleUtil.getFromBundle(data, "extra_course_bean", CourseBean.class);
        if(null == mCourseBean){
            Logr.debug(getClass().getSimpleName(), "mCourseBean is null, can not get data from bundle");
            mCourseId = data.getString("extra_course_id", null);

        }else{
            mCourseId = mCourseBean.getId();
        }
        // `this` is passed as the animated-view listener, so row animations the adapter runs
        // report their end to `onAnimatedEnd` below.
        if(null == mFolderContainerAdapter){
            mFolderContainerAdapter = new CourseFolderContainerAdapter(getActivity(), this, mSupportedDocumentTypes);
            mFolderContainerAdapter.setAnimatedViewListener(this);
        }

        initCourseService();
    }

    /**
     * One callback object serves both the load and the refresh action of each kind; the
     * `isRefresh` flag on the response picks the handler. Every `addHandler` here is paired with a
     * `removeHandler` in `onDestroy`, so a new registration needs a matching removal there.
     */
    protected void initCourseService(){
        mCoursesService = ServiceManagerBase.getInstance().get(CoursesService.class);

        mGetOutlineObjectCallback = new CourseBaseFragment.GetOutlineObjectCallback(this);
        mCoursesService.addHandler(CoursesServiceCallbackActions.GET_OUTLINE_OBJECT_BY_ID, mGetOutlineObjectCallback);
        mCoursesService.addHandler(CoursesServiceCallbackActions.REFRESH_OUTLINE_OBJECT_BY_ID,mGetOutlineObjectCallback);

        mSearchOutlineObjectCallback = new CourseBaseFragment.SearchOutlineObjectCallback(this);
        mCoursesService.addHandler(CoursesServiceCallbackActions.SEARCH_OUTLINE_OBJECT_BY_ID, mSearchOutlineObjectCallback);

        mGetDiscussionCallback = new CourseBaseFragment.GetDiscussionCallback(this);
        mCoursesService.addHandler(CoursesServiceCallbackActions.GET_DISCUSSION_BY_ID, mGetDiscussionCallback);
        mCoursesService.addHandler(CoursesServiceCallbackActions.REFRESH_DISCUSSION_BY_ID, mGetDiscussionCallback);
    }

    @Override
    public void onDestroy()
    {
        // Removes the same five action/callback pairs that `initCourseService` added, before the
        // superclass tears the fragment down.
        mCoursesService.removeHandler(CoursesServiceCallbackActions.GET_OUTLINE_OBJECT_BY_ID, mGetOutlineObjectCallback);
        mCoursesService.removeHandler(CoursesServiceCallbackActions.REFRESH_OUTLINE_OBJECT_BY_ID, mGetOutlineObjectCallback);

        mCoursesService.removeHandler(CoursesServiceCallbackActions.SEARCH_OUTLINE_OBJECT_BY_ID, mSearchOutlineObjectCallback);

        mCoursesService.removeHandler(CoursesServiceCallbackActions.GET_DISCUSSION_BY_ID, mGetDiscussionCallback);
        mCoursesService.removeHandler(CoursesServiceCallbackActions.REFRESH_DISCUSSION_BY_ID, mGetDiscussionCallback);

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // With a header added, `ListView` wraps the adapter, and `getItem(0)` returns the header's
        // data, which is null for `addHeaderView(View)`. `performListItemClick` relies on that
        // null check to ignore taps on this divider.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.shared_sibling_section_header_divider, null);
        mListView.addHeaderView(headerView);

        // The course adapter also acts as the callback for the folder container, so opening and
        // closing nested folders goes through it.
        mFolderListViewContainer.setFolderListViewCallback(mFolderContainerAdapter);
    }

    @Override
    public void onFragmentVisibleDelegate()
    {
        super.onFragmentVisibleDelegate();

        // The context stack holds one entry for the top-level outline, so a size above 1 means at
        // least one nested folder is open.
        if ( mFolderListViewContainer != null && mFolderListViewContainer.getFolderListViewContexts().size() > 1 ){
            // a nested folder is open, so keep the arrow container disabled
            enableArrowContainer(false);
        }
    }

    /**
     * Acts only if the list has items, no folder animation is running, and the tapped row has data
     * (the header row does not). Folder-like items prepare the folder animation here, but every
     * handled tap, whatever its type, starts a fade-in and disables touch. Opening happens later,
     * when the fade-in ends. Returns false when nothing was done.
     */
    @Override
    public boolean performListItemClick(ListView listView, View view, int position){
        boolean handled = false;
        if(!listView.getAdapter().isEmpty() && !mFolderListViewContainer.isInAnimating() && listView.getAdapter().getItem(position) != null){
            final CourseOutlineObjectBean clickedObjectBean = (CourseOutlineObjectBean)listView.getAdapter().getItem(position);
            // The outline type is looked up from the numeric type value the bean carries.
            StudentConstantEnum.CourseOutlineType type = StudentConstantEnum.CourseOutlineType.getTypeFromValue(clickedObjectBean.getCourseOutLineType());

            switch(type)
            {
                case COURSE_LINK:
                    // A course link is animated as a folder only when it points at a folder. Other
                    // links just fade, and `handleCourseLink` resolves them after the fade-in.
                    if(CourseContentUtils.isCourseLinkReferencedToFolder((CourseLinkBean)clickedObjectBean)){
                        mFolderListViewContainer.prepareShowingAnimation(view, position);
                        //when open a folder, need send event to disable view pager slide.
                        EventBus.getDefault().post(new ViewPagerSlideEvent(false));
                        enableArrowContainer(false);
                    }
                    break;
                case FOLDER :
                	mFolderListViewContainer.prepareShowingAnimation(view, position);
                    //when open a folder, need send event to disable view pager slide.
                    EventBus.getDefault().post(new ViewPagerSlideEvent(false));
                    enableArrowContainer(false);
                    break;
                case DISCUSSION_GROUP:
                case GRADED_DISCUSSION_GROUP:
                    // When discussions are turned off, no folder animation is prepared; the row
                    // still fades in, and `openOutlineObject` later opens the group in a browser.
                    if(BbFeatureUtil.isDiscussionEnabled()){
                        // This check only logs; the folder animation is still prepared for an item
                        // that is not a `DiscussionGroupBean`.
                        if(!(clickedObjectBean instanceof DiscussionGroupBean)){
                            Logr.error("Item " + clickedObjectBean.getTitle() +  " is not actually a group, ");
                        }
                        mFolderListViewContainer.prepareShowingAnimation(view, position);
                        //when open a folder, need send event to disable view pager slide.
                        EventBus.getDefault().post(new ViewPagerSlideEvent(false));
                        enableArrowContainer(false);
                    }
                    break;
                default:
                    break;
            }

            // trigger fade in animation
            BbCustomAnimationViewCircleFade animationView = (BbCustomAnimationViewCircleFade)getFadeAnimationViewFromItem(view);
            animationView.setAnimatedViewListener(this);
            animationView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
            // Stored before touch is disabled, so the object can be opened once the fade-in
            // completes.
            mLastClickedObjectBean = clickedObjectBean;
            //After click one item, set the touch event as unable
            enableTouchEvent(false);
            handled = true;
        }
        return handled;
    }

    /**
     * Required by the listener interface; nothing has to happen when an animation starts.
     */
    @Override
    public void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType)
    {

    }

    /**
     * Fade-in completion opens the tapped object; fade-out completion restores scrolling and
     * touch. Touch disabled at tap time is re-enabled either here on fade-out or by the
     * `openOutlineObject` branches that call `enableTouchEvent(true)`.
     */
    @Override
    public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType)
    {
        switch(animationType)
        {
            case TYPE_FADE_IN:
                // open the clicked object unless its content is already shown
                if(null != mLastClickedObjectBean && (null == mFragmentContent || !mFragmentContent.isAdded())){
                    openOutlineObject(mLastClickedObjectBean);
                }
                break;
            case TYPE_FADE_OUT:
                // `getRootLayerLayout` returns null when no view with the course outline id exists
                // in the window, so the scroll reset is skipped then.
                if(null != getRootLayerLayout()){
                    getRootLayerLayout().setCheckSelfCanScroll(false);
                    getRootLayerLayout().setTopViewCanScroll(getRootLayerLayout());
                }
                // only when not on recursive layer, it can be visible
                if(mFolderListViewContainer.getFolderListViewContexts().size() < 2){
                    enableArrowContainer(true);
                }
                //after animation finished, make the touch event as enabled
                enableTouchEvent(true);
                break;
            default:
                break;
        }

    }

    /**
     * Acts on the referenced object's type, not on the link's own type. An empty reference id
     * always falls back to opening the link's view URL in a browser. Folder, link and document
     * targets are fetched by an asynchronous search whose result reaches `handleSearchResult`.
     * Assignment, test and discussion targets are built locally by `CourseUtil`, with no request.
     * Any other type shows the unsupported dialog.
     */
    private void handleCourseLink(CourseLinkBean clickedObjectBean){
        StudentConstantEnum.CourseOutlineType type = StudentConstantEnum.CourseOutlineType.getTypeFromValue(clickedObjectBean.getReferenceType());
        switch(type)
        {
            case FOLDER:
            case LINK:
            case DOCUMENT:
                if(TextUtils.isEmpty(clickedObjectBean.getReferenceOutlineId())){
                    LinkBean link = new LinkBean();
                    link.setTitle(clickedObjectBean.getTitle());
                    link.setUrl(clickedObjectBean.getViewUrl());
                    link.setNeedLoadDetail(false);
                    openLinkInBrowser(link);
                }else{
                    // need load contents when clicked
                    mCoursesService.searchOutlineObjectById(mSearchOutlineObjectCallback.getId(),
                            null != mCourseBean ? mCourseBean.getCourseId() : mCourseId,
                            clickedObjectBean.getReferenceOutlineId(),
                            clickedObjectBean.getReferenceType());
                }
                break;
            case ASSIGNMENT:
            case TEST:
                if(TextUtils.isEmpty(clickedObjectBean.getReferenceOutlineId())){
                    LinkBean link = new LinkBean();
                    link.setTitle(clickedObjectBean.getTitle());
                    link.setUrl(clickedObjectBean.getViewUrl());
                    link.setNeedLoadDetail(false);
                    openLinkInBrowser(link);
                }else{
                    // build the referenced object and give it the title of the clicked link
                    applyClickedTitle(CourseUtil.generateCourseObjectBean(clickedObjectBean.getReferenceOutlineId(), clickedObjectBean.getReferenceType(), mCourseBean));
                }
                break;
            case GRADED_DISCUSSION_THREAD:
            case DISCUSSION_THREAD:
            case GRADED_DISCUSSION_GROUP:
            case DISCUSSION_GROUP:
                // Discussion targets also fall back to the browser when discussions are disabled,
                // so with the feature off they never reach the discussion branches of
                // `openOutlineObject` by this path.
                if(TextUtils.isEmpty(clickedObjectBean.getReferenceOutlineId()) || !BbFeatureUtil.isDiscussionEnabled()){
                    LinkBean link = new LinkBean();
                    link.setTitle(clickedObjectBean.getTitle());
                    link.setUrl(clickedObjectBean.getViewUrl());
                    link.setNeedLoadDetail(false);
                    openLinkInBrowser(link);
                }else{
                    // build the referenced object and give it the title of the clicked link
                    applyClickedTitle(CourseUtil.generateCourseObjectBean(clickedObjectBean.getReferenceOutlineId(), clickedObjectBean.getReferenceType(), mCourseBean));
                }
                break;
            default:
                showUnsupportedDialog(type);
                break;
        }
    }

    /**
     * Gives the object being opened the title of the row the user tapped, so a course link's own
     * title is shown instead of the target's. It relies on `mLastClickedObjectBean` being set,
     * which every handled tap does.
     */
    private void applyClickedTitle(CourseOutlineObjectBean source){
        source.setTitle(mLastClickedObjectBean.getTitle());
        openOutlineObject(source);
    }

    /**
     * Acts on the bean's own type. Branches that add a content layer, open a plain link, or expand
     * an enabled discussion group call `enableTouchEvent(true)`. The folder, course-link,
     * discussion-thread and browser-fallback group branches leave touch unchanged.
     */
    private void openOutlineObject(CourseOutlineObjectBean clickedObjectBean){
        StudentConstantEnum.CourseOutlineType type = StudentConstantEnum.CourseOutlineType.getTypeFromValue(clickedObjectBean.getCourseOutLineType());
        switch(type)
        {
            case FOLDER:
            	// Completes the folder animation prepared in `performListItemClick` for this row.
            	mFolderListViewContainer.startAnimation();
                break;
            case COURSE_LINK:
                if(clickedObjectBean instanceof CourseLinkBean){
                    handleCourseLink((CourseLinkBean)clickedObjectBean);
                }

                break;
            case TEST:
            case ASSIGNMENT:
                // Kept in `mFragmentContent` so the `isAdded` check in `onAnimatedEnd` can see
                // this layer.
                mFragmentContent = FeatureFactoryStudentBase.getStudentInstance().getAssessmentsOverviewFragment(mCourseId, clickedObjectBean.getId(), clickedObjectBean.getTitle(), 0);
                NavigationActivityStudent.getLayerConductor().addLayer(mFragmentContent);
                enableTouchEvent(true);
                break;
            case DISCUSSION_THREAD:
            case GRADED_DISCUSSION_THREAD:
                // The cast comes before the feature check, so both branches expect a
                // `DiscussionThreadBean`. The thread fragment is added through
                // `NavigationActivityBase`'s conductor and is not stored in `mFragmentContent`.
                DiscussionThreadBean discussionThreadBean = (DiscussionThreadBean)clickedObjectBean;
                if(BbFeatureUtil.isDiscussionEnabled()){
                    DiscussionThreadFragment f = new DiscussionThreadFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_course_id", mCourseId);
                    bundle.putString("extra_discussion_id", discussionThreadBean.getDiscussionId());
                    bundle.putString("extra_discussion_title", discussionThreadBean.getTitle());
                    bundle.putBoolean("extra_is_seed_post", true);
                    BundleUtil.saveIntoBundle(bundle, "extra_discussion_thread", discussionThreadBean);
                    f.setArguments(bundle);
                    NavigationActivityBase.getLayerConductor().addLayer(f);
                }else{
                    LinkBean link = new LinkBean();
                    link.setTitle(discussionThreadBean.getTitle());
                    link.setUrl(discussionThreadBean.getViewUrl());
                    link.setNeedLoadDetail(false);
                    openLinkInBrowser(link);
                }

                break;
            case DISCUSSION_GROUP:
                if(BbFeatureUtil.isDiscussionEnabled()){
                    mFolderListViewContainer.startAnimation();
                    // re-enable touch events
                    enableTouchEvent(true);
                }else{
                    // With discussions off, course links to groups already opened in the browser
                    // inside `handleCourseLink`. So this branch is reached from a direct tap,
                    // where `mLastClickedObjectBean` is the group row itself.
                    DiscussionGroupBean discussionGroupBean = (DiscussionGroupBean)mLastClickedObjectBean;
                    LinkBean link = new LinkBean();
                    link.setTitle(discussionGroupBean.getTitle());
                    link.setUrl(discussionGroupBean.getViewUrl());
                    link.setNeedLoadDetail(false);
                    openLinkInBrowser(link);
                }

                break;
            case GRADED_DISCUSSION_GROUP:
                if(BbFeatureUtil.isDiscussionEnabled()){
                    mFolderListViewContainer.startAnimation();
                    // re-enable touch events
                    enableTouchEvent(true);
                }
                else{
                    DiscussionGroupBean discussionGroupBean = (DiscussionGroupBean)mLastClickedObjectBean;
                    LinkBean link = new LinkBean();
                    link.setTitle(discussionGroupBean.getTitle());
                    link.setUrl(discussionGroupBean.getViewUrl());
                    link.setNeedLoadDetail(false);
                    openLinkInBrowser(link);
                }
                break;
            case DOCUMENT:
                String text = ((DocumentBean)clickedObjectBean).getText();
                List attachments = ((DocumentBean)clickedObjectBean).getAttachments();
                // Picks the viewer from the document's content. With empty text and exactly one
                // attachment, `ContentViewerFragment` is used. With non-empty text, or with zero
                // or two attachments, `ContentViewerAttachmentFragment` is used.
                if(StringUtil.isEmpty(text) && CollectionUtil.isNotEmpty(attachments) && attachments.size() == 1){
                    mFragmentContent = new ContentViewerFragment();
                }else{
                    mFragmentContent = new ContentViewerAttachmentFragment();
                }
                Bundle bundle = new Bundle();
                // Both viewers get the same arguments: the document bean and the course bean.
                BundleUtil.saveIntoBundle(bundle, "extra_document_bean", clickedObjectBean, DocumentBean.class);
                BundleUtil.saveIntoBundle(bundle, "extra_course_bean", mCourseBean, CourseBean.class);
                mFragmentContent.setArguments(bundle);
                NavigationActivityStudent.getLayerConductor().addLayer(mFragmentContent);
                enableTouchEvent(true);
                break;
            case LINK:
                // A bean typed LINK that is not a `LinkBean` opens nothing, but touch is still
                // re-enabled below.
                if(clickedObjectBean instanceof LinkBean){
                    openLinkInBrowser((LinkBean)clickedObjectBean);
                }
                enableTouchEvent(true);
                break;
            default:
                showUnsupportedDialog(type);
                break;
        }
    }

    /**
     * Builds the dialog shown for outline types this screen cannot open. The title comes from
     * `UnSupportObjectDialogUtil`, and the body text depends on the type. The positive button's
     * listener receives both this fragment and the dialog.
     */
    private void showUnsupportedDialog(StudentConstantEnum.CourseOutlineType type){
        BbCustomDialog dialog = new BbCustomDialog(getActivity());
        dialog.setTitle(UnSupportObjectDialogUtil.getRandomDialogTitle(getActivity()));
        dialog.setBodyText(UnSupportObjectDialogUtil.getPromptingFromType(getActivity(), type));
        dialog.setNegativeButton(getResources().getString(R.string.not_supported_object_negative_btn_str));
        dialog.setPositiveButton(getResources().getString(R.string.not_supported_object_positive_btn_str),
                new UnsupportedObjectPositiveListener(this, dialog));
        dialog.show();
    }

    /**
     * Packs the link bean into the intent extras and starts `ContentBrowserActivityStudent` from
     * the hosting activity, so `getActivity()` must be non-null when this runs.
     */
    private void openLinkInBrowser(LinkBean link){
        Bundle bundle = new Bundle();
        BundleUtil.saveIntoBundle(bundle, "extra_link_bean", link, LinkBean.class);
        Intent i = new Intent(getActivity(), ContentBrowserActivityStudent.class);
        i.putExtras(bundle);
        getActivity().startActivity(i);
    }

    /**
     * Lets code that holds a fragment reference reach the private `openLinkInBrowser`.
     */
    public static void openLink(CourseBaseFragment courseBaseFragment, LinkBean link){
        courseBaseFragment.openLinkInBrowser(link);
    }

    /**
     * Lets code that holds a fragment reference toggle touch handling on this fragment.
     */
    public static void setTouchEnabled(CourseBaseFragment courseBaseFragment, boolean enable){
        courseBaseFragment.enableTouchEvent(enable);
    }

    @Override
    public LayerLayout getRootLayerLayout()
    {
        // The search starts from the window's root view, so it can find the layout outside this
        // fragment's own hierarchy; it returns null when the id is absent.
        return (LayerLayout)mRootContentView.getRootView().findViewById(R.id.course_outline_layout);
    }

    /**
     * Reloads the folder shown by the given context. Plain folders use the outline request and
     * discussion groups (graded or not) use the discussion request; other types send nothing. The
     * request id is the open folder id's hashCode, the same value `matchesOpenFolder` compares
     * against later.
     */
    protected void refreshTopFolderData(FolderListViewContext context){
        if(context.getOpenFolderType() == StudentConstantEnum.CourseOutlineType.FOLDER.value()){
            mCoursesService.getOutlineObjectById(mGetOutlineObjectCallback.getId(), mCourseId, context.getOpenFolderId(),  context.getOpenFolderType(), context.getOpenFolderId().hashCode());
        }else if(context.getOpenFolderType() == StudentConstantEnum.CourseOutlineType.DISCUSSION_GROUP.value() || context.getOpenFolderType() == StudentConstantEnum.CourseOutlineType.GRADED_DISCUSSION_GROUP.value()){
            mCoursesService.getDiscussionById(mGetDiscussionCallback.getId(), mCourseId, context.getOpenFolderId(), context.getOpenFolderType(), context.getOpenFolderId().hashCode());
        }
    }

    /**
     * When the search response carries no bean, one is built from the returned outline id and
     * type. Either way the tapped row's title is applied, and the object is opened by its type.
     */
    void handleSearchResult(CoursesServiceSdk$OutlineObjectResponse response){
        CourseOutlineObjectBean clickedObjectBean = response.getOutlineObjectBean();
        applyClickedTitle(clickedObjectBean == null? CourseUtil.generateCourseObjectBean(response.getCourseOutlineId(), response.getCourseOutlineType(), mCourseBean) :
                clickedObjectBean);
    }

    /**
     * The response bean is cast to `FolderBean`. After a refresh response, this requests
     * `refreshOutlineObjectById` again for the same outline id, with that id's hashCode as request
     * id, and then passes the folder to the adapter.
     */
    void handleOutlineObjectRefresh(CoursesServiceSdk$OutlineObjectResponse data, long requestId){
        FolderBean folder = (FolderBean)data.getOutlineObjectBean();
        mCoursesService.refreshOutlineObjectById(mGetOutlineObjectCallback.getId(),
                mCourseId,
                data.getCourseOutlineId(),
                data.getCourseOutlineType(),
                data.getCourseOutlineId().hashCode());
        mFolderContainerAdapter.dataUpdate(folder, requestId);
    }

    /**
     * Order matters: loading is marked finished as a success with status 0, the create button is
     * set up for this folder, and then the adapter receives the data.
     */
    void handleOutlineObjectLoad(CoursesServiceSdk$OutlineObjectResponse data, long requestId){
        FolderBean folder = (FolderBean)data.getOutlineObjectBean();
        mFolderContainerAdapter.finishLoading(requestId, true, 0);
        showCreateButton(folder, requestId);
        mFolderContainerAdapter.dataUpdate(folder, requestId);
    }

    /**
     * The new refresh request uses the id and type of the folder context on top of the stack, not
     * the id from the response, with that id's hashCode as request id.
     */
    void handleDiscussionRefresh(DiscussionResponse data, long requestId ){
        DiscussionGroupBean updatedGroup = (DiscussionGroupBean)data.getDetailedContentBean();
        FolderListViewContext currentContext = mFolderListViewContainer.getFolderListViewContexts().peek();
        mCoursesService.refreshDiscussionById(mGetDiscussionCallback.getId(),
                mCourseId,
                currentContext.getOpenFolderId(),
                currentContext.getOpenFolderType(),
                null,
                null,
                currentContext.getOpenFolderId().hashCode());
        mFolderContainerAdapter.dataUpdate(updatedGroup, requestId);
    }

    /**
     * Content that is not a `DiscussionGroupBean` leaves `updatedGroup` null. `showCreateButton`
     * ignores null, and the adapter still receives the null update.
     */
    void handleDiscussionLoad(DiscussionResponse data, long requestId){
        DiscussionGroupBean updatedGroup = null;
        if(data.getDetailedContentBean() instanceof DiscussionGroupBean){
            updatedGroup = (DiscussionGroupBean)data.getDetailedContentBean();
        }
        mFolderContainerAdapter.finishLoading(requestId, true, 0);
        showCreateButton(updatedGroup, requestId);
        mFolderContainerAdapter.dataUpdate(updatedGroup, requestId);
    }

    /**
     * Acts only for a non-null group whose request id matches the open folder. For example, with
     * "abc" on top of the stack the match value is "abc".hashCode() = 96354, so a late response
     * for "abd" (96355) is ignored. A graded group, or one whose settings forbid new threads, gets
     * a disabled button with its listener cleared; otherwise the button is enabled with a create
     * listener bound to this group.
     */
    protected void showCreateButton(DiscussionGroupBean group, long requestId){
        // for graded discussion, it should not be able to create a thread
        if(group != null && matchesOpenFolder(requestId)){
            if(!group.getDiscussionGroupSetting().isAllowCreateNewThread() || group.isGraded()){
                mFolderContainerAdapter.enableCreateButton(false);
                mFolderContainerAdapter.getCreateThreadBtn().setOnClickListener(null);
            }else{
                mFolderContainerAdapter.enableCreateButton(true);
                mFolderContainerAdapter.getCreateThreadBtn().setOnClickListener(new DiscussionGroupCreateListener(this, group));
            }
        }
    }

    /**
     * Unlike the discussion version, this one also needs an existing create button, and it only
     * ever enables the button.
     */
    protected void showCreateButton(FolderBean folder, long requestId){
        if(folder != null && mFolderContainerAdapter.getCreateThreadBtn() != null && matchesOpenFolder(requestId)){
            mFolderContainerAdapter.enableCreateButton(true);
            mFolderContainerAdapter.getCreateThreadBtn().setOnClickListener(new FolderCreateListener(this, folder));
        }
    }

    /**
     * Compares the top context's open folder id hashCode, widened to long, with the request id,
     * and returns false when no id is open. Distinct ids can share a hashCode, so a match is by
     * hash alone.
     */
    private boolean matchesOpenFolder(long requestId){
        FolderListViewContext folderListViewContext = mFolderListViewContainer.getFolderListViewContexts().peek();
        if(folderListViewContext.getOpenFolderId() != null){
            if(folderListViewContext.getOpenFolderId().hashCode() == requestId){
                return true;
            }
        }
        return false;
    }

    /**
     * Registered for both the discussion load and refresh actions. A failed refresh is only
     * logged, while a failed load tells the adapter that loading ended unsuccessfully, with the
     * status code.
     */
    public static class GetDiscussionCallback extends ServiceCallbackSimpleAdapter<CourseBaseFragment, DiscussionResponse> {
       /**
        * The fragment added as context is the one passed as the first argument to both handlers
        * below.
        */
       GetDiscussionCallback(CourseBaseFragment fragment) {
          this.addContext(fragment);
       }

       @Override
       public void onHandleResponseSuccess(CourseBaseFragment fragment, DiscussionResponse response, boolean isRefresh, long requestId) {
          if(isRefresh) {
             fragment.handleDiscussionRefresh(response, requestId);
          } else {
             fragment.handleDiscussionLoad(response, requestId);
          }

       }

       @Override
       public void onHandleResponseError(CourseBaseFragment fragment, DiscussionResponse response, int statusCode, String errorMessage, boolean isRefresh, long requestId) {
          if(isRefresh) {
             Logr.error(this.getClass().getSimpleName(), "Failed to get discussion group, Error message is " + errorMessage);
          } else {
             fragment.mFolderContainerAdapter.finishLoading(requestId, false, statusCode);
          }

       }
    }

    /**
     * Same load/refresh split as the discussion callback, but for folder outline objects.
     */
    public static class GetOutlineObjectCallback extends ServiceCallbackSimpleAdapter<CourseBaseFragment, CoursesServiceSdk$OutlineObjectResponse> {
       GetOutlineObjectCallback(CourseBaseFragment fragment) {
          this.addContext(fragment);
       }

       @Override
       public void onHandleResponseSuccess(CourseBaseFragment fragment, CoursesServiceSdk$OutlineObjectResponse response, boolean isRefresh, long requestId) {
          if(isRefresh) {
             fragment.handleOutlineObjectRefresh(response, requestId);
          } else {
             fragment.handleOutlineObjectLoad(response, requestId);
          }

       }

       @Override
       public void onHandleResponseError(CourseBaseFragment fragment, CoursesServiceSdk$OutlineObjectResponse response, int statusCode, String errorMessage, boolean isRefresh, long requestId) {
          // Looks up the response's outline type and discards the result.
          StudentConstantEnum.CourseOutlineType.getTypeFromValue(response.getCourseOutlineType());
          if(isRefresh) {
             Logr.error(this.getClass().getSimpleName(), "Failed to get outline object, Error message is " + errorMessage);
          } else {
             fragment.mFolderContainerAdapter.finishLoading(requestId, false, statusCode);
          }

       }
    }

    /**
     * Every successful response, refresh or not, goes to `handleSearchResult`, which opens the
     * found object. A failure is only logged, so nothing opens.
     */
    public static class SearchOutlineObjectCallback extends ServiceCallbackSimpleAdapter<CourseBaseFragment, CoursesServiceSdk$OutlineObjectResponse> {
       SearchOutlineObjectCallback(CourseBaseFragment fragment) {
          this.addContext(fragment);
       }

       @Override
       public void onHandleResponseSuccess(CourseBaseFragment fragment, CoursesServiceSdk$OutlineObjectResponse response, boolean isRefresh, long requestId) {
          fragment.handleSearchResult(response);
       }

       @Override
       public void onHandleResponseError(CourseBaseFragment fragment, CoursesServiceSdk$OutlineObjectResponse response, int statusCode, String errorMessage, boolean isRefresh, long requestId) {
          Logr.error(this.getClass().getSimpleName(), "Failed to search referenced object! Error message is " + errorMessage);
       }
    }
}
