/*
 * Gives typed access to the views of one stream notification row (a title, activities text, arrow,
 * divider, switch and nested constraint layouts). Both `inflate` overloads create the row from its
 * layout resource and pass the result to `bind`. `bind` looks up each required child by ID and
 * builds the binding; if any child is absent it throws, naming the missing resource. The root view
 * is not looked up: it is cast and stored twice, as `rootView` and as `streamNotificationItem`.
 */
package com.melnofen.android.bbsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class StreamNotificationItemLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as `streamNotificationItem` when built through `bind`, so either field
   * reaches the row's root.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSelectors;

  @NonNull
  public final View dividerActivitiesSwitch;

  @NonNull
  public final BbKitTextView streamNotificationActivities;

  @NonNull
  public final ImageView streamNotificationArrow;

  @NonNull
  public final ConstraintLayout streamNotificationInnerItem;

  @NonNull
  public final ConstraintLayout streamNotificationItem;

  @NonNull
  public final BbKitSwitch streamNotificationSwitch;

  @NonNull
  public final BbKitTextView streamNotificationTitle;

  /**
   * The parameter order differs from the field order (the divider and arrow come first), so
   * callers must match argument positions to this signature, not to the field list.
   */
  public StreamNotificationItemLayoutBinding(View dividerActivitiesSwitch,
      ImageView streamNotificationArrow, ConstraintLayout rootView,
      ConstraintLayout constraintSelectors, ConstraintLayout streamNotificationInnerItem,
      ConstraintLayout streamNotificationItem, BbKitSwitch streamNotificationSwitch,
      BbKitTextView streamNotificationActivities, BbKitTextView streamNotificationTitle) {
    this.rootView = rootView;
    this.constraintSelectors = constraintSelectors;
    this.dividerActivitiesSwitch = dividerActivitiesSwitch;
    this.streamNotificationActivities = streamNotificationActivities;
    this.streamNotificationArrow = streamNotificationArrow;
    this.streamNotificationInnerItem = streamNotificationInnerItem;
    this.streamNotificationItem = streamNotificationItem;
    this.streamNotificationSwitch = streamNotificationSwitch;
    this.streamNotificationTitle = streamNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and `false`, so the row is never attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamNotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by `addView` below. This means
    // `attachToParent` set to true needs a non-null `parent`.
    View root = inflater.inflate(R.layout.stream_notification_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamNotificationItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in `id` before its lookup, so a `break` leaves `id` holding the
    // first ID that could not be found. For example, if the arrow is absent, `id` is
    // `R.id.stream_notification_arrow` when control leaves the block.
    missingId: {
      id = R.id.constraint_selectors;
      ConstraintLayout constraintSelectors = ViewBindings.findChildViewById(rootView, id);
      if (constraintSelectors == null) {
        break missingId;
      }

      id = R.id.divider_activities_switch;
      View dividerActivitiesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dividerActivitiesSwitch == null) {
        break missingId;
      }

      id = R.id.stream_notification_activities;
      BbKitTextView streamNotificationActivities = ViewBindings.findChildViewById(rootView, id);
      if (streamNotificationActivities == null) {
        break missingId;
      }

      id = R.id.stream_notification_arrow;
      ImageView streamNotificationArrow = ViewBindings.findChildViewById(rootView, id);
      if (streamNotificationArrow == null) {
        break missingId;
      }

      id = R.id.stream_notification_inner_item;
      ConstraintLayout streamNotificationInnerItem = ViewBindings.findChildViewById(rootView, id);
      if (streamNotificationInnerItem == null) {
        break missingId;
      }

      // The root itself stands for this view, so there is no lookup. The cast throws
      // `ClassCastException` if the layout's root is not a `ConstraintLayout`.
      ConstraintLayout streamNotificationItem = (ConstraintLayout) rootView;

      id = R.id.stream_notification_switch;
      BbKitSwitch streamNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (streamNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.stream_notification_title;
      BbKitTextView streamNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (streamNotificationTitle == null) {
        break missingId;
      }

      // `streamNotificationItem` is passed twice, once in the `rootView` slot and once as its own
      // field.
      return new StreamNotificationItemLayoutBinding(dividerActivitiesSwitch,
          streamNotificationArrow, streamNotificationItem, constraintSelectors,
          streamNotificationInnerItem, streamNotificationItem, streamNotificationSwitch,
          streamNotificationActivities, streamNotificationTitle);
    }
    // This is reached only through a `break`, which turns the failing ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
