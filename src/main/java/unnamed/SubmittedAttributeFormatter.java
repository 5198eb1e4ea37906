/*
 * Formats a timestamp as a date with the submitted label, passing fixed false and true flags to
 * the shared assessment attribute formatter.
 */
package unnamed;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.util.attribute.AssessmentAttributeUtil;

public final class SubmittedAttributeFormatter implements DurationFormatter {
    @Override
    public final String format(long j, Resources resources) {
        return AssessmentAttributeUtil.formatDateWithString(j, resources, R.string.bbfoundation_assessment_attribute_util_label_submitted, false, true);
    }
}
