/*
 * Tablet host that reuses the phone activity's extras, theme and navigation logic, with the list
 * in a static container and details in a dynamic one. The parent onCreate stops early on tablets,
 * so this onCreate sets the tablet layout, clears the shared TabletMessageSelection on a fresh
 * start, registers on EventBus and builds the screens unless state is being restored. For a
 * message id from the intent, it stores the message in TabletMessageSelection and marks it as from
 * a push before showing the detail. The factory overrides swap in tablet fragments, so inherited
 * methods such as gotoListFragment produce them.
 */
package com.melnofen.android.coursemessages.library.host;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.composemessage.UltraComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageTabletDetailsFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageTabletDetailsUltraFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.draft.TabletMessageSelection;
import com.melnofen.android.coursemessages.library.homemessage.CourseMessagesTabletHomeFragment;
import com.melnofen.android.coursemessages.library.list.CourseMessagesTabletListFragment;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Tablet host for course messages: the list goes into the static container,
 * message details into the dynamic container.
 */

public class CourseMessageTabletActivity extends CourseMessageActivity implements BbToolbar.OnToolbarChildClickListener {

    /**
     * Looked up in each onMessageScreenCreated and may stay null if the layout has no toolbar;
     * onDestroy passes it when hiding the keyboard.
     */
    public BbToolbar toolbar;
    /**
     * Tablet counterpart of composeSheet. The parent's onActivityResult forwards to composeSheet,
     * which this class never sets, and this class's override forwards to this field.
     */
    public UltraComposeMessageBottomSheetFragment tabletComposeSheet;

    /**
     * Set through setIsFirstItemSelected and read through isFirstItemSelected; nothing else in
     * this class reads or writes it.
     */
    public boolean firstItemSelected;

    /**
     * True only while onCreate runs onMessageScreenCreated after a restore, so fragments the
     * manager restores are not added again. It is reset right away so that later calls from
     * onNewIntent build screens.
     */
    private boolean restoringScreens;

    /**
     * Always false on phones. On tablets it removes the fragment in the given container if that
     * fragment is visible and returns true. commitAllowingStateLoss lets the removal go through
     * even after state has been saved.
     */
    public boolean dismissExistingTabletView(int id) {
        if (!DeviceUtil.isTablet(this)) {
            return false;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(id);
        if (fragment != null && fragment.isVisible()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment).commitAllowingStateLoss();
            return true;
        }

        return false;
    }

    @Override
    public BbFragment getCourseMessageHomeFragment() {
        return CourseMessagesTabletHomeFragment.createTabletHomeFragment(mCourseId, mIsOrganization);
    }

    @Override
    public BbFragment getCourseMessageListFragment() {
        return CourseMessagesTabletListFragment.createFragment(mCourseId, mIsOrganization,
                CourseMessageType.FolderType.INBOX, null);
    }

    @Override
    public int getFragmentViewContainer() {
        return R.id.course_messages_dynamic_container;
    }

    @Override
    public BbFragment getOriginalDetailFragment() {
        return CourseMessageTabletDetailsFragment.createOriginalMessageTabletDetailFragment(
                mCourseId, mIsOrganization, mMessageId, 0, "inbox",
                CourseMessageType.FolderType.INBOX, false);
    }

    @Override
    public BbFragment getUltraDetailFragment() {
        return CourseMessageTabletDetailsUltraFragment.createUltraMessageTabletDetailFragment(
                mCourseId, mIsOrganization, mMessageId, 1, null,
                CourseMessageType.FolderType.INBOX);
    }

    /**
     * Replaces the dynamic detail container without a back stack entry, so a new detail takes the
     * place of the previous one instead of stacking on it.
     */
    @Override
    public void goToFragment(BbFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.course_messages_dynamic_container, fragment);
        transaction.commit();
    }

    public boolean isFirstItemSelected() {
        return firstItemSelected;
    }

    /**
     * Unlike the phone no-op, details go straight into the dynamic container.
     */
    @Override
    public void navigateDetailFragment(BbFragment fragment) {
        goToFragment(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (tabletComposeSheet != null) {
            tabletComposeSheet.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * With back stack entries and a fragment in the dialog container, that entry is popped. With
     * no entries, a fragment in the dialog container leads to a pop. Otherwise the detail fragment
     * gets onBackEvent: an original detail that returns true consumes the back press, while an
     * Ultra detail's event never counts as handled. When the press is not handled, the reload
     * result is set and the activity closes through parentBackPress, which skips the parent's back
     * logic.
     */
    @Override
    public void onBackPressedImplementation() {
        if ((getSupportFragmentManager().getBackStackEntryCount() > 0) && (BbFragment) getSupportFragmentManager().findFragmentById(R.id.course_messages_dialog_screen_container) != null) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            boolean handled = false;
            BbFragment detailFrag =  (BbFragment) getSupportFragmentManager().findFragmentById(R.id.course_messages_dialog_screen_container);
            if (detailFrag != null) {
                getSupportFragmentManager().popBackStack();
            }
            else {
                detailFrag = (BbFragment)
                        getSupportFragmentManager().findFragmentById(R.id.course_messages_dynamic_container);
                if (detailFrag instanceof CourseMessageDetailsFragment) {
                   if (((CourseMessageDetailsFragment)detailFrag).onBackEvent()) {
                       handled = true;
                   }
                }
                else if (detailFrag instanceof CourseMessageDetailsUltraFragment) {
                    ((CourseMessageDetailsUltraFragment)detailFrag).onBackEvent();
                }

                if (!handled) {
                    onDataPass(true);
                    super.parentBackPress();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On tablets this applies the extras and theme and then returns early, before EventBus,
        // layout or screens.
        super.onCreate(savedInstanceState);
        // Goes through the parent's setContentView, so the layout is still skipped in compose-only
        // mode.
        super.setContentView(R.layout.activity_course_message_tablet);
        CommonUtil.setWindowInset(findViewById(R.id.course_message_tablet_root));
        // The selection object is shared across instances, so it is cleared before the first
        // screen is built on a fresh start.
        if (savedInstanceState == null) {
            // TabletMessageSelection is a singleton whose values outlive this activity, so a fresh
            // start must not inherit an earlier selection.
            TabletMessageSelection.getInstance().clearValues();
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Example: after rotation savedInstanceState is non-null, so onMessageScreenCreated only
        // re-wires the toolbar and back stack listener. On a first launch it is null, and the list
        // and details are built.
        restoringScreens = savedInstanceState != null;
        onMessageScreenCreated();
        restoringScreens = false;
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard, using the toolbar, before the parent unregisters from EventBus.
        KeyboardUtil.hideKeyboard(this, toolbar);
        super.onDestroy();
    }

    @Override
    public void onMenuIconClick() {
        //do nothing now
    }

    @Override
    public void onMessageScreenCreated() {
        toolbar = (BbToolbar) findViewById(R.id.bb_toolbar);
        if (toolbar != null) {
            toolbar.setNavIconStyle(Component.Mode.PUSHED);
            toolbar.setOnToolbarChildClickListener(this);
            toolbar.setTitle(getString(R.string.bbcourse_messages_messages));
        }

        // Registered on every call, including calls that come from onNewIntent.
        checkBackStackValue();

        if (restoringScreens) {
            return;
        }

        // Push path: the list goes into the static container and the detail into the dynamic one.
        // The shared selection gets a model whose conversation id (Ultra) or message id (original)
        // is the pushed id, with fromPush set so the list can tell the selection came from
        // outside.
        if (!StringUtil.isEmpty(mMessageId)) {
            MessagesModel model = new MessagesModel();

            BbFragment listFrag = gotoListFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.course_messages_static_container, listFrag);
            transaction.commit();

            ComponentFragment fragment;

            if (mIsUltraPush) {
                model.setConversationId(mMessageId);
                TabletMessageSelection.getInstance().setSelectedMessage(model);
                TabletMessageSelection.getInstance().setFromPush(true);

                fragment = CourseMessageTabletDetailsUltraFragment.createUltraMessageTabletDetailFragment(
                        mCourseId, mIsOrganization, mMessageId, 1, null,
                        CourseMessageType.FolderType.INBOX);

            } else {
                model.setMessageId(mMessageId);
                TabletMessageSelection.getInstance().setSelectedMessage(model);
                TabletMessageSelection.getInstance().setFromPush(true);
                fragment = CourseMessageTabletDetailsFragment.createOriginalMessageTabletDetailFragment(
                        mCourseId, mIsOrganization, mMessageId, 0, "inbox",
                        CourseMessageType.FolderType.INBOX, false);
            }

            goToFragment(fragment);

        } else if (StringUtil.isEmpty(mParticipantId)) {
            BbFragment listFrag = gotoListFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.course_messages_static_container, listFrag);
            transaction.commit();
        }
        else {
            // Same compose flow as the phone, except the Ultra sheet is kept in tabletComposeSheet
            // so results reach it.
            if (CommonUtil.isUltra(mCourseId)) {
                tabletComposeSheet =
                        UltraComposeMessageBottomSheetFragment.createComposeMessageFragment
                                (mCourseId, mIsOrganization, mParticipantName, mParticipantId, false);
                tabletComposeSheet.setUpBbEditor(this);
                tabletComposeSheet.show(getSupportFragmentManager(), tabletComposeSheet.getTag());
            }
            else
            {
                ComposeMessageBottomSheetFragment frag =  ComposeMessageBottomSheetFragment.createComposeMessageFragment(
                        mCourseId, mIsOrganization, mParticipantName, mParticipantId, false);
                frag.show(getSupportFragmentManager(), frag.getTag());
                frag.setUpBbActivity(this);
            }
        }
    }

    @Override
    public void onNavigationIconClick() {
        // Closes without the reload result that back navigation sets through onDataPass.
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The parent re-reads the extras and calls this class's onMessageScreenCreated;
        // restoringScreens is false here, so the screens are rebuilt.
        super.onNewIntent(intent);
    }

    @Override
    public void setContentView(int layoutResID) {
        if (!isBottomSheetViewOnly()) {
            super.setContentView(layoutResID);
        }
    }

    public void setIsFirstItemSelected(boolean isSelected) {
        firstItemSelected = isSelected;
    }

}
