/*
 * Mirrors a native PepClass as a Java bean holding a list of ClassCalendarBean, a RosterBean and
 * delivery mode codes. The copy constructor walks the native object, building one bean per
 * calendar and one for the roster. toNativeObject goes the other way, converting each nested bean
 * and setting the native calendar vector only when there is at least one calendar.
 */
package com.melnofen.mobile.planner.model.classes.bean;

import com.melnofen.mobile.planner.model.calendar.ClassCalendar;
import com.melnofen.mobile.planner.model.calendar.bean.ClassCalendarBean;
import com.melnofen.mobile.planner.model.classes.PepClass;
import com.melnofen.mobile.shared.model.profile.bean.RosterBean;

import java.util.ArrayList;

public class PepClassBean {

    /**
     * Starts as an empty list so the copy constructor can append to it; the setter may replace it
     * with null, which toNativeObject tolerates.
     */
    private ArrayList<ClassCalendarBean> classCalendars = new ArrayList<ClassCalendarBean>();
    private RosterBean roster;
    private int[] deliveryModes;

    public PepClassBean() {
    }

    public ArrayList<ClassCalendarBean> getClassCalendars() {
        return classCalendars;
    }

    public int[] getDeliveryModes() {
        return deliveryModes;
    }

    public RosterBean getRoster() {
        return roster;
    }

    public void setClassCalendars(ArrayList<ClassCalendarBean> classCalendars) {
        this.classCalendars = classCalendars;
    }

    public void setDeliveryModes(int[] deliveryModes) {
        this.deliveryModes = deliveryModes;
    }

    public void setRoster(RosterBean roster) {
        this.roster = roster;
    }

    /**
     * Null calendar entries are dropped, so a list of [a, null, b] sends two calendars; a null or
     * empty list leaves the native calendars unset, while delivery modes are passed on even when
     * null.
     */
    public PepClass toNativeObject() {
        PepClass pepClass = new PepClass();
        if (getRoster() != null) {
            pepClass.SetRoster(getRoster().toNativeObject());
        }
        pepClass.SetDeliveryModes(getDeliveryModes());
        if (getClassCalendars() != null && getClassCalendars().size() > 0) {
            ArrayList<ClassCalendar> classCalendars = new ArrayList<>();
            for(int i = 0; i < getClassCalendars().size(); i++) {
                if (getClassCalendars().get(i) != null) {
                    classCalendars.add(getClassCalendars().get(i).toNativeObject());
                }
            }
            pepClass.setClassCalendars(classCalendars);
        }
        return pepClass;
    }

    public PepClassBean(PepClass pepClass) {
        if (pepClass == null || pepClass.isNull())
            return;

        if (pepClass.GetRoster() != null && !pepClass.GetRoster().isNull()) {
            roster = new RosterBean(pepClass.GetRoster());
        }
        deliveryModes = pepClass.GetDeliveryModes();
        if (pepClass.GetClassCalendars() != null && !pepClass.GetClassCalendars().isNull()) {
            for(ClassCalendar calendar: pepClass.getClassCalendars()) {
                ClassCalendarBean bean = new ClassCalendarBean(calendar);
                classCalendars.add(bean);
            }
        }
    }
}
