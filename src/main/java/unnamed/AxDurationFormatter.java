package unnamed;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.util.attribute.AssessmentAttributeUtil;

/**
 * Formats the due date of an assessment for accessibility services (the spoken date form).
 */
public final class AxDurationFormatter implements DurationFormatter {
    @Override
    public final String format(long time, Resources resources) {
        return AssessmentAttributeUtil.formatDateWithString(time, resources, R.string.bbfoundation_attribute_util_due_date, true, false);
    }
}
