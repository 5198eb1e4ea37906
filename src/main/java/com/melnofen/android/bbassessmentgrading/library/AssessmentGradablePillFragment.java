/*
 * Shows a grade picker for one set of sticky grading data and passes the picker's results on to
 * whichever fragment handles grade pill callbacks. The data goes into the fragment arguments under
 * a single key. onCreateView reads it back and builds the picker from the data's grade and grade
 * rules. It hands the picker a listener that holds both this fragment and the data. Results reach
 * the grading screen through dispatchGradePillCallback, which finds its target by the tag stored
 * as componentId in the shared data helper.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingStickyData;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePicker;

import java.util.List;

public class AssessmentGradablePillFragment extends BbFragment {

    /**
     * The data is stored as a Parcelable so the arguments, and the data with them, are restored by
     * the framework when the fragment is recreated.
     */
    public static AssessmentGradablePillFragment newInstance(AssessmentGradingStickyData stickyData){
        Bundle bundle = new Bundle();
        bundle.putParcelable("AssessmentGradingStickyData", stickyData);
        AssessmentGradablePillFragment fragment = new AssessmentGradablePillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Finds the receiver on each call rather than keeping a reference, so it always targets the
     * fragment currently registered under componentId. If no fragment has that tag, or the one
     * found does not implement the callback, the call is dropped without error.
     */
    public final void dispatchGradePillCallback(int action, AssessmentGradingStickyData gradingStickyData){
        AppCompatActivity ac = getAppCompatActivity();
        String tag = AssessmentGradingDataHelper.getInstance().componentId;
        Fragment fragment = ac.getSupportFragmentManager().findFragmentByTag(tag);
        GradePillInterface.Callback callback = null;
        if(fragment != null && fragment instanceof GradePillInterface.Callback){
            callback = (GradePillInterface.Callback) fragment;
        }
        if(callback != null){
            callback.onGradePillCallback(action, gradingStickyData);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assessment_grading_pill_view_layout, container, false);
        // The picker is created later and added to this container, so the inflated layout must
        // contain root_container.
        FrameLayout viewContainer = (FrameLayout)view.findViewById(R.id.root_container);
        Bundle arguments = getArguments();
        // Without arguments the empty layout is returned and no callback is sent.
        if(arguments == null)
            return view;
        AssessmentGradingStickyData stickyData = arguments.getParcelable("AssessmentGradingStickyData");
        // Missing data is reported with action 0 and a null payload, the same signal the rubric
        // screen sends when it is closed.
        if(stickyData == null){
            dispatchGradePillCallback(0, null);
            return view;
        }
        List<GradeRule> rules = stickyData.getGradeRules();
        // The listener gets this fragment and the same data object, so picker events can be routed
        // back through dispatchGradePillCallback.
        View pickerView = BbKitGradePicker.createPickerView(getActivity(), stickyData.getGrade(), rules,
                new GradablePillPickerListener(this, stickyData));
        viewContainer.addView(pickerView);
        return view;
    }
}
