/*
 * Joins a start resource with the stored second resource into one time range, putting the
 * localized time separator between them in both the display string and the Ax string. For example,
 * displays "9:00" and "10:00" with separator " - " give "9:00 - 10:00".
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;

import fj.F;

public final class TimeRangeStringCombiner implements F {
   public final StringResourceMapper owner;
   public final AxStringResource otherResource;


   public TimeRangeStringCombiner(StringResourceMapper owner, AxStringResource otherResource) {
      this.owner = owner;
      this.otherResource = otherResource;
   }

   @Override
   public final Object f(Object value) {
      AxStringResource resource = (AxStringResource)value;
      String displayString = resource.getDisplayString();
      StringResourceMapper owner = this.owner;
      // The same separator string is read again below for the Ax string, so both parts always use
      // the same separator.
      String separator = owner.resources.getString(R.string.bbfoundation_course_schedule_util_time_separator);
      AxStringResource other = this.otherResource;
      return AxStringResource.createAxResource(displayString + separator + other.getDisplayString(),
            resource.getAxString() + owner.resources.getString(R.string.bbfoundation_course_schedule_util_time_separator)
            + other.getAxString());
   }
}
