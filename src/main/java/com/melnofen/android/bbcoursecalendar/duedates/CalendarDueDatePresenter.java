package com.melnofen.android.bbcoursecalendar.duedates;

import android.util.Pair;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.DueDateLoader;
import unnamed.DueDatesSubscriber;

/**
 * Presenter that fetches the due dates of a month from the data provider for the due date view.
 */
public class CalendarDueDatePresenter extends BbPresenter<CalendarDueDateViewer, CourseCalendarDataProvider> {
    // Year and month of the last requested fetch
    public int year;
    /**
     * Year and month of the most recent fetchDueDates call; month is zero-based as in
     * Calendar.MONTH.
     */
    public int month;

    public CalendarDueDatePresenter(CalendarDueDateViewer viewer, CourseCalendarDataProvider provider) {
        super(viewer, provider);
    }

    // Derives the start_date and end_date and returns a pair of String
    public static Pair<String, String> getStartDateEndDate(int year, int month) {
        // Get the first day of the month
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, year);
        startDate.set(Calendar.MONTH, month);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MILLISECOND, 0);
        Date startMonthDate = startDate.getTime();

        // Get the very last day of the month
        startDate.set(Calendar.DAY_OF_MONTH, startDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        startDate.set(Calendar.HOUR_OF_DAY, 23);
        startDate.set(Calendar.MINUTE, 59);
        startDate.set(Calendar.SECOND, 59);
        startDate.set(Calendar.MILLISECOND, 999);
        Date endMonthDate = startDate.getTime();

        // Format both dates as timestamps, in GMT as the Z says
        SimpleDateFormat utcFormat = new SimpleDateFormat(CourseCalendarUtil.SERVER_TIMESTAMP_FORMAT, Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String startTimestamp = utcFormat.format(startMonthDate);
        String endTimestamp = utcFormat.format(endMonthDate);

        return new Pair<>(startTimestamp, endTimestamp);
    }

    // Loads the due dates of the given month and passes them to the viewer.
    public void fetchDueDates(int year, int month) {
        // Loading is shown before the asynchronous load starts.
        mViewer.showLoading();

        this.year = year;
        this.month = month;

        Pair<String, String> startDateEndDate = getStartDateEndDate(year, month);
        String startTimestamp = startDateEndDate.first;
        String endTimestamp = startDateEndDate.second;

        // fromCallable is lazy: this loader runs on the io scheduler once subscribed, and its
        // result is delivered on the main thread.
        Observable dbObservable = Observable.fromCallable(new DueDateLoader(this, startTimestamp, endTimestamp, 0));
        // Created here but not subscribed; it runs only if DueDatesSubscriber subscribes to it.
        Observable netObservable = Observable.fromCallable(new DueDateLoader(this, startTimestamp, endTimestamp, 1));

        Subscription subscription = dbObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DueDatesSubscriber(this, netObservable));

        subscribe(subscription);
    }
}
