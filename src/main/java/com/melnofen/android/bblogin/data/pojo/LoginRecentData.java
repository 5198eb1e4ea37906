/*
 * Represents one recently used school entry as a display string and an id; the constructor sets
 * both and the setters can change them. A static helper returns a fixed list of three sample
 * entries.
 */
package com.melnofen.android.bblogin.data.pojo;

import java.util.ArrayList;
import java.util.List;

public class LoginRecentData {

        /**
         * Item string
         */
        public String recentItemDisplayString;

        /**
         * Item id
         */
        public String recentItemId;

        public String getRecentItemDisplayString() {
            return recentItemDisplayString;
        }

        public void setRecentItemDisplayString(String recentItemDisplayString) {
            this.recentItemDisplayString = recentItemDisplayString;
        }

        public String getRecentItemId() {
            return recentItemId;
        }

        public void setRecentItemId(String recentItemId) {
            this.recentItemId = recentItemId;
        }

        /**
         * The fields are also public, so code can overwrite the values set here directly as well
         * as through the setters.
         */
        public LoginRecentData(String recentItemDisplayString, String recentItemId) {
            this.recentItemDisplayString = recentItemDisplayString;
            this.recentItemId = recentItemId;
        }

    /**
     * Builds a new ArrayList on every call, so a caller can add to or remove from it without
     * affecting the next caller.
     */
    public static List<LoginRecentData> getDummyData() {
        // Add dummy data
        List<LoginRecentData> recentData = new ArrayList<LoginRecentData>();

        recentData.add(new LoginRecentData("University of California", "SH1"));
        recentData.add(new LoginRecentData("San Jose State University", "SH2"));
        recentData.add(new LoginRecentData("University of Texus", "SH13"));

        return recentData;
    }
    }
