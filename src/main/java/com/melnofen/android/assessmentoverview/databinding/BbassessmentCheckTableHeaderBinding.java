/*
 * Binds a table header layout, with a LinearLayout root, to its checkbox and its content text
 * view. The layout is inflated unattached and added to the parent only when requested, and the
 * result goes to bind. bind finds each child by id and throws, naming the id, as soon as one is
 * missing.
 */
package com.melnofen.android.assessmentoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * A view binding class for the layout file "bbassessment_check_table_header".
 */
@SuppressWarnings("unused")
public final class BbassessmentCheckTableHeaderBinding implements ViewBinding {
  @NonNull
  public final BbKitCheckBox bbkitCheckTableHeaderBoxChb;

  @NonNull
  public final BbKitTextView bbkitCheckTableHeaderContentTv;

  /**
   * The header's own LinearLayout root, as inflated.
   */
  public final LinearLayout root;

  public BbassessmentCheckTableHeaderBinding(@NonNull LinearLayout root,
      @NonNull BbKitCheckBox bbkitCheckTableHeaderBoxChb,
      @NonNull BbKitTextView bbkitCheckTableHeaderContentTv) {
    this.root = root;
    this.bbkitCheckTableHeaderBoxChb = bbkitCheckTableHeaderBoxChb;
    this.bbkitCheckTableHeaderContentTv = bbkitCheckTableHeaderContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BbassessmentCheckTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentCheckTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the header root itself; when attachToParent is true it is added afterwards,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.bbassessment_check_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentCheckTableHeaderBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the thrown message can name the missing view.
    int id;
    // Breaking out of this block skips the return and reaches the throw.
    missingId: {
      id = R.id.bbkit_check_table_header_box_chb;
      // The checkbox is checked first; if it is absent, the text view lookup is skipped.
      BbKitCheckBox bbkitCheckTableHeaderBoxChb = ViewBindings.findChildViewById(rootView, id);
      if (bbkitCheckTableHeaderBoxChb == null) {
        break missingId;
      }

      id = R.id.bbkit_check_table_header_content_tv;
      BbKitTextView bbkitCheckTableHeaderContentTv = ViewBindings.findChildViewById(rootView, id);
      if (bbkitCheckTableHeaderContentTv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new BbassessmentCheckTableHeaderBinding((LinearLayout) rootView,
          bbkitCheckTableHeaderBoxChb, bbkitCheckTableHeaderContentTv);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
