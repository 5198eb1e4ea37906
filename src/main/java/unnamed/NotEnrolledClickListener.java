package unnamed;

import android.os.Bundle;
import android.view.View;

import com.melnofen.android.bblearncourses.fragment.apt.AptAcademicPlanViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptAddCourseFragment;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;

/**
 * The button of the add-course header for a student without a declared program: opens the
 * academic plan, where the program is shown and chosen.
 */
public final class NotEnrolledClickListener implements View.OnClickListener {
    private final AptAddCourseFragment fragment;

    public NotEnrolledClickListener(AptAddCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AptAcademicPlanViewPagerFragmentWithLoading layer = new AptAcademicPlanViewPagerFragmentWithLoading();
        layer.setArguments(new Bundle());
        NavigationActivityBase.getLayerConductor().addLayerForResult(layer, FeatureFactoryStudentBase.FeatureRequestCode.APT_CHECK_ACADEMIC_PLAN.ordinal());
    }
}
