/*
 * Holds the title, description and animation resource id for one page, each picked by page index
 * from one of three arrays that a subclass supplies for a Context; the full arrays are kept
 * alongside.
 */
package com.melnofen.android.bblearnshared.ftue.pages;

import android.content.Context;
import android.os.Parcelable;

public abstract class FtueVideoPageData implements Parcelable {

    public abstract String[] getReleaseTitles(Context context);
    public abstract String[] getReleaseDescriptions(Context context);
    public abstract int[] getReleaseAnimationIds(Context context);

    
    private String title;
    private String description;
    private int animationId;
    
    private String[] releaseTitles;
    private String[] releaseDescriptions;
    private int[] releaseAnimationIds;
    
    
    
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAnimationId() {
        return animationId;
    }

    public void setAnimationId(int animationId) {
        this.animationId = animationId;
    }


    /**
     * Each array is checked on its own, so a page past one array's length leaves that field at
     * null or 0 while the others are still filled; for page 2 with a titles array of length 2,
     * title stays null.
     */
    public FtueVideoPageData(Context context, int page) {

        releaseTitles = getReleaseTitles(context);
        releaseDescriptions =  getReleaseDescriptions(context);
        releaseAnimationIds = getReleaseAnimationIds(context);
        
        if (page < releaseTitles.length) {
            title = releaseTitles[page];
        }
        if (page < releaseDescriptions.length) {
            description = releaseDescriptions[page];
        }
        if (page < releaseAnimationIds.length) {
            animationId = releaseAnimationIds[page];
        }
    }
    
}
