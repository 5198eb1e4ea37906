package com.melnofen.android.bbstudentshared.ftue;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblearnshared.ftue.pages.FtueVideoPageData;
import com.melnofen.android.bbstudentshared.R;

/**
 * Implementation of the FtueVideoPageData class that defines the data to be shown in the view pager:
 * {@link #getReleaseTitles(Context)}, {@link #getReleaseDescriptions(Context)} and {@link #getReleaseAnimationIds(Context)}.
 */
class StudentFtueVideoPageData extends FtueVideoPageData
{
    /**
     * The three fields are filled only when the matching getter runs, and writeToParcel writes
     * whatever they hold. A null array is written as null and read back as null.
     */
    private String[] releaseTitles;

    private String[] releaseDescriptions;

    private int[] releaseAnimationIds;

    /**
     * The default constructor. Just calls the super constructor with the provided parameters.
     *
     * @param context Context that is provided to the other methods.
     * @param position The position this page will hold.
     * @see FtueVideoPageData
     */
    public StudentFtueVideoPageData(Context context, int position)
    {
        super(context, position);
    }

    /**
     * Returns a String[] containing the headers of all the videos to be shown.
     *
     * @param context Context that should be used to generate it.
     * @return String[] with an entry for every video shown.
     */
    @Override
    public String[] getReleaseTitles(Context context) {
        releaseTitles = context.getResources().getStringArray(R.array.student_video_ftue_titles);
        return releaseTitles;
    }

    /**
     * Returns a String[] containing the descriptions of all the videos to be shown.
     *
     * @param context Context that should be used to generate it.
     * @return String[] with an entry for every video shown.
     */
    @Override
    public String[] getReleaseDescriptions(Context context) {
        releaseDescriptions = context.getResources().getStringArray(R.array.student_video_ftue_description);
        return releaseDescriptions;
    }

    /**
     * Returns an array of ints representing the animation raw resource ids to be used for every video.
     *
     * @param context Context that should be used to generate it.
     * @return int[] with an entry for every video shown representing the animations to be performed.
     */
    @Override
    public int[] getReleaseAnimationIds(Context context) {
        // Order follows the release list in StudentFtueVideoPresentation: profile first, then
        // discussion.
        releaseAnimationIds = new int[] { R.raw.student_video_ftue_profile_animator, R.raw.student_video_ftue_discussion_animator };
        return releaseAnimationIds;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order must match the read order in the Parcel constructor.
        dest.writeStringArray(releaseTitles);
        dest.writeStringArray(releaseDescriptions);
        dest.writeIntArray(releaseAnimationIds);
    }

    public static final Parcelable.Creator<StudentFtueVideoPageData> CREATOR
            = new Parcelable.Creator<StudentFtueVideoPageData>() {
        @Override
        public StudentFtueVideoPageData createFromParcel(Parcel in) {
            return new StudentFtueVideoPageData(in);
        }

        @Override
        public StudentFtueVideoPageData[] newArray(int size) {
            return new StudentFtueVideoPageData[size];
        }
    };

    /**
     * The position is not written to the parcel, so a restored object is built with position 0 and
     * the application context.
     */
    protected StudentFtueVideoPageData(Parcel dest)
    {
        super(BbBaseApplication.getInstance(), 0);
        releaseTitles = dest.createStringArray();
        releaseDescriptions = dest.createStringArray();
        releaseAnimationIds = dest.createIntArray();
    }
}
