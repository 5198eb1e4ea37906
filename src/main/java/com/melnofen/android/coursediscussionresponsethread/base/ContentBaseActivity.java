package com.melnofen.android.coursediscussionresponsethread.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.base.mvp.Presenter;

import unnamed.BackPressedHandler;

/**
 * Host activity of the discussion and journal screens. It keeps the extras it was started with,
 * and a back press pops its fragments before it leaves the activity.
 */
public abstract class ContentBaseActivity extends BaseComponentActivity<Presenter> {
    /** The launching intent's extras, set by the subclass once it is created. */
    public Bundle bundle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(this, 3));
    }
}
