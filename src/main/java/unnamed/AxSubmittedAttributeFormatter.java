package unnamed;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.util.attribute.AssessmentAttributeUtil;

/**
 * Formats the last submitted time of an assessment for accessibility services (the spoken date form).
 */
public final class AxSubmittedAttributeFormatter implements DurationFormatter {
    @Override
    public final String format(long time, Resources resources) {
        return AssessmentAttributeUtil.formatDateWithString(time, resources, R.string.bbfoundation_assessment_attribute_util_label_submitted, true, true);
    }
}
