/*
 * Wraps a native recurrence-rule object made of strings such as EndsBy, Until, TimeZoneId,
 * OriginalStart and OriginalEnd, the ints Count and Interval, the RepeatBroken flag and a vector
 * of week-day strings. Scalar fields pass straight through native accessors with String to
 * std::string conversion. The week days cross as a StringWrapper array adapted to a native vector,
 * and getWeekDay and setWeekDay convert that array to and from Java lists.
 */
package com.melnofen.mobile.shared.model.calendar;

import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("RecurRules")
@Namespace("BBMobileSDK")
@Platform(include = {
    "shared/model/calendar/RecurRules.h" }, link = "BlackboardMobile")
public class RecurRules extends Pointer {
    // Wraps an existing native object without allocating.
    public RecurRules(Pointer p) {
        super(p);
    }

    public RecurRules(int size) {
        allocateArray(size);
    }

    public RecurRules() {
        allocate();
    }

    private native void allocate();

    private native void allocateArray(int size);

    @StdString
    public native String GetEndsBy();

    public native void SetEndsBy(@StdString String input);

    @StdString
    public native String GetCalendarFrequencyType();

    public native void SetCalendarFrequencyType(@StdString String input);

    @StdString
    public native String GetRepeatRuleId();

    public native void SetRepeatRuleId(@StdString String input);

    @StdString
    public native String GetRepeatRuleType();

    public native void SetRepeatRuleType(@StdString String input);

    @StdString
    public native String GetTimeZoneId();

    public native void SetTimeZoneId(@StdString String input);

    @StdString
    public native String GetUntil();

    public native void SetUntil(@StdString String input);

    @StdString
    public native String GetCalendarOccurrencesType();

    public native void SetCalendarOccurrencesType(@StdString String input);

    @StdString
    public native String GetRepeatRuleUserId();

    public native void SetRepeatRuleUserId(@StdString String input);

    // Count and Interval are plain native ints, with no range check on the Java side.
    public native int GetCount();

    public native void SetCount(int input);

    @StdString
    public native String GetMonthBy();

    public native void SetMonthBy(@StdString String input);

    @StdString
    public native String GetRepeatRuleCourseId();

    public native void SetRepeatRuleCourseId(@StdString String input);

    @StdString
    public native String GetMonthRepeatBy();

    public native void SetMonthRepeatBy(@StdString String input);

    public native boolean GetRepeatBroken();

    public native void SetRepeatBroken(boolean input);

    public native int GetInterval();

    public native void SetInterval(int input);

    @StdString
    public native String GetOriginalStart();

    public native void SetOriginalStart(@StdString String input);

    @StdString
    public native String GetOriginalEnd();

    public native void SetOriginalEnd(@StdString String input);

    // The adapter turns the native vector of StringWrapper into an array wrapper whose capacity is
    // its length.
    @Adapter(value = "VectorAdapter<BBMobileSDK::StringWrapper>")
    public native StringWrapper GetWeekDay();

    public native void SetWeekDay(@Adapter(value = "VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper input);

    public ArrayList<StringWrapper> getWeekDay() {
        // A null result from the native call yields an empty list; otherwise capacity gives the
        // number of week days.
        StringWrapper list = GetWeekDay();
        ArrayList<StringWrapper> ret = new ArrayList<StringWrapper>();
        if (list != null) {
            for (int i = 0; i < list.capacity(); ++i) {
                // Each entry takes the array's address at offset i, so it refers to that element
                // of the returned array.
                ret.add(new StringWrapper(list.position(i)));
            }
        }
        return ret;
    }

    // Takes plain strings, while getWeekDay returns wrappers; input and each element must be
    // non-null, since size and toString are called on them.
    public void setWeekDay(ArrayList<String> input) {
        ArrayList<StringWrapper> tmp = new ArrayList<StringWrapper>();
        StringWrapper ret = new StringWrapper(input.size());

        for (int i = 0; i < input.size(); ++i) {
            // Each string gets its own newly allocated wrapper; AddList then places them into ret,
            // whose size matches input, so two days give a two-slot array.
            StringWrapper swp = new StringWrapper();
            swp.SetString(input.get(i).toString());
            tmp.add(swp);
        }
        ret.AddList(tmp);
        // The adapter converts the filled array into the native vector stored on this rule.
        SetWeekDay(ret);
    }
}
