/*
 * Builds the layer fragments and the intent that shared student code asks for through the
 * CourseFeature interface. Each factory creates a new fragment, packs its inputs into a new Bundle
 * under string keys, and attaches that Bundle with setArguments before returning it. Several
 * overloads call the curriculum-item builder and then add one extra key to the arguments it
 * returned. That builder must therefore stay the one that creates and attaches the Bundle.
 */
package com.melnofen.android.bblearncourses.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.collaborate.sharedfiles.documentpicker.CourseDocumentPickerActivity;
import com.melnofen.android.bblearncourses.fragment.CourseOutlineViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.fragment.DiscussionGroupFragment;
import com.melnofen.android.bblearncourses.fragment.DiscussionThreadFragment;
import com.melnofen.android.bblearncourses.fragment.FolderLayerFragment;
import com.melnofen.android.bblearncourses.fragment.apt.courseoutline.AptCourseOutlineViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import com.melnofen.android.bbstudentshared.feature.CourseFeature;

public class CourseFeatureImpl implements CourseFeature {
    @Override
    public LayerFragment getCourseOutlineFragment(final String courseId, String title) {
        // Opens on page 0 when no starting page is given.
        return getCourseOutlineFragment(courseId, title, 0);
    }

    @Override
    public LayerFragment getCourseOutlineFragment(final String courseId, String title, final int initPageNum) {
        LayerFragment fragment = new CourseOutlineViewPagerFragmentWithLoading();
        Bundle bundle = new Bundle();
        bundle.putString("extra_course_id", courseId);
        bundle.putString("EXTRA_TITLE", title);
        bundle.putInt("extra_course_init_page_num", initPageNum);
        // Sets the default-animation flag to true; both outline builders in this class set it the
        // same way.
        bundle.putBoolean("extra_default_animation", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LayerFragment getCourseOutlineFragment(AptCurriculumData item, String planId, String termId, String courseToBeRemoved, boolean isModal, CourseOutlineAction action, AptAcademicPlanData planData) {
        // Reuses the curriculum builder and adds only the id of the course to be replaced, writing
        // into the Bundle that builder already attached.
        LayerFragment fragment = getCourseOutlineFragment(item, planId, termId, isModal, action, planData);
        fragment.getArguments().putString("extra_course_id_to_be_replaced", courseToBeRemoved);
        return fragment;
    }

    @Override
    public LayerFragment getCourseOutlineFragment(final AptCurriculumData item, final String planId, final String termId,
                                                  final boolean isModal, CourseOutlineAction action, AptAcademicPlanData planData) {
        // Stays null for items that are neither AptClassData nor AptCourseData, and that null is
        // returned below without any arguments.
        LayerFragment fragment = null;
        if (item instanceof AptClassData) {
            // Class items and course items get the same fragment type. The only difference between
            // them is the Parcelable item stored in the Bundle.
            fragment = new AptCourseOutlineViewPagerFragmentWithLoading<>();
        }
        else if (item instanceof AptCourseData) {
            fragment = new AptCourseOutlineViewPagerFragmentWithLoading<>();
        }
        else {
            Logr.error(this.getClass().getSimpleName(), "invalid curriculum data !!!");
            return fragment;
        }
        Bundle bundle = new Bundle();
        // The id and title are read from the item itself, so callers of the curriculum overloads
        // do not pass them separately.
        bundle.putString("extra_course_id", item.getId());
        bundle.putParcelable("extra_item_data", item);
        bundle.putString("EXTRA_TITLE", item.getName());
        bundle.putBoolean("EXTRA_IS_MODAL", isModal);
        // The action is stored as the int from getValue(), not as the enum.
        bundle.putInt("extra_course_outline_action", action.getValue());
        bundle.putString("extra_course_term_id", termId);
        bundle.putString("extra_course_plan_id", planId);
        bundle.putBoolean("extra_default_animation", true);
        // planData can be null here, because the needFetchData overload passes null.
        bundle.putParcelable("extra_course_plan_data", planData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LayerFragment getCourseOutlineFragment(AptCurriculumData item, String planId, String termId, boolean isModal, CourseOutlineAction action, String scheduleIndex, AptAcademicPlanData planData) {
        LayerFragment fragment = getCourseOutlineFragment(item, planId, termId, isModal, action, planData);
        // Adds the class schedule index on top of the base arguments.
        fragment.getArguments().putString("extra_class_schedule_idx", scheduleIndex);
        return fragment;
    }

    @Override
    public LayerFragment getCourseOutlineFragment(AptCurriculumData item, String planId, String termId, boolean isModal, boolean needFetchData) {
        // Always uses the VIEW_OUTLINE action with no plan data; the only key added afterwards is
        // the fetch flag.
        LayerFragment fragment = getCourseOutlineFragment(item, planId, termId, isModal, CourseOutlineAction.VIEW_OUTLINE, null);
        fragment.getArguments().putBoolean("extra_course_detail_need_fetch_data", needFetchData);
        return fragment;
    }

    @Override
    public LayerFragment getDiscussionGroupFragment(final String courseId, final String discussionId, final String layerTitle, int outlineType) {
        LayerFragment fragment = new DiscussionGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_course_id", courseId);
        bundle.putString("extra_discussion_id", discussionId);
        bundle.putString("extra_layer_title", layerTitle);
        // This key comes from a constant on DiscussionGroupFragment, unlike the literal keys used
        // everywhere else in this class.
        bundle.putInt(DiscussionGroupFragment.EXTRA_COURSE_OUTLINE_TYPE, outlineType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LayerFragment getDiscussionThreadFragment(String courseId, String discussionId, String discussionGroupId, String postId, String title, boolean isSeedPost) {
        LayerFragment fragment = new DiscussionThreadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_course_id", courseId);
        bundle.putString("extra_discussion_id", discussionId);
        bundle.putString("extra_discussion_group_id", discussionGroupId);
        // The post id is stored under the content-id key.
        bundle.putString("extra_discussion_content_id", postId);
        bundle.putString("extra_discussion_title", title);
        bundle.putBoolean("extra_is_seed_post", isSeedPost);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LayerFragment getDiscussionFolderFragment(String courseId, String folderId, String courseTitle, boolean isDiscussionFolder) {
        LayerFragment fragment = new FolderLayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_course_id", courseId);
        bundle.putString("extra_folder_id", folderId);
        bundle.putString("extra_course_title", courseTitle);
        bundle.putBoolean("extra_is_discussion_folder", isDiscussionFolder);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Intent getCourseDocumentPickerIntent(Activity currentActivity) {
        // Returns an explicit intent for the document picker with no extras; starting it is left
        // to the caller.
        return new Intent(currentActivity, CourseDocumentPickerActivity.class);
    }
}
