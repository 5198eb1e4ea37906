/*
 * Lists learned outcomes handed over by another screen. startLearnedOutcomeActivity stores the
 * list in a nested bundle under PARAM_OUTCOME. onCreate reads it back through
 * LearnedOutcomeListTypeToken, then sets up a modal-style toolbar and a RecyclerView whose adapter
 * receives this activity. The outcomes field stays null when the bundle is missing. Like the
 * grades screen, it sizes the list on tablets, locks phones to portrait, and logs a telemetry
 * event at creation and at destruction.
 */
package com.melnofen.android.assessmentdetail.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.util.ActivityTransitionUtil;
import com.melnofen.android.appkit.util.BuildVersionUtil;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcome;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.android.bbkit.R;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.BackPressedHandler;
import unnamed.LearnedOutcomeItemDecoration;
import unnamed.LearnedOutcomesAdapter;
import unnamed.LearnedOutcomeToolbarListener;

/**
 * P appears only as the return type of createPresenter, which returns null. The public fields are
 * filled in onCreate and are available to the adapter and toolbar listener, which both receive
 * this instance.
 */
public class LearnedOutcomeActivity<P extends Presenter> extends BbActivity {

    public BbToolbar toolbar;
    public RecyclerView outcomeList;
    public LayoutInflater layoutInflater;
    public List outcomes;

    /**
     * The same string names both the intent extra and the entry inside that extra's bundle.
     */
    public static final String PARAM_OUTCOME = "PARAM_OUTCOME";

    public final HashMap telemetryParams = new HashMap();

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtil.enableEdgeToEdge(this);

        if (BuildVersionUtil.hasAndroid16()) {
            // On Android 16 and later, back presses go through this callback, which receives 5
            // where the grades screen passes 0.
            getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(this, 5));
        }

        setContentView(com.melnofen.android.assessmentdetail.R.layout.bbassessment_outcome);
        Intent intent = getIntent();
        Bundle outcomeBundle = intent.getBundleExtra(LearnedOutcomeActivity.PARAM_OUTCOME);

        if (outcomeBundle != null) {
            // A TypeToken subclass keeps the list's element type, which generics would otherwise
            // erase at runtime. The result is stored through the raw List type.
            outcomes = (List) BundleUtil.getFromBundle(outcomeBundle, PARAM_OUTCOME, new LearnedOutcomeListTypeToken().getType());
        }

        String title = getString(com.melnofen.android.assessmentdetail.R.string.bbassessment_detail_learned_outcomes_detail_title);
        layoutInflater = LayoutInflater.from(this);

        toolbar = (BbToolbar) findViewById(com.melnofen.android.appkit.R.id.bb_toolbar);
        // Modal style, where the grades screen uses PUSHED.
        toolbar.setNavIconStyle(Component.Mode.MODAL);

        setTitle(title);

        toolbar.addToolbarInteractionListener(new LearnedOutcomeToolbarListener(this));

        outcomeList = (RecyclerView) this.findViewById(com.melnofen.android.assessmentdetail.R.id.outcome_list);
        outcomeList.addItemDecoration(new LearnedOutcomeItemDecoration());
        outcomeList.setLayoutManager(new LinearLayoutManager(this));
        outcomeList.setAdapter(new LearnedOutcomesAdapter(this));

        // Tablets size the list to the shorter screen edge, and phones are locked to portrait.
        // onConfigurationChanged reapplies the width on any device.
        if (DeviceUtil.isTablet(this)) {
            int shortEdge = Math.min(DeviceUtil.getScreenWidth(this), DeviceUtil.getScreenHeight(this));
            AssessmentUiUtil.setWidth(outcomeList, shortEdge);
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Unlike the grades screen, no ContextId or ObjectId is recorded, so both events carry
        // only Result and Type.
        telemetryParams.put("Result", "assessment_learned_outcome");
        telemetryParams.put("Type", TelemetryUtil.getNetworkStatusViewedStart(this));
        TelemetryLogUtil.logHasMapTelemetry(this, "assessment_detail", telemetryParams);
    }

    @Override
    public void onDestroy() {
        telemetryParams.put("Type", TelemetryUtil.getNetworkStatusViewedEnd(this));
        TelemetryLogUtil.logHasMapTelemetry(this, "assessment_detail", telemetryParams);

        super.onDestroy();
    }

    @Override
    public P createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public BbToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onBackPressed() {
        // No result is set here. The close transition is set after finish() or
        // super.onBackPressed() has been called.
        if (BuildVersionUtil.hasAndroid16()){
            finish();
        } else {
            super.onBackPressed();
        }

        if (BbRtlUtil.isRtl(this)) {
            ActivityTransitionUtil.setCloseTransition(this, R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_left);
        } else {
            ActivityTransitionUtil.setCloseTransition(this, R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_right);
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int shortEdge = Math.min(DeviceUtil.getScreenWidth(this), DeviceUtil.getScreenHeight(this));
        AssessmentUiUtil.setWidth(outcomeList, shortEdge);
    }

    /**
     * Started without a request code, so no result comes back to the caller. The slide transition
     * is applied only when the caller is an AppCompatActivity.
     */
    public static void startLearnedOutcomeActivity(FragmentActivity activity, List<LearnedOutcome> outcome) {
        Intent intent = new Intent(activity, LearnedOutcomeActivity.class);
        Bundle bundle = new Bundle();
        BundleUtil.saveIntoBundle(bundle, PARAM_OUTCOME, outcome);
        intent.putExtra(PARAM_OUTCOME, bundle);
        activity.startActivity(intent);

        if (activity instanceof AppCompatActivity) {
            if (BbRtlUtil.isRtl(activity)) {
                ActivityTransitionUtil.setOpenTransition((AppCompatActivity) activity, R.anim.bbkit_slide_in_left, R.anim.bbkit_fade_out);
            } else {
                ActivityTransitionUtil.setOpenTransition((AppCompatActivity) activity, R.anim.bbkit_slide_in_right, R.anim.bbkit_fade_out);
            }
        }
    }
}
