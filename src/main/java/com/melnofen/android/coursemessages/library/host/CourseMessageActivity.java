/*
 * Phone host for course messages: it reads the course, message and participant extras from the
 * launching intent, then chooses one of three start screens. A message id gives a list with a
 * detail screen stacked on top, no participant id gives just the list, and otherwise a compose
 * bottom sheet opens. The participant id also decides the theme and whether any layout is set, so
 * initLocalVariables must run before setupThemeStyle and setContentView. Back navigation pops
 * detail screens, and on an empty back stack it returns a reload flag through onDataPass and
 * finishes. On tablets onCreate stops early, and the tablet subclass does the rest of the setup.
 */
package com.melnofen.android.coursemessages.library.host;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.composemessage.UltraComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.coursemessagelist.CourseMessageLandingListFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.eventbusmodel.NewReplyMessageModel;
import com.melnofen.android.coursemessages.library.homemessage.CourseMessagesHomeFragment;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListFragment;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.CourseMessageBackStackListener;

/**
 * Overview of all content, manages displaying the titles and bodies of
 * all the course messages.  Allows the user to view and reply to messages.
 */

public class CourseMessageActivity extends BaseComponentActivity<CourseMessageHostPresenter> implements CourseMessagesHostViewer {

    /**
     * Set only on the Ultra compose path of onMessageScreenCreated; onActivityResult forwards
     * results to it while it is non-null.
     */
    public UltraComposeMessageBottomSheetFragment composeSheet;

    @Override
    public CourseMessageHostPresenter createPresenter() {
        return new CourseMessageHostPresenter(this, (CourseMessagesHostDataProvider) getDataProvider());
    }

    protected String mCourseId;
    protected String mMessageId;
    protected boolean mIsUltraPush;
    protected boolean mIsOrganization;
    protected String mParticipantName;
    protected String mParticipantId;

    /**
     * Adds a new listener on each call; onCreate calls it, and the tablet subclass calls it from
     * every onMessageScreenCreated.
     */
    public void checkBackStackValue() {
        getSupportFragmentManager().addOnBackStackChangedListener(new CourseMessageBackStackListener(this));
    }

    /**
     * Pops everything from the bottom entry upward, inclusive, so the back stack ends empty.
     * executePendingTransactions makes the pop take effect before returning. It needs at least one
     * entry, because getBackStackEntryAt(0) has nothing to return on an empty stack.
     */
    public void clearBackStack() {
        FragmentManager.BackStackEntry backStack = getSupportFragmentManager().getBackStackEntryAt(0);
        int backStackId = backStack.getId();
        getSupportFragmentManager().popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().executePendingTransactions();
    }

    public BbFragment getCourseMessageHomeFragment() {
        return CourseMessagesHomeFragment.createFragment(mCourseId, mIsOrganization);
    }

    public BbFragment getCourseMessageListFragment() {
        return CourseMessagesListFragment.createFragment(mCourseId, mIsOrganization,
                CourseMessageType.FolderType.INBOX, null);
    }

    /**
     * With back stack entries, it looks up the fragment whose tag equals the top entry's name.
     * With none, it returns the first non-null, unhidden, user-visible CourseMessagesListFragment,
     * and null if there is none.
     */
    public Fragment getCurrentTopFragment(FragmentManager fragManager) {
        int backStackCount = fragManager.getBackStackEntryCount();
        if (backStackCount > 0) {
            int index = backStackCount - 1;
            FragmentManager.BackStackEntry backEntry = fragManager.getBackStackEntryAt(index);
            String tag = backEntry.getName();
            return fragManager.findFragmentByTag(tag);
        } else {
            List<Fragment> fragmentList = fragManager.getFragments();
            if (fragmentList.size() > 0) {
                for (Fragment fragment : fragmentList) {
                    if (fragment != null && !fragment.isHidden() && fragment.getUserVisibleHint() && fragment instanceof CourseMessagesListFragment) {
                        return fragment;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Phone container for the list and detail screens; the tablet subclass returns its dynamic
     * detail container instead.
     */
    public int getFragmentViewContainer() {
        return R.id.course_settings_fragment_container;
    }

    public BbFragment getMessageCurrentFragment() {
        return CourseMessageLandingListFragment.createCourseMessageCurrentListFragment();
    }

    public BbFragment getOriginalDetailFragment() {
        return CourseMessageDetailsFragment.createOriginalMessageDetailFragment(
                mCourseId, mIsOrganization, mMessageId, 0, "inbox",
                CourseMessageType.FolderType.INBOX, false);
    }

    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] permissions) {
        // The message depends only on whether the user is an instructor; the requested permissions
        // array is not consulted.
        return CommonUtil.isInstructor() ?
                getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_runtime_permission_hint_dialog_instructor_storage_camera_msg) :
                getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_runtime_permission_hint_dialog_student_storage_camera_msg);
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permissions) {
        return getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_runtime_permission_hint_dialog_title);
    }

    public BbFragment getUltraDetailFragment() {
        return CourseMessageDetailsUltraFragment.createUltraMessageDetailFragment(
                mCourseId, mIsOrganization, mMessageId, 1,
                null, CourseMessageType.FolderType.INBOX);
    }

    /**
     * Replaces the container's content without a back stack entry, so back cannot return to what
     * was there before; this is how the base list screen is installed.
     */
    public void goToFragment(BbFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.course_settings_fragment_container, fragment);
        transaction.commit();
    }

    /**
     * Adds the fragment on top of the current one and pushes a back stack entry named after its
     * class, so a back press pops it and shows the list underneath again.
     */
    public void goToFragmentByAdd(BbFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        String backStateName = fragment.getClass().getName();
        transaction.addToBackStack(backStateName);
        transaction.add(R.id.course_settings_fragment_container, fragment);
        transaction.commit();
    }

    public BbFragment gotoListFragment() {
        // Ultra courses get the inbox list, others the home screen; the tablet subclass overrides
        // both factories, so this choice also yields tablet fragments there.
        if (CommonUtil.isUltra(mCourseId)) {
            return getCourseMessageListFragment();
        } else {
            return getCourseMessageHomeFragment();
        }
    }

    /**
     * Each extra is read only when its key is present, so a missing key leaves the field as it
     * was. is_organization and is_ultra arrive as strings, and Boolean.parseBoolean treats "true"
     * in any case as true and anything else, including null, as false. "content_id" is the same
     * key as CourseMessagesComponent.EXTRA_MESSAGE_ID.
     */
    public void initLocalVariables() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(CourseMessagesComponent.EXTRA_COURSE_ID)) {
                mCourseId = getIntent().getExtras().getString(CourseMessagesComponent.EXTRA_COURSE_ID);
            }
            if (getIntent().getExtras().containsKey(CourseMessagesComponent.EXTRA_IS_ORGANIZATION)) {
                mIsOrganization = Boolean.parseBoolean(getIntent().getExtras()
                        .getString(CourseMessagesComponent.EXTRA_IS_ORGANIZATION));
            }
            if (getIntent().getExtras().containsKey(CourseMessagesComponent.EXTRA_PARTICIPANT_NAME)) {
                mParticipantName = getIntent().getExtras().getString(CourseMessagesComponent.EXTRA_PARTICIPANT_NAME);
            }
            if (getIntent().getExtras().containsKey(CourseMessagesComponent.EXTRA_PARTICIPANT_ID)) {
                mParticipantId = getIntent().getExtras().getString(CourseMessagesComponent.EXTRA_PARTICIPANT_ID);
            }
            if (getIntent().getExtras().containsKey("content_id")) {
                mMessageId = getIntent().getExtras().getString("content_id");
            }
            if (getIntent().getExtras().containsKey(CourseMessagesComponent.IS_ULTRA)) {
                mIsUltraPush = Boolean.parseBoolean(getIntent().getExtras().getString(CourseMessagesComponent.IS_ULTRA));
            }
        }
    }

    /**
     * A non-empty participant id means compose-only mode, which uses a transparent theme, no
     * layout and just a bottom sheet.
     */
    public boolean isBottomSheetViewOnly()
    {
        return !StringUtil.isEmpty(mParticipantId);
    }

    /**
     * Does nothing on phones; the tablet subclass overrides it to show details in its detail
     * container.
     */
    public void navigateDetailFragment(BbFragment fragment) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (composeSheet != null) {
            composeSheet.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedImplementation();
    }

    /**
     * Looks at the last fragment in the manager's list. An original details screen gets
     * onBackEvent and is then popped. An Ultra details screen gets only onBackEvent, with no pop
     * here. Any other fragment is simply popped. With an empty back stack, onDataPass(true) sets
     * the reload result and finishes before the default back handling runs.
     */
    public void onBackPressedImplementation() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Fragment fragment = getSupportFragmentManager().getFragments().get(
                    getSupportFragmentManager().getFragments().size() - 1);
            if (fragment instanceof CourseMessageDetailsFragment) {
                ((CourseMessageDetailsFragment) fragment).onBackEvent();
                getSupportFragmentManager().popBackStack();
                return;
            } else if (fragment instanceof CourseMessageDetailsUltraFragment) {
                ((CourseMessageDetailsUltraFragment) fragment).onBackEvent();
                return;
            } else {
                getSupportFragmentManager().popBackStack();
            }
        } else {
            onDataPass(true);
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras come first because setupThemeStyle reads mParticipantId, and the theme must be
        // set before super.onCreate inflates anything.
        initLocalVariables();
        setupThemeStyle();
        super.onCreate(savedInstanceState);
        CommonUtil.enableEdgeToEdge(this);

        // Tablets return here after edge-to-edge, so EventBus registration, the layout and the
        // screens are left to CourseMessageTabletActivity.
        if (DeviceUtil.isTablet(this)) {
            //if tablet, cannot use this activity
            return;
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        checkBackStackValue();
        // In compose-only mode the overridden setContentView skips the layout.
        setContentView(R.layout.bbcourse_messages_new_activity);
        CommonUtil.setWindowInset(findViewById(R.id.bb_course_messages_root));
        // With saved state the fragment manager restores the screens, so they are built only on a
        // fresh start.
        if (savedInstanceState == null) {
            onMessageScreenCreated();
        }
    }

    /**
     * The reload flag is sent as the string "true" or "false" rather than a boolean, and the
     * activity finishes right away.
     */
    public void onDataPass(boolean reloadUnreadMessage) {
        Intent intent = new Intent();
        intent.putExtra("force_unread_message_reload", String.valueOf(reloadUnreadMessage));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Example: content_id "m1" with is_ultra "true" replaces the container with the list, then
     * adds an Ultra detail on top with a back stack entry. A participant id without a message id
     * opens a compose sheet instead, and an empty participant id shows only the list. The Ultra
     * sheet gets setUpBbEditor before show, while the original sheet gets setUpBbActivity after
     * show.
     */
    public void onMessageScreenCreated() {
        if (!StringUtil.isEmpty(mMessageId)) {
            BbFragment fragment = mIsUltraPush ? getUltraDetailFragment() : getOriginalDetailFragment();
            BbFragment listFrag = gotoListFragment();
            goToFragment(listFrag);
            goToFragmentByAdd(fragment);
        } else if (StringUtil.isEmpty(mParticipantId)) {
            BbFragment fragment = gotoListFragment();
            goToFragment(fragment);
        }
        else {
            if (CommonUtil.isUltra(mCourseId)) {
                composeSheet =
                        UltraComposeMessageBottomSheetFragment.createComposeMessageFragment
                                (mCourseId, mIsOrganization, mParticipantName, mParticipantId, false);
                composeSheet.setUpBbEditor(this);
                composeSheet.show(getSupportFragmentManager(), composeSheet.getTag());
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
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras replace the fields read in onCreate; a key it lacks leaves its
        // field unchanged.
        setIntent(intent);
        initLocalVariables();
        // Screens are built again for every new intent; goToFragment replaces whatever list was in
        // the container.
        onMessageScreenCreated();
    }

    @Subscribe
    public void onReplyCollapseSelected(NewReplyMessageModel obj) {
        // Only replies that come from the overview close the activity, and they report no reload.
        if (obj.isFromOverview()) onDataPass(false);
    }

    /**
     * Runs the framework back handling directly, skipping onBackPressedImplementation; the tablet
     * subclass uses it to close.
     */
    public void parentBackPress() {
        super.onBackPressed();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Skipped in compose-only mode so the bottom sheet shows over the transparent theme with
        // no layout behind it.
        if (!isBottomSheetViewOnly()) {
            super.setContentView(layoutResID);
        }
    }

    public void setupThemeStyle() {
        if (isBottomSheetViewOnly()) {
            setTheme(R.style.Theme_AppCompat_Transparent_NoActionBar);
        }
        else {
            setTheme(com.melnofen.android.appkit.R.style.AppKitTheme);
        }
    }

    @Override
    public void startComponent(String componentUri) {
        super.startComponent(componentUri);
    }

}
