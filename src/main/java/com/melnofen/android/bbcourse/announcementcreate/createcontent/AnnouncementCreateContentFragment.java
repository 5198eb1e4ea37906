/*
 * Gives the user a full-screen text box for the announcement body. It inflates the content layout,
 * fills the edit text with the text passed in the arguments, and shows the keyboard while the
 * fragment is resumed. On back it sends the typed text to the parent fragment manager as a
 * fragment result and pops itself off the back stack.
 */
package com.melnofen.android.bbcourse.announcementcreate.createcontent;

import static com.melnofen.android.bbcourse.announcementcreate.data.CourseAnnouncementCreateConstants.EDIT_ANNOUNCEMENT;
import static com.melnofen.android.bbcourse.announcementcreate.data.CourseAnnouncementCreateConstants.KEY_CONTENT;
import static com.melnofen.android.bbcourse.announcementcreate.data.CourseAnnouncementCreateConstants.NEW_ANNOUNCEMENT_COMMENT;
import static com.melnofen.android.bbcourse.announcementcreate.data.CourseAnnouncementCreateConstants.RESULT_KEY_ANNOUNCEMENT_CONTENT;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.OnBackEventListener;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.bbcourse.announcementcreate.R;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

import org.jetbrains.annotations.NotNull;

import unnamed.CreateContentToolbarListener;

public class AnnouncementCreateContentFragment extends BbFragment implements OnBackEventListener {

    public BbToolbar toolbar;

    public BbKitEditText contentEditText;


    public String comment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The soft input mode is set on the activity's window, not on this fragment, so the resize
        // behaviour lasts after this fragment leaves; it lets the window shrink above the keyboard
        // so the edit text stays visible.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bbcourse_announcement_create_content, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar = view.findViewById(com.melnofen.android.appkit.R.id.bb_toolbar);
        contentEditText = view.findViewById(R.id.announcement_new_content_et);

        getArguments().getBoolean(EDIT_ANNOUNCEMENT, false);
        // The starting text is read from the NEW_ANNOUNCEMENT_COMMENT argument and is only applied
        // later by showComment.
        comment = getArguments().getString(NEW_ANNOUNCEMENT_COMMENT);

        // getToolbar returns the field found above, which is null when the layout has no view with
        // the bb_toolbar id, so toolbar setup is skipped then.
        if (getToolbar() != null) {
            getToolbar().setNavIconStyle(Component.Mode.PUSHED);
            getToolbar().setTitle(getString(R.string.bbcourse_announcement_create_content_title));
            getToolbar().addToolbarInteractionListener(new CreateContentToolbarListener(this));
        }

        // Must run after contentEditText is looked up above, since showComment writes straight
        // into it.
        showComment();
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtil.showKeyboard(requireActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The edit text is passed so the keyboard it owns is dismissed before the fragment goes
        // out of view.
        KeyboardUtil.hideKeyboard(requireActivity(), contentEditText);
    }

    public void showComment(){
       contentEditText.setText(comment);
    }

    @Nullable
    @Override
    public BbToolbar getToolbar() {
        return toolbar;
    }


    @Override
    public boolean onBackEvent() {

        // The result bundle holds the text under KEY_CONTENT and is sent under
        // RESULT_KEY_ANNOUNCEMENT_CONTENT; the parent manager keeps it until a listener for that
        // key is started, so it is set before the pop below.
        Bundle result = new Bundle();
        String content = contentEditText.getInputText();
        result.putString(KEY_CONTENT, content);
        getParentFragmentManager().setFragmentResult(RESULT_KEY_ANNOUNCEMENT_CONTENT, result);

        requireFragmentManager().popBackStack();

        return false;
    }
}
