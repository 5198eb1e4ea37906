/*
 * Base class for bottom sheet dialogs. It creates a presenter in onCreate, inflates the subclass
 * layout into a BottomSheetDialog in onCreateDialog, and watches that layout for soft keyboard
 * changes. The host passes in the owning fragment and a data provider through one of the
 * initialize overloads. attachPresenter runs inside onCreate, so any provider it reads has to be
 * set by initialize before then. The keyboard listener is added when the dialog is built and
 * removed on dismiss. Subclasses report results through the listener stored by
 * setDataChangeListener.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionThreadDataProvider;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.CreateEditDataChangeListener;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.BottomSheetShowListener;
import unnamed.SheetStateCallback;

/**
 * Base bottom sheet dialog fragment which is also a BbPresenter holder.
 */
public abstract class BbBaseBottomSheetFragment<P extends BbPresenter> extends BottomSheetDialogFragment {

    protected View mBottomSheetView;

    protected CreateEditDataChangeListener mOnDataChangedListener;

    protected ComponentFragment mBbFragment;

    protected boolean mIsDraft;

    protected CourseJournalDataProvider courseJournalDataProvider;

    protected CourseDiscussionThreadDataProvider discussionThreadDataProvider;

    /**
     * Last keyboard state seen by KeyboardLayoutListener, which flips this field and calls
     * onKeyboardVisibilityChanged only when the state changes.
     */
    public boolean keyboardVisible;


    /**
     * Only the journal overload of initialize sets this to true.
     */
    protected boolean mIsJournal = false;


    public BbPresenter presenter;

    public BottomSheetBehavior bottomSheetBehavior;

    public KeyboardLayoutListener keyboardListener;

    public void initialize(final ComponentFragment fragment,
                           final CourseDiscussionThreadDataProvider discussionThreadDataProvider) {
        this.mBbFragment = fragment;
        this.discussionThreadDataProvider = discussionThreadDataProvider;
    }

    public void initialize(final ComponentFragment fragment,
                           final CourseDiscussionThreadDataProvider discussionThreadDataProvider,
                           final boolean isDraft) {
        this.mBbFragment = fragment;
        this.discussionThreadDataProvider = discussionThreadDataProvider;
        this.mIsDraft = isDraft;
    }

    /**
     * Sets the journal provider and leaves discussionThreadDataProvider as it was, so a presenter
     * that reads the discussion provider gets null after this overload alone.
     */
    public void initialize(final ComponentFragment fragment, final CourseJournalDataProvider courseJournalDataProvider,
                              final boolean isDraft, final boolean isJournal) {
        this.mBbFragment = fragment;
        this.courseJournalDataProvider = courseJournalDataProvider;
        this.mIsDraft = isDraft;
        this.mIsJournal = isJournal;
    }

    public abstract P attachPresenter();

    public abstract int getBottomSheetLayout();

    public abstract int getMaxHeightExpanded();

    public abstract void onKeyboardVisibilityChanged(boolean keyboardVisible);

    /**
     * Unchecked cast of whatever attachPresenter returned; this is null until onCreate has run.
     */
    public P getPresenter() {
        return (P) presenter;
    }

    /**
     * Null until onCreateDialog has inflated the layout.
     */
    public View getBottomSheetView() {
        return mBottomSheetView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateDialog, so attachPresenter cannot use mBottomSheetView or any view
        // inside it.
        presenter = attachPresenter();
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflated with no parent; setContentView then places it in the sheet container, and that
        // container is the parent that BottomSheetBehavior.from needs below, so this order must
        // hold.
        mBottomSheetView = View.inflate(getActivity(), getBottomSheetLayout(), null);
        dialog.setContentView(mBottomSheetView);

        keyboardListener = new KeyboardLayoutListener(this);
        mBottomSheetView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        bottomSheetBehavior = BottomSheetBehavior.from((View) mBottomSheetView.getParent());
        // A 3 px peek height with dragging turned off means the sheet's state changes only through
        // code, not through the user's swipes.
        bottomSheetBehavior.setPeekHeight(3);
        bottomSheetBehavior.setDraggable(false);
        dialog.setOnShowListener(new BottomSheetShowListener(this, 1));

        bottomSheetBehavior.addBottomSheetCallback(new SheetStateCallback(this));

        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Both fields are null if onCreateDialog never ran, so the removal is skipped in that
        // case.
        if (null != keyboardListener && null != mBottomSheetView) {
            mBottomSheetView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        super.onDismiss(dialog);
    }

    /**
     * Only the last listener set is kept.
     */
    public void setDataChangeListener(CreateEditDataChangeListener listener) {
        this.mOnDataChangedListener = listener;
    }
}
