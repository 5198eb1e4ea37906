/*
 * Shows a discussion in a layer as a list. The root post comes first and its replies follow, with
 * optional locked, grading-criteria and instructor-comment headers and, in seed mode, an
 * empty-state footer. The extra_is_seed_post argument picks the mode: seed mode loads a whole
 * thread by discussion id, and reply mode loads one post's replies and slides in sideways.
 * Requests go through CoursesService with handler objects registered in onCreate and removed in
 * onDestroy. The static methods at the end let other objects set threadBean, postBean and replies
 * and then drive refreshList. Tapping an own post opens an edit/delete menu, and results from the
 * reply and edit layers return through onFragmentResultDelegate, which fetches the post again.
 */
package com.melnofen.android.bblearncourses.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.HtmlUtil;
import com.melnofen.android.BbKit.animation.ProgressAnimation;
import com.melnofen.android.BbKit.view.BbAnimatedCheckBox;
import com.melnofen.android.bbkit.view.BbAvatar;
import com.melnofen.android.BbKit.view.BbProgressIndicatorView;
import com.melnofen.android.BbKit.view.BbProgressIndicatorView.AnimationProgressListener;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.DiscussionPostAdapter;
import com.melnofen.android.bblearncourses.adapter.DiscussionPostAdapter.OnRepliesClickListener;
import com.melnofen.android.bblearncourses.event.ThreadDeletedEvent;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bblearnshared.view.BbLayerHeaderMarqueeTextView;
import com.melnofen.android.bbstudentshared.navigation.activity.NavigationActivityStudent;
import com.melnofen.android.bbstudentshared.service.CoursesService;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.BbBottomMenuBase.DialogButtonClickedListener;
import com.melnofen.android.bbstudentshared.util.BbButtonMenuWithThreeOptions;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase.FeatureRequestCode;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase.FeatureResultStatus;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum.CourseOutlineType;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;
import com.melnofen.mobile.models.student.Constants.DiscussionPostStatus;
import com.melnofen.mobile.models.student.discussion.bean.CommentBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.models.student.grade.bean.GradeBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.DeletePostCancelListener;
import unnamed.DeletePostConfirmListener;
import unnamed.DeleteDialogShower;
import unnamed.GradingCriteriaClickListener2;
import unnamed.ProgressEndedRunnable;
import unnamed.DeletePostCallbackHandler;
import unnamed.ThreadCallbackHandler;
import unnamed.PostCallbackHandler;

/**
 * The fragment is its own listener for view clicks, list item taps, progress animation events,
 * replies-count taps and bottom-menu buttons, so every one of those callbacks lands in the methods
 * below.
 */
public class DiscussionThreadFragment extends LayerFragmentWithLoading implements
		View.OnClickListener,
		AdapterView.OnItemClickListener,
		AnimationProgressListener,
		OnRepliesClickListener,
		DialogButtonClickedListener
{
	/**
	 * The inflated layout; onViewCreated finds the list through this field rather than through the
	 * view it is given.
	 */
	private View rootView;
	// View for reply button
	private View replyButton;
	/**
	 * The layer header passed to populateHeaderView; updateHeaderView reads the left icon from it,
	 * so it must be stored before that call.
	 */
	private View headerView;
	/**
	 * Inflated once, on first need, and reused on every refresh; attachment is tracked with a list
	 * tag keyed by its layout id.
	 */
	private View lockedHeader;
	/**
	 * Only used in seed mode, for an unlocked thread whose root post has no replies.
	 */
	private View emptyFooter;
	/**
	 * Refreshed from the list tag on each updateGradingHeader call, so it points at whichever
	 * grading header is attached.
	 */
	private View gradingCriteriaHeader;
	/**
	 * Inflated on first need and attached while the graded thread carries at least one grade
	 * comment.
	 */
	private View instructorCommentView;
	private ListView listView;
	/**
	 * Shows upload, success and error states while a post is being deleted.
	 */
	private BbProgressIndicatorView progressView;
	private BbLayerHeaderMarqueeTextView headerTitle;
	// Service for retrieving remote data
	private CoursesService coursesService;
	/**
	 * Option 1 edits, option 2 deletes and option 3 cancels; onButtonClicked tells them apart by
	 * view id.
	 */
	private BbButtonMenuWithThreeOptions optionsMenu;

	/**
	 * Created on the first refreshList call. Position 0 always holds postBean because refreshList
	 * adds it before the replies, and both showEditPostLayer and showDeleteConfirm use that
	 * position to detect the root post.
	 */
	private DiscussionPostAdapter postAdapter;

	/**
	 * A single handler serves both the get and the refresh discussion actions; its id is passed
	 * with each request.
	 */
	private ThreadCallbackHandler threadCallbackHandler;
	/**
	 * Serves both the get and refresh post actions, including the refetches after a reply, edit or
	 * delete.
	 */
	private PostCallbackHandler postCallbackHandler;
	/**
	 * Receives the result of deleteDiscussionPost.
	 */
	private DeletePostCallbackHandler deleteCallbackHandler;

	/**
	 * These ids come from the arguments. Methods that need a group or discussion id often prefer
	 * the values carried by threadBean, and refreshThread falls back to groupId and contentId only
	 * when the thread has no group.
	 */
	private String courseId;
	private String discussionId;
	private String groupId;
	private String contentId;
	private String discussionTitle;
	private String repliesTitle;
	/**
	 * Fixed in onCreate to the plain discussion-thread outline type and sent with every thread
	 * request.
	 */
	private int outlineType;

	/**
	 * Null until loaded in seed mode; in reply mode it arrives in the arguments from the layer
	 * that opened this one.
	 */
	private DiscussionThreadBean threadBean;
	/**
	 * The post shown at the top of the list: the thread's root post in seed mode, or the post
	 * whose replies are shown in reply mode.
	 */
	private DiscussionPostBean postBean;
	/**
	 * The post above postBean. It is sent as the quoted origin when the root post is edited, and
	 * as the parent when the root post is deleted.
	 */
	private DiscussionPostBean parentPost;
	/**
	 * Set by onItemClick and read by onButtonClicked, so the menu always acts on the last tapped
	 * post.
	 */
	private DiscussionPostBean selectedPost;
	private List<DiscussionPostBean> replies;

	/**
	 * True until finishLoad runs; while true, refreshThread and refreshPostData also ask the
	 * service for a server refresh.
	 */
	private boolean initialLoad = true;
	/**
	 * Set when the root post of a reply layer is edited. Back and the header arrow then finish
	 * with EDIT_POST_SUCCESS so the layer below fetches again.
	 */
	private boolean edited = false;
	/**
	 * Set in showDeleteConfirm and read by deletePost and showDeleteError to pick texts and the
	 * parent post to send.
	 */
	private boolean deletingRootPost = false;
	/**
	 * Selects the mode for the whole fragment: header, animations, which fetch runs, the footer
	 * and what a successful delete does.
	 */
	private boolean seedPost = false;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Missing argument keys leave the fields null, and seedPost defaults to false, which means
		// reply mode.
		super.onCreate(savedInstanceState);

		// Populate courseId, discussionId etc.
		Bundle arguments = getArguments();
		if (arguments != null) {
			courseId = arguments.getString("extra_course_id");
			discussionId = arguments.getString("extra_discussion_id");
			discussionTitle = arguments.getString("extra_discussion_title");
			groupId = arguments.getString("extra_discussion_group_id");
			contentId = arguments.getString("extra_discussion_content_id");
			seedPost = arguments.getBoolean("extra_is_seed_post", false);
			parentPost = BundleUtil.getFromBundle(arguments,
					"extra_parent_post",
					DiscussionPostBean.class);
			postBean= BundleUtil.getFromBundle(arguments,
					"extra_discussion_post",
					DiscussionPostBean.class);
			threadBean = BundleUtil.getFromBundle(arguments,
					"extra_discussion_thread",
					DiscussionThreadBean.class);
		}

		// Every discussion request from this class sends this outline type, whatever kind of
		// thread was loaded.
		outlineType = CourseOutlineType.DISCUSSION_THREAD.value();
		// Only reply mode shows the author-based title, because seed mode titles the header with
		// discussionTitle.
		if (!seedPost) {
			repliesTitle = getString(R.string.student_course_discussion_content_page_replies_title, getAuthorName());
		}

		// Handlers are registered here, before any fetch, so every response has a receiver for the
		// whole life of the fragment.
		registerHandlers();
	}

	/**
	 * The anonymous label takes priority over the creator's name. A non-anonymous post without a
	 * creator gives null.
	 */
	private String getAuthorName() {
		ProfileBean creator = postBean.getCreator();

		String ret = null;
		if (postBean.isAnonymous()) {
			ret = getString(R.string.student_course_discussion_content_page_anonymous);
		} else if (creator != null) {
			ret = creator.getDisplayName();
		}

		return ret;
	}

	/**
	 * Same as getAuthorName, for the given post.
	 */
	private String getPostAuthorName(DiscussionPostBean post) {
		if (post.isAnonymous()) {
			return getString(R.string.student_course_discussion_content_page_anonymous);
		}
		ProfileBean creator = post.getCreator();
		return creator != null ? creator.getDisplayName() : null;
	}

	/**
	 * Register the callback handlers
	 */
	private void registerHandlers() {
		// Each handler gets this fragment. The thread handler takes both discussion actions and
		// the post handler takes both post actions, so the get and refresh responses are handled
		// the same way.
		coursesService = ServiceManagerBase.getInstance().get(CoursesService.class);
		threadCallbackHandler = new ThreadCallbackHandler(this, null);
		postCallbackHandler = new PostCallbackHandler(this, null);
		deleteCallbackHandler = new DeletePostCallbackHandler(this, null);

		coursesService.addHandler(CoursesServiceCallbackActions.GET_DISCUSSION_BY_ID, threadCallbackHandler);
		coursesService.addHandler(CoursesServiceCallbackActions.REFRESH_DISCUSSION_BY_ID, threadCallbackHandler);
		coursesService.addHandler(CoursesServiceCallbackActions.GET_DISCUSSION_POST_BY_ID, postCallbackHandler);
		coursesService.addHandler(CoursesServiceCallbackActions.REFRESH_DISCUSSION_POST_BY_ID, postCallbackHandler);
		coursesService.addHandler(CoursesServiceCallbackActions.DELETE_DISCUSSION_POST, deleteCallbackHandler);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The reply button starts hidden; updateLockedHeader shows it once an unlocked thread is
		// known.
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.course_discussion_thread_fragment_layout, container, false);
		progressView = (BbProgressIndicatorView)rootView.findViewById(R.id.progress_view);

		replyButton = rootView.findViewById(R.id.reply_post_btn);
		replyButton.setVisibility(View.GONE);
		replyButton.setOnClickListener(this);

		// The menu is built with each view; only its edit and delete buttons are enabled or
		// disabled later, in onItemClick.
		optionsMenu = new BbButtonMenuWithThreeOptions(getActivity());
		optionsMenu.mButtonOption1.setText(R.string.student_course_discussions_thread_action_edit);
		optionsMenu.mButtonOption2.setText(R.string.student_course_discussions_thread_action_delete);
		optionsMenu.mButtonOption3.setText(R.string.student_course_discussions_thread_action_cancel);
		optionsMenu.setDialogButtonClickedListener(this);

		return rootView;
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Both fetchData and refreshList use listView, so it has to be set here before data
		// arrives.
		listView = (ListView)rootView.findViewById(R.id.discussion_thread_list);
		listView.setOnItemClickListener(this);
		// Animation events from progressView come back to onAnimationStarted and onAnimationEnded.
		progressView.setProgressListener(this);
		progressView.setOnClickListener(this);
	}

	/**
	 * Stores the header before updating it, because updateHeaderView reads headerView.
	 */
	@Override
	public void populateHeaderView(View view) {
		super.populateHeaderView(view);
		headerView = view;
		headerTitle = (BbLayerHeaderMarqueeTextView) view.findViewById(R.id.layer_header_title);
		updateHeaderView();
	}

	/**
	 * In seed mode the title is set only when discussionTitle is known; it can be set later
	 * through setDiscussionTitle and applied again with updateHeaderStatic. Reply mode shows
	 * repliesTitle and a back arrow whose clicks reach onClick.
	 */
	private void updateHeaderView() {
		if (seedPost) {
			if (discussionTitle != null) {
				headerTitle.setText(discussionTitle);
				headerTitle.startMarqueeAnimation();
			}
		} else {
			headerTitle.setText(repliesTitle);

			ImageView left = (ImageView) headerView.findViewById(R.id.layer_header_icon_left);
			left.setOnClickListener(this);
			left.setImageResource(R.drawable.shared_icon_left_arrow);
			left.setColorFilter(getResources().getColor(R.color.navigation_menu_item_text));
			left.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onDestroy() {
		// Handlers are removed before super.onDestroy, mirroring registerHandlers, so the service
		// stops calling into this fragment.
		unregisterHandlers();
		super.onDestroy();
	}

	/**
	 * Unregister callback handlers
	 */
	private void unregisterHandlers() {		
		coursesService.removeHandler(CoursesServiceCallbackActions.GET_DISCUSSION_BY_ID, threadCallbackHandler);
		coursesService.removeHandler(CoursesServiceCallbackActions.REFRESH_DISCUSSION_BY_ID, threadCallbackHandler);
		coursesService.removeHandler(CoursesServiceCallbackActions.GET_DISCUSSION_POST_BY_ID, postCallbackHandler);
		coursesService.removeHandler(CoursesServiceCallbackActions.REFRESH_DISCUSSION_POST_BY_ID, postCallbackHandler);
		coursesService.removeHandler(CoursesServiceCallbackActions.DELETE_DISCUSSION_POST, deleteCallbackHandler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Taps are ignored while the layer is not visible to the user.
		if(!getUserVisibleHint()){
			return;
		}

		// The parent adapter's positions count header views, so the header count is subtracted to
		// find the root post. For example, with one instructor-comment header the root post sits
		// at position 1, and 1 - 1 = 0.
		selectedPost = (DiscussionPostBean)parent.getAdapter().getItem(position);
		if (selectedPost != null) {
			// Disable some option buttons for the post
			boolean isRootPost = (position - listView.getHeaderViewsCount()) == 0; 
			// Own posts open the edit/delete menu. Other posts open their replies, but only when
			// they are not the root post and isReplySelf is true.
			if (selectedPost.isSelfCreated()) {
				boolean isDeleteEnabled = false;
				// Delete needs a deletable thread. Then either the group allows deleting all
				// posts, or the post has zero replies and the group allows deleting posts without
				// replies.
				if (threadBean.getPermissions().isDeletable()) {
					// Enable/disable the delete button according to the feature setting of discussion
					if (threadBean.getDiscussionGroup().getDiscussionGroupSetting().isAllowDeleteAllPosts()) {
						isDeleteEnabled = true;
					} else {
						if (selectedPost.getReplyCount() == 0
								&& threadBean.getDiscussionGroup().getDiscussionGroupSetting().isAllowDeleteAllPostsWithoutReplies()) {
							isDeleteEnabled = true; 
						} 
					}
				}

				// Edit depends only on the group setting, with no check on thread permissions.
				boolean isModifyEnabled = threadBean.getDiscussionGroup().getDiscussionGroupSetting().isAllowEditPosts();
				// A soft deleted post can be neither edited nor deleted
				if (selectedPost.getStatus() == DiscussionPostStatus.SOFT_DELETE.value()) {
					isDeleteEnabled = false;
					isModifyEnabled = false;
				}

				// Disabled buttons are also drawn at half opacity.
				optionsMenu.mButtonOption1.setEnabled(isModifyEnabled);
				optionsMenu.mButtonOption1.setAlpha(isModifyEnabled ? 1.0f : 0.5f);
				optionsMenu.mButtonOption2.setEnabled(isDeleteEnabled);
				optionsMenu.mButtonOption2.setAlpha(isDeleteEnabled ? 1.0f : 0.5f);
				optionsMenu.show();

			} else if (!isRootPost && selectedPost.isReplySelf()) {
				openReplyThread(selectedPost);
			}
		}
	}

	/**
	 * The root post's quoted origin is parentPost; any other post quotes postBean, which is the
	 * post it replies to in this list.
	 */
	private void showEditPostLayer(DiscussionPostBean post) {
		EditPostFragment fragment = new EditPostFragment();
		Bundle args = new Bundle();
		boolean isRootPost = postAdapter.getPosition(post) == 0;
		DiscussionPostBean originPost = postBean;
		if (isRootPost) {
			originPost = parentPost;
		}

		// Local values shadow the fields. They come from the thread's group and stay null or false
		// when there is no group.
		String groupId = null;
		boolean allowAnonymous = false;
		if (threadBean.getDiscussionGroup() != null) {
			groupId = threadBean.getDiscussionGroup().getDiscussionGroupId();
			allowAnonymous = threadBean.getDiscussionGroup().getDiscussionGroupSetting().isAllowAnonymousPosts();
		}

		args.putString("extra_course_id", courseId);
		args.putString("extra_discussion_id", threadBean.getDiscussionId());
		args.putString("extra_discussion_group_id", groupId);
		args.putString("extra_discussion_content_id", threadBean.getId());
		
		// Only the root post of a seed layer gets the thread title; every other edit gets the
		// reply title.
		args.putString("extra_layer_title", 
				isRootPost && seedPost ? getString(R.string.student_course_discussions_update_thread_title)
				                       : getString(R.string.student_course_discussions_update_reply_title));
		
		// Editing a thread's root post sends a flag instead of the quoted post's content, author
		// and date.
		if (seedPost && isRootPost) {
			args.putBoolean("extra_edit_seed_post", true);
		} else {
			args.putString("extra_discussion_replied_post_content", originPost.getComment());
			args.putString("extra_discussion_replied_post_author", getPostAuthorName(originPost));
			args.putLong("extra_discussion_replied_post_date", originPost.getSubmitDate());
		}

		args.putBoolean("extra_allow_anonymous_post", allowAnonymous);
		args.putBoolean("extra_edit_root_post", isRootPost);
		args.putBoolean("EXTRA_IS_MODAL", true);
		BundleUtil.saveIntoBundle(args, "extra_parent_post", originPost);
		BundleUtil.saveIntoBundle(args, "extra_post_bean", post);

		fragment.setArguments(args);
		// The result returns to onFragmentResultDelegate under the EDIT_DISCUSSION_POST request
		// code.
		NavigationActivityStudent.getLayerConductor().addLayerForResult(
				fragment, 
				FeatureRequestCode.EDIT_DISCUSSION_POST.ordinal());
	}
	private void showDeleteConfirm(DiscussionPostBean selectedPost) {
		// Records whether the root post is being deleted; deletePost, showDeleteError and the
		// dialog texts all depend on it.
		deletingRootPost = postAdapter.getPosition(selectedPost) == 0;
		BbCustomDialog dialog = new BbCustomDialog(getActivity(), R.layout.course_discussion_delete_post_confirm);
		dialog.setCanceledOnTouchOutside(false);

		BbTextView contentView = (BbTextView)dialog.getCustomView().findViewById(R.id.delete_post_confirm_text);
		BbAnimatedCheckBox checkbox = (BbAnimatedCheckBox)dialog.getCustomView().findViewById(R.id.delete_all_replies_checkbox);
		// The checkbox starts unchecked and hidden, and it is passed to the confirm listener in
		// every branch.
		checkbox.setChecked(false);
		checkbox.setVisibility(View.GONE);

		String groupId = null;
		boolean supportSoftDelete = false;
		if (threadBean.getDiscussionGroup() != null) {
			groupId = threadBean.getDiscussionGroup().getDiscussionGroupId();
			supportSoftDelete = threadBean.getDiscussionGroup().getDiscussionGroupSetting().isSupportSoftDeletePosts();		
		}

		// With soft delete, a thread's root post gets one of two texts depending on whether it has
		// replies. For an own reply the checkbox is shown: with zero replies it is forced checked,
		// disabled and dimmed, otherwise the user chooses. For another user's reply it stays
		// checked but hidden.
		if (supportSoftDelete){
			if (deletingRootPost && seedPost) {
				progressView.setText(getString(R.string.student_course_discussions_uploading_delete_thread));

				if (selectedPost.getReplyCount() == 0) {
					contentView.setText(R.string.student_course_discussion_thread_delete_thread_dialog_body_ultra);
				} else {
					contentView.setText(R.string.student_course_discussion_thread_delete_seed_post_dialog_text_ultra);
				}

				dialog.setTitle(getString(R.string.student_course_discussions_thread_delete_thread_dialog_title));
			} else {
				progressView.setText(getString(R.string.student_course_discussions_uploading_delete_reply));
				if (selectedPost.isReplySelf()) {
					contentView.setText(R.string.student_course_discussion_thread_delete_comment_dialog_text_ultra);
					checkbox.setText(getString(R.string.student_course_discussion_thread_delete_comment_dialog_checkbox_ultra));
					checkbox.setVisibility(View.VISIBLE);
					if (selectedPost.getReplyCount() == 0 ) {
						checkbox.setChecked(true);
						checkbox.setEnabled(false);
						checkbox.setAlpha(0.5f);
					} else {
						checkbox.setChecked(false);
						checkbox.setEnabled(true);
					}
				} else {
					contentView.setText(R.string.student_course_discussion_thread_delete_reply_dialog_text_ultra);

					checkbox.setChecked(true);
					checkbox.setVisibility(View.GONE);
				}
				dialog.setTitle(getString(R.string.student_course_discussions_thread_delete_reply_dialog_title));
			}
		} else {
			// Without soft delete, only the title and text change and the checkbox stays hidden
			// and unchecked.
			if (deletingRootPost && seedPost) {
				dialog.setTitle(getString(R.string.student_course_discussions_thread_delete_thread_dialog_title));
				contentView.setText(getString(R.string.student_course_discussions_thread_delete_thread_91_dialog_text));
			} else {
				dialog.setTitle(getString(R.string.student_course_discussions_thread_delete_reply_dialog_title));
				contentView.setText(getString(R.string.student_course_discussions_thread_delete_reply_91_dialog_text));
			}
		}

		dialog.setNegativeButton(getString(R.string.student_course_discussion_thread_delete_dialog_button_cancel),
				new DeletePostCancelListener(this, dialog));

		// The confirm listener receives the group id, the post and the checkbox, so it can read
		// the checkbox state when the user confirms.
		dialog.setPositiveButton(getString(R.string.student_course_discussion_thread_delete_dialog_button_delete),
				new DeletePostConfirmListener(this, dialog, groupId, selectedPost, checkbox));

		// The dialog is shown from a posted Runnable, so it appears on a later pass of the current
		// thread's message loop rather than during this call.
		new Handler().post(new DeleteDialogShower(this, dialog));
	}

	/**
	 * Shows the progress view with a thread or reply text, then sends the delete. The parent
	 * argument is parentPost when the root post is deleted and postBean otherwise, and the request
	 * key is the hash code of the deleted post's id.
	 */
	private void deletePost(String groupId, DiscussionPostBean postToDelete, boolean deleteAllPosts) {
		//show uploading message
		progressView.setVisibility(View.VISIBLE);
		progressView.setText((deletingRootPost && seedPost)
				? getString(R.string.student_course_discussions_uploading_delete_thread)
				: getString(R.string.student_course_discussions_uploading_delete_reply));
		progressView.startLoading();

		coursesService.deleteDiscussionPost(
				deleteCallbackHandler.getId(),
				courseId,
				groupId,
				discussionId,
				deletingRootPost ? parentPost : postBean,
						postToDelete,
						threadBean.getId(),
						deleteAllPosts,
						postToDelete.getId().hashCode());
	}

	/**
	 * Tags on the list, keyed by layout id, record which headers are attached, so repeated
	 * refreshes never add one twice. A locked thread removes the grading and instructor headers,
	 * adds the locked header and hides the reply button; an unlocked thread removes the locked
	 * header and shows the button.
	 */
	private void updateLockedHeader(ListView listView) {
		LayoutInflater inflater = getActivity().getLayoutInflater();

		if (threadBean != null && threadBean.isLocked()) {
			if (lockedHeader == null) {
				lockedHeader = inflater.inflate(R.layout.course_discussion_locked_header, listView, false);
			}

			if (listView.getTag(R.layout.course_grading_criteria_view) != null) {
				listView.removeHeaderView(gradingCriteriaHeader);
			}
			if (listView.getTag(R.layout.course_discussion_thread_instructor_comment) != null) {
				listView.removeHeaderView(instructorCommentView);
			}

			if (listView.getTag(R.layout.course_discussion_locked_header) == null) {
				listView.addHeaderView(lockedHeader);
				listView.setTag(R.layout.course_discussion_locked_header, lockedHeader);
			}

			replyButton.setVisibility(View.GONE);
		} else {
			if (lockedHeader != null) {
				listView.removeHeaderView(lockedHeader);
				listView.setTag(R.layout.course_discussion_locked_header, null);
			}
			replyButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only a graded-thread outline type with a non-empty criteria list gets the header; otherwise
	 * an attached one is removed. updateInstructorComment runs first and detaches the grading
	 * header before adding its own, so a grading header added here ends up below the instructor
	 * comment.
	 */
	private void updateGradingHeader(ListView listView) {
		if (threadBean != null) {
			gradingCriteriaHeader  = (View) listView.getTag(R.layout.course_grading_criteria_view);

			// create grading header
			if (threadBean.getCourseOutLineType() == CourseOutlineType.GRADED_DISCUSSION_THREAD.value()
					&& CollectionUtil.isNotEmpty(threadBean.getGradeCriterias())) {
				if (gradingCriteriaHeader == null) {
					gradingCriteriaHeader = getActivity().getLayoutInflater().inflate(R.layout.course_grading_criteria_view, null);
					gradingCriteriaHeader.findViewById(R.id.grading_criteria_bottom_divider).setVisibility(View.VISIBLE);
					gradingCriteriaHeader.setOnClickListener(new GradingCriteriaClickListener2(this));
				}
				if (listView.getTag(R.layout.course_grading_criteria_view) == null) {
					listView.addHeaderView(gradingCriteriaHeader);
					listView.setTag(R.layout.course_grading_criteria_view, gradingCriteriaHeader);
				}
			} else {
				if (gradingCriteriaHeader != null
						&& (CollectionUtil.isEmpty(threadBean.getGradeCriterias())
								|| threadBean.getCourseOutLineType() != CourseOutlineType.GRADED_DISCUSSION_THREAD.value())) {
					listView.removeHeaderView(gradingCriteriaHeader);
					listView.setTag(R.layout.course_grading_criteria_view, null);
				}
			}
		}
	}

	/**
	 * Seed mode only. The footer appears for an unlocked thread whose root post has zero or fewer
	 * replies; tapping it opens the reply layer through onClick.
	 */
	private void updateEmptyFooter(ListView listView) {
		if (seedPost) {
			if (threadBean != null && !threadBean.isLocked()
					&& postBean != null && postBean.getReplyCount() <= 0) {
				if (emptyFooter == null) {
					emptyFooter = getActivity().getLayoutInflater().inflate(R.layout.shared_dashed_empty_view, listView, false);
					((TextView)emptyFooter.findViewById(R.id.empty_view_title)).setText(
							getResources().getString(R.string.student_course_discussion_content_page_empty_title));
					((TextView)emptyFooter.findViewById(R.id.empty_view_sub_title)).setText(
							getResources().getString(R.string.student_course_discussion_content_page_empty_subtitle));
					emptyFooter.findViewById(R.id.shared_dashed_empty_view).setOnClickListener(this);
				}

				if (listView.getTag(R.layout.shared_dashed_empty_view) == null) {
					listView.addFooterView(emptyFooter);
					listView.setTag(R.layout.shared_dashed_empty_view, emptyFooter);
				}

			} else if (emptyFooter != null) {
				listView.removeFooterView(emptyFooter);
				listView.setTag(R.layout.shared_dashed_empty_view, null);
			}
		}
	}

	@Override
	public String getLayerTag() {
		// Adding hashCode gives separate tags to instances of this class that are stacked as reply
		// layers.
		return getClass().getCanonicalName() + hashCode();
	}

	@Override
	public Collection<Animator> getEnterAnimation(View container) {
		// Seed mode uses the default animation. Reply mode places the container one measured width
		// to the right and slides it to x = 0 over 300 ms.
		if (seedPost) {
			return super.getEnterAnimation(container);
		}

		container.setX(container.getMeasuredWidth());
		Collection<Animator> animators = new ArrayList<Animator>();
		animators.add(createSlideInAnimator(container));
		return animators;
	}

	@Override
	public ObjectAnimator getSlideLayerDownOutAnimation() {
		// Reply mode leaves by sliding from x = 0 to the right edge, accelerating over 300 ms,
		// which mirrors the entry slide.
		return seedPost ? super.getSlideLayerDownOutAnimation()
				        : createSlideOutAnimator(getContainerView());
	}


	private ObjectAnimator createSlideInAnimator(View container) {

		ObjectAnimator animator = ObjectAnimator.ofFloat(container, "x", container.getX(), 0);
		animator.setDuration(300);
		animator.setInterpolator(new DecelerateInterpolator());
		return animator;
	}

	@Override
	public boolean isTopBounceAnimationEnabled() {
		// The top bounce is kept only for the thread layer.
		return seedPost;
	}

	private ObjectAnimator createSlideOutAnimator(View container) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(container, "x", 0, container.getMeasuredWidth());
		animator.setDuration(300);
		animator.setInterpolator(new AccelerateInterpolator());
		return animator;
	}

	@Override
	public void fetchData() {
		super.fetchData();
		// Seed mode loads the thread with the hash code of discussionId as its key; reply mode
		// loads postBean's replies with the hash code of its id.
		if (seedPost) {
			coursesService.getDiscussionById(threadCallbackHandler.getId(),
					courseId,
					discussionId,
					outlineType,
					discussionId.hashCode());
		} else {
			coursesService.getDiscussionPostById(postCallbackHandler.getId(),
					courseId,
					discussionId,
					postBean,
					postBean.getId().hashCode());
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.layer_header_icon_left) {
			// The header arrow returns a success result after an edit, so the layer below fetches
			// again; otherwise the layer just closes.
			if (edited) {
				finishWithResult(FeatureResultStatus.EDIT_POST_SUCCESS.ordinal(), null);
			} else {
				finish();
			}
		} else if (view.getId() == R.id.reply_post_btn) {
			openReplyLayer();
		} else if (view.getId() == R.id.shared_dashed_empty_view){
			openReplyLayer();
		}
	}

	/**
	 * Replies always go to postBean, and the ids are taken from threadBean rather than from the
	 * fields.
	 */
	private void openReplyLayer() {
		// Open reply layer
		ReplyPostFragment fragment = new ReplyPostFragment();

		String discussionId = threadBean.getDiscussionId();
		String contentId = threadBean.getId();
		String groupId = null;
		boolean allowAnonymous = false;
		if (threadBean.getDiscussionGroup() != null) {
			groupId = threadBean.getDiscussionGroup().getDiscussionGroupId();
			allowAnonymous = threadBean.getDiscussionGroup().getDiscussionGroupSetting().isAllowAnonymousPosts();
		}

		Bundle data = new Bundle();
		data.putString("extra_course_id", courseId);
		data.putString("extra_discussion_id", discussionId);
		data.putString("extra_discussion_group_id", groupId);
		data.putString("extra_discussion_post_id", postBean.getId());
		data.putString("extra_discussion_content_id", contentId);
		data.putString("extra_layer_title", repliesTitle);
		data.putString("extra_discussion_replied_post_content", postBean.getComment());
		data.putString("extra_discussion_replied_post_author", getAuthorName());
		data.putBoolean("extra_allow_anonymous_post", allowAnonymous);
		data.putLong("extra_discussion_replied_post_date", postBean.getSubmitDate());
		BundleUtil.saveIntoBundle(data, "extra_post_bean", postBean);
		data.putBoolean("EXTRA_IS_MODAL", true);

		// Open reply layer
		fragment.setArguments(data);
		NavigationActivityStudent.getLayerConductor().addLayerForResult(
				fragment, 
				FeatureRequestCode.REPLY_DISCUSSION_POST.ordinal());
	}

	/* Listen to the result from the reply and edit layers */
	@Override
	protected void onFragmentResultDelegate(int requestCode, int resultCode, Bundle data) {
		// The request code is not checked; the result code alone picks the action. A reply or edit
		// fetches postBean again.
		if (resultCode == FeatureResultStatus.REPLY_POST_SUCCESS.ordinal()
				|| resultCode == FeatureResultStatus.EDIT_POST_SUCCESS.ordinal()) {
			coursesService.getDiscussionPostById(postCallbackHandler.getId(),
					courseId,
					discussionId,
					postBean,
					postBean.getId().hashCode());
		} else if (resultCode == FeatureResultStatus.EDIT_ROOT_POST_SUCCESS.ordinal()) {
			// An edited root post reloads the whole thread in seed mode. In reply mode the layer
			// is marked edited and parentPost is fetched, keyed by the hash code of postBean's id.
			if (seedPost) {
				fetchData();
			} else {
				edited = true;
				coursesService.getDiscussionPostById(postCallbackHandler.getId(),
						courseId,
						discussionId,
						parentPost,
						postBean.getId().hashCode());
			}
		}
	}

	@Override
	public View getContentView() {
		return listView;
	}

	@Override
	public boolean isWithoutCacheData() {
		return false;
	}

	/**
	 * This position comes from the adapter itself, so no header offset is subtracted here.
	 */
	@Override
	public void onRepliesClick(int position) {
		openReplyThread(postAdapter.getItem(position));
	}

	/**
	 * Opens another instance of this class without extra_is_seed_post, which puts it in reply
	 * mode. The current postBean becomes its parent post and the chosen post becomes its root.
	 */
	private void openReplyThread(DiscussionPostBean post) {
		// Open the replies of the post in a new layer
		DiscussionThreadFragment fragment = new DiscussionThreadFragment();

		Bundle data = new Bundle();
		data.putString("extra_course_id", courseId);
		data.putString("extra_discussion_id", threadBean.getDiscussionId());
		data.putBoolean("EXTRA_IS_MODAL", true);

		BundleUtil.saveIntoBundle(data, "extra_parent_post", postBean);
		BundleUtil.saveIntoBundle(data, "extra_discussion_thread", threadBean);
		BundleUtil.saveIntoBundle(data, "extra_discussion_post", post);
		fragment.setArguments(data);

		NavigationActivityBase.getLayerConductor().addLayerForResult(
				fragment, 
				FeatureRequestCode.VIEW_POST_DETAIL.ordinal());
	}

	/**
	 * Refresh the content of the list
	 */
	private void refreshList() {

		// The adapter is created once and reused. Headers and the footer are updated before the
		// list contents are rebuilt, and a null postBean empties the list.
		if (postAdapter == null) {
			postAdapter = new DiscussionPostAdapter(getActivity(), R.layout.course_discussion_comment_item, courseId, this);
			listView.setAdapter(postAdapter);
		}

		if (postBean != null) {
			updateLockedHeader(listView);
			updateEmptyFooter(listView);
			updateInstructorComment();
			updateGradingHeader(listView);

			postAdapter.clear();
			postAdapter.add(postBean);
			if (CollectionUtil.isNotEmpty(replies)) {
				postAdapter.addAll(replies);
			}
		} else {
			postAdapter.clear();
		}
	}

	private void updateInstructorComment() {
		// Only graded thread beans marked graded, with a grade that has at least one comment, show
		// the header; the first comment is used. A null comment text returns early, leaving the
		// view neither filled nor attached.
		if (threadBean != null && (threadBean instanceof GradedDiscussionThreadBean)) {
			GradeBean grade = ((GradedDiscussionThreadBean)threadBean).getGrade();
			if (threadBean.isGraded()
					&& grade != null
					&& CollectionUtil.isNotEmpty(grade.getComments())) {
				if (instructorCommentView == null) {
					instructorCommentView = View.inflate(getActivity(),
							R.layout.course_discussion_thread_instructor_comment, null);
				}

				CommentBean comment = grade.getComments().get(0);
				BbAvatar avatar = (BbAvatar)instructorCommentView.findViewById(R.id.instructor_comment_avatar);
				BbTextView title = (BbTextView)instructorCommentView.findViewById(R.id.instructor_name);
				BbTextView subTitle = (BbTextView)instructorCommentView.findViewById(R.id.instructor_comment_sub_title);
				BbTextView body = (BbTextView)instructorCommentView.findViewById(R.id.instructor_comment_body);

				if (comment != null) {
					if (comment.getComment() == null) {
						return;
					}

					if (comment.getCommentator() != null) {
						avatar.setSingleAvatar(comment.getCommentator().getAvatarUrl());
						title.setText(comment.getCommentator().getDisplayName());
					}

					// Grader role 0 gets the instructor label; any other value gets the grader
					// label.
					subTitle.setText(grade.getGraderRole() == 0
							? getString(R.string.student_course_discussions_comment_instructor)
							: getString(R.string.student_course_discussions_comment_grader));
					body.setText(HtmlUtil.getPlainText(comment.getComment()));
				}

				// A view without a parent is not attached yet. Before it is added, an attached
				// grading header is removed and its tag cleared, so the comment comes first.
				if (instructorCommentView.getParent() == null) {

					if (listView.getTag(R.layout.course_grading_criteria_view) != null) {
						listView.removeHeaderView(gradingCriteriaHeader);
						listView.setTag(R.layout.course_grading_criteria_view, null);
					}

					listView.addHeaderView(instructorCommentView);
					listView.setTag(R.layout.course_discussion_thread_instructor_comment, instructorCommentView);
				}
			} else if (instructorCommentView != null
					&& instructorCommentView.getParent() != null) {

				listView.removeHeaderView(instructorCommentView);
				listView.setTag(R.layout.course_discussion_thread_instructor_comment, null);
			}
		}
	}

	/**
	 * Get data from the server
	 */
	private void refreshPostData() {
		// On the first load this asks the server for the post, using the thread's group and
		// outline type. After that it only hides the loading view. Either way the list is rebuilt
		// from the data already held.
		if (initialLoad) {
			String groupId = null;
			if (threadBean.getDiscussionGroup() != null) {
				groupId = threadBean.getDiscussionGroup().getDiscussionGroupId();
			}

			coursesService.refreshDiscussionPostById(postCallbackHandler.getId(), 
					courseId,
					groupId,
					discussionId,
					threadBean.getCourseOutLineType(),
					postBean.getId(),
					postBean,
					postBean.getId().hashCode());
		} else {
			if (!initialLoad) {
				if (mLoadingView != null) {
					mLoadingView.slideOut(true);
					setContentMarginBottom(0);
				}
			}
		}

		refreshList();
	}

	private void onPostRefreshed() {
		// The list is rebuilt first, then the loading view is hidden and silent mode is switched
		// on.
		refreshList();

		if (mLoadingView != null) {
			mLoadingView.slideOut(true);
			setContentMarginBottom(0);
		}
		setSilence(true);
	}

	/**
	 * Get data from the server
	 */
	private void refreshThread() {
		// Without a thread group, the group and content ids from the arguments are used; otherwise
		// both come from threadBean.
		if (initialLoad) {
			String groupId = this.groupId;
			String contentId = this.contentId;

			if (threadBean != null && threadBean.getDiscussionGroup() != null) {
				groupId = threadBean.getDiscussionGroup().getDiscussionGroupId();
				contentId = threadBean.getId();
			}

			coursesService.refreshDiscussionById(threadCallbackHandler.getId(),
					courseId, 
					discussionId, 
					outlineType,
					groupId,
					contentId,
					discussionId.hashCode());
		} else {
			if (mLoadingView != null) {
				mLoadingView.slideOut(true);
				setContentMarginBottom(0);
			}
		}

		refreshList();
	}

	private void finishLoad() {
		// Clearing the flag first makes later refreshThread and refreshPostData calls skip the
		// server refresh.
		initialLoad = false;
		refreshList();
		if (mLoadingView != null) {
			mLoadingView.slideOut(true);
			setContentMarginBottom(0);
		}
		setSilence(true);
	}

	private void handleDeleteResult(boolean success, boolean deleteAllPosts) {
		// Seed mode with deleteAllPosts reloads the thread. Seed mode without it posts
		// ThreadDeletedEvent and closes with a success result. Reply mode without it just closes
		// with that result. Reply mode with it, and any failure, fetch postBean again and hide the
		// progress view.
		if (success) {
			if (seedPost) {
				if (deleteAllPosts) {
					coursesService.getDiscussionById(threadCallbackHandler.getId(),
							courseId,
							discussionId,
							outlineType,
							discussionId.hashCode());
					progressView.setVisibility(View.GONE);
				} else {
					EventBus.getDefault().post(new ThreadDeletedEvent());
					finishWithResult(FeatureResultStatus.EDIT_POST_SUCCESS.ordinal(), null);
				}
			} else if (!deleteAllPosts){
				finishWithResult(FeatureResultStatus.EDIT_POST_SUCCESS.ordinal(), null);
			} else {
				coursesService.getDiscussionPostById(postCallbackHandler.getId(),
						courseId,
						discussionId,
						postBean,
						postBean.getId().hashCode());
				progressView.setVisibility(View.GONE);
			}
		} else {
			coursesService.getDiscussionPostById(postCallbackHandler.getId(),
					courseId,
					discussionId,
					postBean,
					postBean.getId().hashCode());
			progressView.setVisibility(View.GONE);
		}
	}

	private void showDeleteError() {
		// The error text mirrors the upload text: the thread message only when the root post of a
		// seed layer was being deleted.
		progressView.showError();
		if (seedPost && deletingRootPost) {
			progressView.setText(getString(R.string.student_course_discussions_thread_failed_to_delete_thread));
		} else {
			progressView.setText(getString(R.string.student_course_discussions_thread_failed_to_delete_reply));
		}
	}

	@Override
	public boolean onBackKey() {
		// After an edit, back closes with a success result and consumes the key; otherwise the
		// default handling runs.
		if (edited) {
			finishWithResult(FeatureResultStatus.EDIT_POST_SUCCESS.ordinal(), null);
			return true;
		}

		return super.onBackKey();
	}
	@Override
	public void onAnimationStarted(ProgressAnimation animationType) {
		// Success and error animations schedule ProgressEndedRunnable 500 ms later on
		// progressView's message queue.
		switch (animationType) {
		case SUCCESS_ANIMATION:
		case ERROR_ANIMATION:
			progressView.postDelayed(new ProgressEndedRunnable(this), 500);
			break;
		default:
			break;
		}
	}

	@Override
	public void onAnimationEnded(ProgressAnimation animationType) {
		// The progress view is hidden once a stop, error or success animation ends.
		switch(animationType) {
		case STOP_ANIMATION:
		case ERROR_ANIMATION:
		case SUCCESS_ANIMATION:
			progressView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onButtonClicked(View button) {
		// Each option dismisses the menu first; edit and delete act on selectedPost from the last
		// tap.
		if (button.getId() == R.id.bottom_selection_option_1) {
			optionsMenu.dismiss();
			showEditPostLayer(selectedPost);
		} else if (button.getId() == R.id.bottom_selection_option_2) {
			optionsMenu.dismiss();
			showDeleteConfirm(selectedPost);
		} else if (button.getId() == R.id.bottom_selection_option_3) {
			optionsMenu.dismiss();
		}
	}
	
    /**
     * The static methods from here down take the fragment as their first argument. The setters
     * return the value they assign, and the rest read private fields or forward to private
     * methods.
     */
    public static DiscussionPostBean setPostBean(DiscussionThreadFragment discussionThreadFragment, DiscussionPostBean postBean) {
        return discussionThreadFragment.postBean = postBean;
    }

    public static DiscussionThreadBean getThreadBean(DiscussionThreadFragment discussionThreadFragment) {
        return discussionThreadFragment.threadBean;
    }

    public static DiscussionThreadBean setThreadBean(DiscussionThreadFragment discussionThreadFragment, DiscussionThreadBean discussionThreadBean) {
        return discussionThreadFragment.threadBean = discussionThreadBean;
    }

    public static String setDiscussionTitle(DiscussionThreadFragment discussionThreadFragment, String discussionTitle) {
        return discussionThreadFragment.discussionTitle = discussionTitle;
    }

    public static List setReplies(DiscussionThreadFragment discussionThreadFragment, List replies) {
        discussionThreadFragment.replies = replies;
        return replies;
    }

    /**
     * Forwards to deletePost, which uses deletingRootPost as set by showDeleteConfirm.
     */
    public static void deletePostStatic(DiscussionThreadFragment discussionThreadFragment, String groupId, DiscussionPostBean post, boolean deleteAllPosts) {
        discussionThreadFragment.deletePost(groupId, post, deleteAllPosts);
    }

    public static void handleDeleteResultStatic(DiscussionThreadFragment discussionThreadFragment, boolean success, boolean deleteAllPosts) {
        discussionThreadFragment.handleDeleteResult(success, deleteAllPosts);
    }

    public static boolean setRootPostDeleting(DiscussionThreadFragment discussionThreadFragment, boolean deletingRootPost) {
        return discussionThreadFragment.deletingRootPost = deletingRootPost;
    }

    public static BbProgressIndicatorView getProgressView(DiscussionThreadFragment discussionThreadFragment) {
        return discussionThreadFragment.progressView;
    }

    public static DiscussionPostBean getPostBean(DiscussionThreadFragment discussionThreadFragment) {
        return discussionThreadFragment.postBean;
    }

    public static void updateHeaderStatic(DiscussionThreadFragment discussionThreadFragment) {
        discussionThreadFragment.updateHeaderView();
    }

    public static void refreshThreadStatic(DiscussionThreadFragment discussionThreadFragment) {
        discussionThreadFragment.refreshThread();
    }

    /**
     * Runs finishLoad, which clears initialLoad.
     */
    public static void finishLoadWithoutCache(DiscussionThreadFragment discussionThreadFragment) {
        discussionThreadFragment.finishLoad();
    }

    public static List getReplies(DiscussionThreadFragment discussionThreadFragment) {
        return discussionThreadFragment.replies;
    }

    public static DiscussionPostBean getParentPost(DiscussionThreadFragment discussionThreadFragment) {
        return discussionThreadFragment.parentPost;
    }

    /**
     * Runs refreshPostData.
     */
    public static void finishRefreshStatic(DiscussionThreadFragment discussionThreadFragment) {
        discussionThreadFragment.refreshPostData();
    }

    /**
     * Runs onPostRefreshed.
     */
    public static void refreshThreadByIdStatic(DiscussionThreadFragment discussionThreadFragment) {
        discussionThreadFragment.onPostRefreshed();
    }

    /**
     * Runs showDeleteError.
     */
    public static void finishLoadStatic(DiscussionThreadFragment discussionThreadFragment) {
        discussionThreadFragment.showDeleteError();
    }

}
