/*
 * A pass-through activity that hands a URI to the navigator. newIntent stores the URI as intent
 * data, and onCreate passes its string form to Navigator.open before finishing at once.
 */
package com.melnofen.android.appkit.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.mvp.Presenter;

/**
 * An activity used for navigation: it hands the data uri of its intent
 * to the navigator and finishes.
 */
public class BridgeActivity extends BbActivity {

    public static Intent newIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, BridgeActivity.class);
        intent.setData(uri);
        // setFlags replaces all existing flags; NEW_TASK lets the intent be started from a
        // non-activity Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri uri = getIntent().getData();

        // The intent must carry data, since the URI is dereferenced without a check.
        AppKit.getInstance().getNavigator().open(this, uri.toString());

        // Finishing right after the hand-off keeps this activity out of the back stack.
        finish();
    }
}
