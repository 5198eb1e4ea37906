package unnamed;

import com.melnofen.android.bbcoursecalendar.model.filters.CalendarsModel;
import com.melnofen.android.bbgrades.student.data.GradesResponseModel;
import com.melnofen.mobile.shared.model.utility.bean.FeatureBean;
import com.newrelic.agent.android.aei.AEITrace;
import com.newrelic.agent.android.aei.AEITraceReporter;
import com.newrelic.agent.android.aei.ApplicationExitMonitor;

import java.io.File;
import java.util.function.Predicate;

public final class ItemFilter implements Predicate {

    public final int kind;

    public ItemFilter(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Kind decides both the test and the expected item type; a wrong type throws
     * ClassCastException.
     */
    public boolean test(Object item) {
        switch (kind) {
            case 0: return AEITrace.a((String) item);
            case 1: return AEITrace.c((String) item);
            case 2: return AEITraceReporter.e((File) item);
            case 3: return ApplicationExitMonitor.b((File) item);
            // The name match is case-sensitive, and a null name throws NullPointerException.
            case 4: FeatureBean bean = (FeatureBean) item;
                return bean.getName().equals("INAPP_FORCE_UPDATE") && bean.isEnabled();
            case 5: CalendarsModel personalCalendar = (CalendarsModel) item;
                return personalCalendar.getId().equalsIgnoreCase("PERSONAL");
            // The calendar must allow creating items and also allow course schedules or office
            // hours.
            case 6: CalendarsModel creatableCalendar = (CalendarsModel) item;
                return creatableCalendar.getCalendarPermission().isCanCreateCalendarItem() && (creatableCalendar.getCalendarPermission().isCanCreateCourseSchedule() || creatableCalendar.getCalendarPermission().isCanCreateOfficeHours());
            case 7: CalendarsModel officeHoursCalendar = (CalendarsModel) item;
                return officeHoursCalendar.getId().equalsIgnoreCase("PERSONAL") && officeHoursCalendar.getCalendarPermission().isCanCreateOfficeHours();
            // Keeps every calendar except the institution one; the id match ignores case.
            case 8: CalendarsModel nonInstitutionCalendar = (CalendarsModel) item;
                return !nonInstitutionCalendar.getId().equalsIgnoreCase("INSTITUTION");
            // Kind 9 and above test whether the grades model is the default one.
            default: GradesResponseModel grades = (GradesResponseModel) item;
                return grades.isDefault();
        }
    }
}
