/*
 * Holds direct references to the room-option layout's root ConstraintLayout and its three required
 * children. The inflate methods build the view tree and pass it to bind, and bind can also wrap a
 * tree inflated elsewhere. Either way the constructor is reached only after every child lookup
 * succeeds.
 */
package com.melnofen.android.coursecollabsessions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursecollabsessions.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class CourseCollabSeesionsRoomOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout joinRoom;

  @NonNull
  public final BbKitTextView manageSessions;

  @NonNull
  public final BbKitTextView tvJoinRoom;

  public CourseCollabSeesionsRoomOptionBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout joinRoom, @NonNull BbKitTextView manageSessions,
      @NonNull BbKitTextView tvJoinRoom) {
    this.root = root;
    this.joinRoom = joinRoom;
    this.manageSessions = manageSessions;
    this.tvJoinRoom = tvJoinRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseCollabSeesionsRoomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCollabSeesionsRoomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout root instead of
    // parent, while parent still supplies layout params. When attachToParent is true the root is
    // added by hand below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.course_collab_seesions_room_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCollabSeesionsRoomOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.join_room;
      ConstraintLayout joinRoom = ViewBindings.findChildViewById(rootView, id);
      if (joinRoom == null) {
        break missingId;
      }

      id = R.id.manage_sessions;
      BbKitTextView manageSessions = ViewBindings.findChildViewById(rootView, id);
      if (manageSessions == null) {
        break missingId;
      }

      id = R.id.tv_join_room;
      BbKitTextView tvJoinRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRoom == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CourseCollabSeesionsRoomOptionBinding((ConstraintLayout) rootView, joinRoom,
          manageSessions, tvJoinRoom);
    }
    // getResourceName gives the package:id/name form, so a missing manage_sessions view yields a
    // message ending in id/manage_sessions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
