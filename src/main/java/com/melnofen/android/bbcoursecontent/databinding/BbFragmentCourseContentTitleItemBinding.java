/*
 * Wraps the title row of the course content list, giving typed access to the group title text, the
 * description text and its container, and a tinted image button. inflate creates the view tree and
 * hands it to bind, which resolves each child by ID. If any child is absent, bind fails at once
 * with that view's resource name. The binding is a fixed set of references tied to the inflated
 * root.
 */
package com.melnofen.android.bbcoursecontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

/**
 * A view binding class for the layout file bb_fragment_course_content_title_item.xml.
 */
public final class BbFragmentCourseContentTitleItemBinding implements ViewBinding {
    /**
     * The root view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout root;

    @NonNull
    public final BbKitTintImageView bbkitInteractiveButton;

    @NonNull
    public final LinearLayout descriptionContainer;

    @NonNull
    public final BbKitTextView idCourseContentDescription;

    @NonNull
    public final BbKitTextView idCourseOverviewGroupTitle;

    /**
     * The parameter order differs from the field order. The interactive button comes last here
     * although bind finds it first, so direct callers must pass it as the fifth argument.
     */
    public BbFragmentCourseContentTitleItemBinding(LinearLayout root,
            @NonNull LinearLayout descriptionContainer,
            @NonNull BbKitTextView idCourseContentDescription,
            @NonNull BbKitTextView idCourseOverviewGroupTitle,
            @NonNull BbKitTintImageView bbkitInteractiveButton) {
        this.root = root;
        this.bbkitInteractiveButton = bbkitInteractiveButton;
        this.descriptionContainer = descriptionContainer;
        this.idCourseContentDescription = idCourseContentDescription;
        this.idCourseOverviewGroupTitle = idCourseOverviewGroupTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BbFragmentCourseContentTitleItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbFragmentCourseContentTitleItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned root is the layout's own LinearLayout.
        // Attachment, if requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.bb_fragment_course_content_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbFragmentCourseContentTitleItemBinding bind(@NonNull View rootView) {
        // Holds the ID currently being resolved, so the code after the labelled block can report
        // which view was missing.
        int id;
        missingId: {
            id = R.id.bbkit_interactive_button;
            // The generic lookup result is narrowed to the local variable's type. A view with this
            // ID but of another class would throw ClassCastException rather than take the
            // missing-ID path.
            BbKitTintImageView bbkitInteractiveButton = ViewBindings.findChildViewById(rootView, id);
            if (bbkitInteractiveButton == null) {
                break missingId;
            }

            id = R.id.description_container;
            LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (descriptionContainer == null) {
                break missingId;
            }

            id = R.id.id_course_content_description;
            BbKitTextView idCourseContentDescription = ViewBindings.findChildViewById(rootView, id);
            if (idCourseContentDescription == null) {
                break missingId;
            }

            id = R.id.id_course_overview_group_title;
            BbKitTextView idCourseOverviewGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (idCourseOverviewGroupTitle == null) {
                break missingId;
            }

            // Arguments are reordered to match the constructor signature; the cast assumes the
            // layout's top-level view is a LinearLayout.
            return new BbFragmentCourseContentTitleItemBinding((LinearLayout) rootView,
                    descriptionContainer, idCourseContentDescription, idCourseOverviewGroupTitle,
                    bbkitInteractiveButton);
        }
        // For example, if the description container is missing, the message ends with the resource
        // name for description_container, which identifies the failing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
