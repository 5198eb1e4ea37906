/*
 * Predicate over app models with six tests: one over feature flags, four over calendar models and
 * a fallback over grades responses.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;
import com.melnofen.android.bbgrades.student.data.GradesResponseModel;
import com.melnofen.mobile.models.shared.utility.bean.FeatureBean;

import java.util.function.Predicate;

public final class ItemFilter implements Predicate<Object> {

    public final int kind;

    public ItemFilter(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Kind decides both the test and the expected item type; a wrong type throws
     * ClassCastException. (Kinds 0 to 3 reached only New Relic's internals, and no
     * project code created them: they were taken out.)
     */
    public boolean test(Object item) {
        switch (kind) {
            // The name must be exactly INAPP_FORCE_UPDATE, with case counting, and the feature
            // must be enabled; a null name throws NullPointerException.
            case 4: FeatureBean bean = (FeatureBean) item;
                return bean.getName().equals("INAPP_FORCE_UPDATE") && bean.isEnabled();
            // Case is ignored, so an id of "personal" also passes.
            case 5: CalendarsModel personalCalendar = (CalendarsModel) item;
                return personalCalendar.getId().equalsIgnoreCase("PERSONAL");
            // Needs permission to create calendar items, plus permission to create course
            // schedules or office hours, or both.
            case 6: CalendarsModel creatableCalendar = (CalendarsModel) item;
                return creatableCalendar.getCalendarPermission().isCanCreateCalendarItem() && (creatableCalendar.getCalendarPermission().isCanCreateCourseSchedule() || creatableCalendar.getCalendarPermission().isCanCreateOfficeHours());
            // A personal calendar, matched as in kind 5, that also allows creating office hours.
            case 7: CalendarsModel officeHoursCalendar = (CalendarsModel) item;
                return officeHoursCalendar.getId().equalsIgnoreCase("PERSONAL") && officeHoursCalendar.getCalendarPermission().isCanCreateOfficeHours();
            // Passes every calendar except one whose id is INSTITUTION in any case.
            case 8: CalendarsModel nonInstitutionCalendar = (CalendarsModel) item;
                return !nonInstitutionCalendar.getId().equalsIgnoreCase("INSTITUTION");
            // Every kind outside 4 to 8, negatives included, lands here and expects a
            // GradesResponseModel.
            default: GradesResponseModel grades = (GradesResponseModel) item;
                return grades.isDefault();
        }
    }
}
