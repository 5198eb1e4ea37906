/*
 * Holds an instructor's avatar URL, initial and user name and sends them through a Parcel as three
 * strings. The Parcel constructor reads them in the order writeToParcel writes them.
 * CourseCardImpl reads its instructor list back using this class's loader.
 */
package com.melnofen.android.bbstudent.coursebase.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbcourse.list.data.Instructor;

import unnamed.ParcelCreator;

public class InstructorImpl implements Instructor
{
    public String avatarUrl;
    public String initial;
    public String userName;

    public InstructorImpl()
    {
    }

    /**
     * Reads the three strings in write order; swapping a pair here or in writeToParcel would
     * silently swap their values, since all three are strings.
     */
    public InstructorImpl(final Parcel pc)
    {
        avatarUrl = pc.readString();
        initial = pc.readString();
        userName = pc.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public String getAvatarUrl()
    {
        return avatarUrl;
    }

    @Override
    public String getInitial()
    {
        return initial;
    }

    @Override
    public String getUserName()
    {
        return userName;
    }

    public void setAvatarUrl(final String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    public void setInitial(final String initial)
    {
        this.initial = initial;
    }

    public void setUserName(final String userName)
    {
        this.userName = userName;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeString(avatarUrl);
        dest.writeString(initial);
        dest.writeString(userName);
    }

    public static final Parcelable.Creator<InstructorImpl> CREATOR = new ParcelCreator(13);
}
