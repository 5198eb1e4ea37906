/*
 * Supplies one video page's release titles and descriptions from string-array resources, along
 * with two fixed raw animation ids. Each getter caches the array it returns in a field.
 * writeToParcel writes those three fields, so it only carries values whose getters have already
 * run; a field not yet fetched is still null when it is written.
 */
package com.melnofen.android.bbstudent.ftue;

import android.content.Context;
import android.os.Parcel;

import com.melnofen.android.bblearnshared.ftue.pages.FtueVideoPageData;
import com.melnofen.android.bbstudent.R;

/**
 * Summary:
 *   Backing data to populate each FTUE video page.
 */
class StudentFtueVideoPageData extends FtueVideoPageData {

    private String[] releaseTitles;
    private String[] releaseDescriptions;
    private int[] releaseAnimationIds;

    public StudentFtueVideoPageData(final Context context, final int pageNumber) {
        // The page number is handed to the base class; nothing in this class reads it.
        super(context, pageNumber);
    }

    @Override
    public String[] getReleaseTitles(final Context context) {
        releaseTitles = context.getResources().getStringArray(R.array.student_ftue_video_release_name);
        return releaseTitles;
    }

    @Override
    public String[] getReleaseDescriptions(final Context context) {
        releaseDescriptions = context.getResources().getStringArray(R.array.student_ftue_video_release_description);
        return releaseDescriptions;
    }

    @Override
    public int[] getReleaseAnimationIds(final Context context) {
        releaseAnimationIds = new int[]{R.raw.ftue_01, R.raw.ftue_02};
        return releaseAnimationIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Titles, descriptions and then ids are written in this order, so any reader must read
        // them back in the same order.
        dest.writeArray(releaseTitles);
        dest.writeArray(releaseDescriptions);
        dest.writeIntArray(releaseAnimationIds);
    }

}   // end class
