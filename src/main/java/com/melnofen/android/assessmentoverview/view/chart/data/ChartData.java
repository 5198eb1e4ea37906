/*
 * Holds an ordered list of chart points and forwards change notices to a NotifyCallback given at
 * construction. Single adds and index removal call notifyDataSetChange, while addAll, addFirst,
 * addLast, clear and range removal change the list silently, so callers using those must notify
 * themselves. The list instance itself is returned by getDataSource and read directly by the
 * drawer, so edits made through it also skip the callback.
 */
package com.melnofen.android.assessmentoverview.view.chart.data;

import com.melnofen.android.assessmentoverview.view.chart.NotifyCallback;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@Instrumented
public class ChartData {

    public final LinkedList<Point> mDataSource;
    public final NotifyCallback mCallback;

    /**
     * A null callback is accepted; notifyDataSetChange then only logs a debug message.
     */
    public ChartData(NotifyCallback notifyDataSetChange) {
        mCallback = notifyDataSetChange;
        mDataSource = new LinkedList<>();
    }

    @Override
    public String toString() {
        return "ChartData{" +
                "mDataSource=" + mDataSource +
                ", mCallback=" + mCallback +
                '}';
    }

    /**
     * @link LinkedList#add(Object)
     */
    public ChartData add(Point point) {
        mDataSource.add(point);
        notifyDataSetChange();
        return this;
    }

    /**
     * @link LinkedList#add(Object)
     */
    public ChartData add(float x, float y) {
        // add(Point) already notifies, so this overload triggers the callback twice per call.
        add(new Point(x, y));
        notifyDataSetChange();
        return this;
    }

    /**
     * @link LinkedList#addAll(Collection)
     */
    public ChartData addAll(List<Point> collection) {
        mDataSource.addAll(collection);
        return this;
    }

    /**
     * @link LinkedList#addFirst(Object)
     */
    public ChartData addFirst(Point point) {
        mDataSource.addFirst(point);
        return this;
    }

    /**
     * @link LinkedList#addLast(Object)
     */
    public ChartData addLast(Point point) {
        mDataSource.addLast(point);
        return this;
    }

    /**
     * @link LinkedList#clear()
     */
    public void clear() {
        mDataSource.clear();
    }

    /**
     * @link LinkedList#descendingIterator()
     */
    public Iterator<Point> descendingIterator() {
        return mDataSource.descendingIterator();
    }

    /**
     * @link LinkedList#get(int)
     */
    public Point get(int index) {
        // LinkedList.get walks the list from an end, so indexed loops over all points cost
        // quadratic time.
        return mDataSource.get(index);
    }

    public LinkedList<Point> getDataSource() {
        return mDataSource;
    }

    /**
     * getFirst and getLast throw NoSuchElementException when the list is empty.
     */
    public Point getFirstPoint() {
        return mDataSource.getFirst();
    }

    public Point getLastPoint() {
        return mDataSource.getLast();
    }

    /**
     * @return max x of this set
     */
    public float getMaxX() {
        // Starting at 0 means the result is never below 0 and an empty set yields 0; with x values
        // 3 and 5 the max is 5, with -4 and -2 it is 0.
        float max = 0;
        for (Point pt : mDataSource) {
            max = Math.max(pt.x, max);
        }
        return max;
    }

    /**
     * @return max y of this set
     */
    public float getMaxY() {
        float max = 0;
        for (Point pt : mDataSource) {
            max = Math.max(pt.y, max);
        }
        return max;
    }

    /**
     * @return min x of this set
     */
    public float getMinX() {
        // Starting at 0 means the result is never above 0; with x values 3 and 5 getMinX returns
        // 0, with -4 and 2 it returns -4.
        float min = 0;
        for (Point pt : mDataSource) {
            min = Math.min(pt.x, min);
        }
        return min;
    }

    /**
     * @return min y of this set
     */
    public float getMinY() {
        float min = 0;
        for (Point pt : mDataSource) {
            min = Math.min(pt.y, min);
        }
        return min;
    }

    /**
     * @link LinkedList#indexOf(Object)
     */
    public int indexOf(Point point) {
        return mDataSource.indexOf(point);
    }

    /**
     * @link LinkedList#iterator()
     */
    public Iterator<Point> iterator() {
        return mDataSource.listIterator();
    }

    /**
     * Notify the callback that the data source has changed.
     * Usually is invoked by add(Point);
     */
    public boolean notifyDataSetChange() {
        // Returns true in both branches, so the result does not tell whether a callback ran.
        if (null == mCallback) {
            LogInstrumentation.d("ChartData", "mCallback is null. Notify Data Set Change failed. ");
            return true;
        }

        mCallback.notifyDataSetChange();
        return true;
    }

    /**
     * @link LinkedList#remove(int)
     */
    public ChartData remove(int location) {
        mDataSource.remove(location);
        notifyDataSetChange();
        return this;
    }

    /**
     * Removes the points from start (inclusive) to end (exclusive).
     */
    public ChartData remove(int start, int end) {
        // subList(start, end).clear() removes in place and throws IndexOutOfBoundsException when
        // start < 0, end > size or start > end; no notification is sent.
        mDataSource.subList(start, end).clear();
        return this;
    }

    /**
     * @link LinkedList#size()
     */
    public int size() {
        return mDataSource.size();
    }
}
