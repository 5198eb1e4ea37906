/*
 * Formats a timestamp as due-date text by passing it to AssessmentAttributeUtil with the
 * resources, the due-date string resource and both flags false.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.util.attribute.AssessmentAttributeUtil;

import android.content.res.Resources;

public final class StaticLayoutBuilder implements DurationFormatter {
    @Override
    public final String format(long time, Resources resources) {
        return AssessmentAttributeUtil.formatDateWithString(time, resources, R.string.bbfoundation_attribute_util_due_date, false, false);
    }
}
