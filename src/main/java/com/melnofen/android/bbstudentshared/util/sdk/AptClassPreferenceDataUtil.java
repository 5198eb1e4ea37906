/*
 * Converts a class scheduling preference between the SDK's bean form and a tree of
 * AptPreferenceData entries whose options carry isSelected flags. The bean form is a
 * ClassPreferenceBean with DayTimeBean entries, a mode and a ClassLocationBean. The forward
 * direction builds a day-time entry, a class-format entry and, when locations exist, a location
 * entry, in that order. The day-time entry holds one day option per DayOfWeek value, and each day
 * option holds one option per BbTimeType. The reverse direction reads only the preference values
 * of those entries, not the option flags, and rebuilds the bean's day times, mode and location.
 */
package com.melnofen.android.bbstudentshared.util.sdk;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptClassLocationPreferenceData;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptClassLocationPreferenceValue;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptClassPreferenceData;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayPreferenceData;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayPreferenceValue;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayPreferenceValue$TimeOfDay;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayTimePreferenceData;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayTimePreferenceValue;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayTimePreferenceValue$Type;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayTimePreferenceValue$DayOfWeek;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptPreferenceData;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptPreferenceData$AptPreferenceType;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptPreferenceValue;
import com.melnofen.mobile.models.apt.common.bean.DayTimeBean;
import com.melnofen.mobile.models.apt.institution.bean.ClassLocationBean;
import com.melnofen.mobile.models.apt.schedule.bean.ClassPreferenceBean;
import com.melnofen.mobile.models.apt.schedule.bean.PreferenceOverviewBean;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum.BbClassFormatType;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum.BbTimeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DayTimeBeanComparator;

/**
 * Holds no state; every method is static.
 */
public class AptClassPreferenceDataUtil {

    /**
     * Needs a non-null overview and returns null when the overview holds no class preference. The
     * bean's day-time list is sorted in place with DayTimeBeanComparator before conversion, so the
     * dayOfWeeks array of the day-time entry follows that order. A null day-time list fails in the
     * sort. The location entry is built from the overview's location list, not only from the
     * bean's own location.
     */
    public static AptClassPreferenceData convertClassPreferenceDataFromSdkClassPreferenceBean(PreferenceOverviewBean data) {

        AptClassPreferenceData classPreferenceData = null;

        ClassPreferenceBean bean = data.getClassPreference();

        if (bean == null) {
            return null;
        }

        classPreferenceData = new AptClassPreferenceData();

        List<AptPreferenceData> list = new ArrayList<AptPreferenceData>();

        classPreferenceData.setId(bean.getId());
        classPreferenceData.setIsDefault(bean.isDefault());
        classPreferenceData.setAptPreferenceData(list);

        ArrayList<DayTimeBean> dayTimeList = bean.getDayTimes();

        Collections.sort(dayTimeList, new DayTimeBeanComparator());

        AptPreferenceData dayTimePreference = AptClassPreferenceDataUtil.createDayTimePreference(dayTimeList);

        list.add(dayTimePreference);

        AptPreferenceData classFormatPreference = createClassFormatPreference(bean.getMode());

        list.add(classFormatPreference);

        // Location
        ArrayList<ClassLocationBean> locations = data.getLocations();
        // The bean's own location may be null or lack an id. createLocationPreference then falls
        // back to the first listed location, and it adds nothing when the overview lists no
        // locations.
        ClassLocationBean location = bean.getLocation();

        AptPreferenceData locationPreference = createLocationPreference(location, locations);

        if (locationPreference != null) {
            list.add(locationPreference);
        }

        return classPreferenceData;
    }

    /**
     * Expects the list to contain a DAY_TIME and a CLASS_FORMAT entry. If one is missing, a later
     * dereference throws. A missing CLASS_LOCATION entry leaves the location unset. If a type
     * repeats, the last entry wins. Other types are ignored.
     */
    public static ClassPreferenceBean convertClassPreferenceBeanFromClassPreferenceData(AptClassPreferenceData classPreferenceData) {

        ClassPreferenceBean classPreferenceBean = new ClassPreferenceBean();
        classPreferenceBean.setId(classPreferenceData.getId());
        classPreferenceBean.setIsDefault(classPreferenceData.isDefault());

        List<AptPreferenceData> list = classPreferenceData.getAptPreferenceData();

        AptDayTimePreferenceData dayTimePreferenceData = null;
        AptPreferenceData classFormatPreferenceData = null;
        AptClassLocationPreferenceData locationPreferenceData = null;


        for (AptPreferenceData data : list) {

            switch (data.getAptPreferenceType()) {
                case DAY_TIME: {
                    dayTimePreferenceData = (AptDayTimePreferenceData) data;
                    break;
                }
                case CLASS_FORMAT: {
                    classFormatPreferenceData = data;
                    break;
                }
                case CLASS_LOCATION: {
                    locationPreferenceData = (AptClassLocationPreferenceData) data;
                    break;
                }
            }
        }

        // Days come from the value's dayOfWeeks array, not from the isSelected flags of the day
        // options, so a change that only flips flags does not reach the bean. One DayTimeBean is
        // added per array entry, in array order, duplicates included.
        AptDayTimePreferenceValue$DayOfWeek[] dayOfWeeks = dayTimePreferenceData.getPreferenceValue().getDayOfWeeks();

        List<AptDayPreferenceData> dayPreferenceDataList = dayTimePreferenceData.getOptions();

        ArrayList<DayTimeBean> dayTimeBeanArrayList = new ArrayList<DayTimeBean>();

        AptDayPreferenceData currentDayPreference = null;
        DayTimeBean currentDayTimeBean = null;
        AptDayTimePreferenceValue$DayOfWeek currentDayOfWeek = null;

        // time and currentDayPreference carry over between iterations, but each is reassigned
        // before it is used.
        int[] time = null;

        for (int i = 0; i < dayOfWeeks.length; i++) {
            currentDayOfWeek = dayOfWeeks[i];

            currentDayTimeBean = new DayTimeBean();

            currentDayTimeBean.setDayOfWeek(currentDayOfWeek.value());

            dayTimeBeanArrayList.add(currentDayTimeBean);

            // Times come from the first day option whose value equals this day. If no option
            // matches, setTimes is never called and the bean keeps its default times. Null or
            // empty timeOfDays become an empty int array. For example, a MONDAY option listing two
            // TimeOfDay values gives a two-element times array holding their value() numbers in
            // the same order.
            for (AptDayPreferenceData data : dayPreferenceDataList) {

                if (data.getPreferenceValue().getValue() == currentDayOfWeek.value()) {

                    currentDayPreference = data;
                } else {
                    continue;
                }

                AptDayPreferenceValue$TimeOfDay[] times = currentDayPreference.getPreferenceValue().getTimeOfDays();

                if ((times == null) || (times.length == 0)) {
                    time = new int[0];
                    currentDayTimeBean.setTimes(time);
                } else {
                    time = new int[times.length];
                    for (int j = 0; j < times.length; j++) {
                        time[j] = times[j].value();
                    }
                }

                currentDayTimeBean.setTimes(time);

                break;
            }

        }

        classPreferenceBean.setDayTimes(dayTimeBeanArrayList);

        // Mode comes from the class-format entry's value; the isSelected flags of its options are
        // not consulted.
        classPreferenceBean.setMode(classFormatPreferenceData.getPreferenceValue().getValue());


        // The location id and name come from the value's id and text, not from any selected
        // option.
        if (locationPreferenceData != null) {
            ClassLocationBean classLocationBean = new ClassLocationBean();

            classLocationBean.setId(locationPreferenceData.getPreferenceValue().getId());
            classLocationBean.setName(locationPreferenceData.getPreferenceValue().getText());


            classPreferenceBean.setLocation(classLocationBean);
        }

        return classPreferenceBean;

    }


    /**
     * Builds one unselected NORMAL option for a time type, with empty text. createDayPreference
     * sets its selection flag afterwards.
     */
    private static AptPreferenceData createTimeTypePreference(BbTimeType timeType) {

        AptPreferenceData sdkAptPreferenceData = new AptPreferenceData(AptPreferenceData$AptPreferenceType.NORMAL);

        AptPreferenceValue aptPreferenceValue = new AptPreferenceValue(timeType.value(), "");

        sdkAptPreferenceData.setPreferenceValue(aptPreferenceValue);

        sdkAptPreferenceData.setIsSelected(false);

        return sdkAptPreferenceData;

    }


    /**
     * Builds the option for one day. Its value is the day's number, and its timeOfDays are copied
     * from the first DayTimeBean with that day. Its options hold one entry per BbTimeType in enum
     * order, each selected when that time type appears among the timeOfDays. A matching bean with
     * null or empty times sets timeOfDays to null, which leaves every option unselected. With no
     * matching bean, setTimeOfDays is not called at all.
     */
    private static AptDayPreferenceData createDayPreference(ArrayList<DayTimeBean> dayTimeList, AptDayTimePreferenceValue$DayOfWeek dayOfWeek) {

        AptDayPreferenceData aptDayPreferenceData = new AptDayPreferenceData();

        AptDayPreferenceValue aptDayPreferenceValue = new AptDayPreferenceValue();
        aptDayPreferenceData.setPreferenceValue(aptDayPreferenceValue);


        aptDayPreferenceValue.setValue(dayOfWeek.value());

        DayTimeBean dayTimeBean = null;

        if (CollectionUtil.isNotEmpty(dayTimeList)) {
            for (int i = 0; i < dayTimeList.size(); i++) {
                dayTimeBean = dayTimeList.get(i);

                if (dayTimeBean.getDayOfWeek() != aptDayPreferenceData.getPreferenceValue().getValue()) {
                    continue;
                }
                int[] days = dayTimeBean.getTimes();

                AptDayPreferenceValue$TimeOfDay[] timeOfDays = null;

                if ((days != null) && (days.length > 0)) {

                    timeOfDays = new AptDayPreferenceValue$TimeOfDay[days.length];

                    for (int j = 0; j < days.length; j++) {
                        // Each int is mapped back through TimeOfDay.getTypeFromValue, keeping the
                        // bean's order.
                        timeOfDays[j] = AptDayPreferenceValue$TimeOfDay.getTypeFromValue(days[j]);
                    }
                }

                aptDayPreferenceValue.setTimeOfDays(timeOfDays);

                break;
            }
        }

        List<AptPreferenceData> timeTypePreferenceList = new ArrayList<AptPreferenceData>();

        for (int i = 0; i < BbTimeType.values().length; i++) {
            BbTimeType timeType = BbTimeType.values()[i];

            AptPreferenceData sdkAptPreference = createTimeTypePreference(timeType);

            AptDayPreferenceValue$TimeOfDay[] dayTimes = aptDayPreferenceValue.getTimeOfDays();

            if (dayTimes != null) {
                for (int j = 0; j < dayTimes.length; j++) {
                    if (dayTimes[j].value() == timeType.value()) {
                        sdkAptPreference.setIsSelected(true);
                        break;
                    }

                }
            }

            timeTypePreferenceList.add(sdkAptPreference);
        }

        aptDayPreferenceData.setOptions(timeTypePreferenceList);


        return aptDayPreferenceData;
    }


    /**
     * Builds the day-time entry. Its value lists one DayOfWeek per bean in list order, plus a
     * summary type, and its options hold a day option for every DayOfWeek value.
     */
    private static AptDayTimePreferenceData createDayTimePreference(ArrayList<DayTimeBean> dayTimeList) {

        AptDayTimePreferenceData aptDayTimePreferenceData = new AptDayTimePreferenceData();

        AptDayTimePreferenceValue aptDayTimePreferenceValue = new AptDayTimePreferenceValue();

        List<AptDayPreferenceData> dayPreferenceList = new ArrayList<AptDayPreferenceData>();

        aptDayTimePreferenceData.setOptions(dayPreferenceList);
        aptDayTimePreferenceData.setPreferenceValue(aptDayTimePreferenceValue);

        boolean isWeekDayIncluded = false;

        AptDayTimePreferenceValue$DayOfWeek[] dayOfWeeks = new AptDayTimePreferenceValue$DayOfWeek[0];

        if (CollectionUtil.isNotEmpty(dayTimeList)) {

            dayOfWeeks = new AptDayTimePreferenceValue$DayOfWeek[dayTimeList.size()];

            for (int i = 0; i < dayTimeList.size(); i++) {
                dayOfWeeks[i] = AptDayTimePreferenceValue$DayOfWeek.getTypeFromValue(dayTimeList.get(i).getDayOfWeek());

                // isWeekDayIncluded becomes true when any entry is Saturday or Sunday; its only
                // effect is to block the WEEK_DAY type below.
                if (dayOfWeeks[i] == AptDayTimePreferenceValue$DayOfWeek.SATURDAY || dayOfWeeks[i] == AptDayTimePreferenceValue$DayOfWeek.SUNDAY) {
                    isWeekDayIncluded = true;
                }
            }
        }

        aptDayTimePreferenceValue.setDayOfWeeks(dayOfWeeks);

        // Examples: Monday to Friday gives WEEK_DAY; five days including Saturday gives OTHER; as
        // many entries as AptDayTimePreferenceValue$DayOfWeek values gives ALL_DAY, even if some entries repeat a day.
        if ((dayOfWeeks == null) || (dayOfWeeks.length == 0)) {
            // Reached for a null or empty day-time list, since the array then stays zero-length.
            aptDayTimePreferenceValue.setType(AptDayTimePreferenceValue$Type.NONE);

        } else if (dayOfWeeks.length == AptDayTimePreferenceValue$DayOfWeek.values().length) {
            aptDayTimePreferenceValue.setType(AptDayTimePreferenceValue$Type.ALL_DAY);

        } else if ((dayOfWeeks.length == 5) && (isWeekDayIncluded == false)) {
            aptDayTimePreferenceValue.setType(AptDayTimePreferenceValue$Type.WEEK_DAY);

        } else {
            aptDayTimePreferenceValue.setType(AptDayTimePreferenceValue$Type.OTHER);
        }


        // One day option per AptDayTimePreferenceValue$DayOfWeek value is always added, whether the day is selected or not.
        for (int i = 0; i < AptDayTimePreferenceValue$DayOfWeek.values().length; i++) {
            AptDayTimePreferenceValue$DayOfWeek dayOfWeek = AptDayTimePreferenceValue$DayOfWeek.values()[i];

            AptDayPreferenceData aptDayPreferenceData = createDayPreference(dayTimeList, dayOfWeek);

            dayPreferenceList.add(aptDayPreferenceData);
        }

        return aptDayTimePreferenceData;
    }

    /**
     * The entry's value is the raw mode. Each BbClassFormatType becomes a NORMAL option, selected
     * when its value equals the mode. A mode that matches no format leaves every option
     * unselected, while the value still holds the mode.
     */
    private static AptPreferenceData createClassFormatPreference(int classFormat) {

        AptPreferenceData aptPreferenceData = new AptPreferenceData(AptPreferenceData$AptPreferenceType.CLASS_FORMAT);

        AptPreferenceValue aptPreferenceValue = new AptPreferenceValue(classFormat, "");
        aptPreferenceData.setPreferenceValue(aptPreferenceValue);

        List<AptPreferenceData> list = new ArrayList<AptPreferenceData>();

        for (int i = 0; i < BbClassFormatType.values().length; i++) {
            AptPreferenceData preferenceData = new AptPreferenceData(AptPreferenceData$AptPreferenceType.NORMAL);

            AptPreferenceValue preferenceValue = new AptPreferenceValue(BbClassFormatType.values()[i].value(), "");

            preferenceData.setPreferenceValue(preferenceValue);

            preferenceData.setIsSelected(preferenceValue.getValue() == classFormat);

            list.add(preferenceData);

        }

        aptPreferenceData.setOptions(list);

        return aptPreferenceData;
    }

    /**
     * Returns null for a null or empty location list, so the caller adds no location entry. The
     * chosen location is the given one if it has an id, otherwise the first listed one. Each
     * listed location becomes an option, selected when its id equals the chosen id, so duplicate
     * ids select several options. Every listed location needs a non-null id for the equals calls.
     */
    private static AptClassLocationPreferenceData createLocationPreference(ClassLocationBean classLocationBean, ArrayList<ClassLocationBean> locations) {

        AptClassLocationPreferenceData result = null;

        if (CollectionUtil.isEmpty(locations)) {
            return result;
        }

        if ((classLocationBean == null) || (classLocationBean.getId() == null)) {
            classLocationBean = locations.get(0);
        }

        result = new AptClassLocationPreferenceData();

        AptClassLocationPreferenceValue valueObject = new AptClassLocationPreferenceValue(classLocationBean.getId(), classLocationBean.getName());

        result.setPreferenceValue(valueObject);

        List<AptClassLocationPreferenceData> preferenceDataList = new ArrayList<AptClassLocationPreferenceData>();

        if (CollectionUtil.isNotEmpty(locations)) {

            for (int i = 0; i < locations.size(); i++) {

                ClassLocationBean aptClassLocationSdkData = locations.get(i);

                AptClassLocationPreferenceData preferenceData = new AptClassLocationPreferenceData();
                preferenceData.setPreferenceValue(new AptClassLocationPreferenceValue(aptClassLocationSdkData.getId(), aptClassLocationSdkData.getName()));
                preferenceData.setIsSelected(classLocationBean.getId().equals(aptClassLocationSdkData.getId()));

                preferenceDataList.add(preferenceData);

                // When the chosen value has an id but no text, as when the bean carried only an
                // id, its text is filled from the first listed location with that id. Later
                // matches see non-empty text and leave it alone.
                if (StringUtil.isEmpty(valueObject.getText()) && StringUtil.isNotEmpty(valueObject.getId()) && aptClassLocationSdkData.getId().equals(valueObject.getId())) {
                    valueObject.setText(aptClassLocationSdkData.getName());
                }
            }
        }

        result.setOptions(preferenceDataList);

        return result;
    }

}
