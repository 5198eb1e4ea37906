package com.melnofen.android.assessmentoverview.view.chart.drawer;

import androidx.annotation.ColorInt;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

public class Shade implements Iterable<Shade.Area> {

    public final LinkedList<Area> areas = new LinkedList<>();

    public Shade() {
    }

    public void add(float start, float end, @ColorInt int color) {
        // The label is end formatted with no decimals in the default locale, e.g. 79.6 gives "80".
        Area area = new Area(start, end, color, String.format(Locale.getDefault(), "%.0f", end));
        areas.add(area);
    }

    public void add(float start, float end, @ColorInt int color, String label) {
        Area area = new Area(start, end, color, label);
        areas.add(area);
    }

    public void clear() {
        areas.clear();
    }

    public Iterator<Area> descendingIterator() {
        return areas.descendingIterator();
    }

    /**
     * Both throw NoSuchElementException when there are no areas.
     */
    public Area firstArea() {
        return areas.getFirst();
    }

    public Iterator<Area> iterator() {
        return areas.iterator();
    }

    public Area lastArea() {
        return areas.getLast();
    }

    /**
     * A range [start, end] in data units with a fill color and a label. Fields are mutable.
     */
    public static class Area {
        public int color;
        public float end;
        public String name;
        public float start;

        public Area(float start, float end, int color, String name) {
            this.start = start;
            this.end = end;
            this.color = color;
            this.name = name;

        }

        /**
         * @param val          value to check
         * @param includeStart if the value is point in {@link Area#start}, is contain
         * @param includeEnd   if the value is point in {@link Area#end}, is contain
         * @return if the value is in the area.
         */
        public boolean contains(double val, boolean includeStart, boolean includeEnd) {
            // Boundary inclusion is chosen per call. For area 0..50, val 50 is inside only when
            // includeEnd is true.
            return (includeStart ? val >= start : val > start)
                    && (includeEnd ? val <= end : val < end);
        }
    }
}
