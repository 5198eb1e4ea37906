package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.R;

/**
 *  Utilities to do user name based operations, such as getting the display name for a given UserName
 */

public class UserNameUtil {

    /**
     * Basic algorithm that uses @see R.string.bbfoundation_profile_display_name_format unless firstname or lastname is empty
     * In which case it uses the other one, or displayname if both are empty
     * @param ctx app context
     * @param userName the username object
     * @return Formatted user name string or null if all fields are empty
     */
    @Nullable
    public static String getDisplayName(@NonNull Context ctx, @Nullable UserName userName) {
        // Emptiness follows StringUtil.isEmpty; null is returned only when all three fields are
        // empty or userName is null.
        if (userName == null ||
                (StringUtil.isEmpty(userName.getFirstName()) &&
                        StringUtil.isEmpty(userName.getLastName()) &&
                        StringUtil.isEmpty(userName.getDisplayName()))) {
            return null;
        }

        // displayName is used only when both parts are empty. With one part present, that part is
        // returned alone, unformatted.
        if (StringUtil.isEmpty(userName.getFirstName()) && StringUtil.isEmpty(userName.getLastName())) {
            return userName.getDisplayName();
        } else if (StringUtil.isEmpty(userName.getFirstName())) {
            return userName.getLastName();
        } else if (StringUtil.isEmpty(userName.getLastName())) {
            return userName.getFirstName();
        } else {
            // Arguments go in first, last order; the string resource decides the layout.
            return ctx.getString(R.string.bbfoundation_profile_display_name_format, userName.getFirstName(), userName.getLastName());
        }
    }


    /**
     * User name object to handle different partial fields of a user's name
     */
    public static class UserName {

        /**
         * Public fields and setters both write the same state.
         */
        public String firstName;
        public String lastName;
        public String displayName;

        public UserName() {}

        public UserName(String firstName, String lastName, String displayName) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.displayName = displayName;
        }

        /**
         * Display name, used when both first and last name are empty
         * @return display name (can be null)
         */
        public String getDisplayName() {
            return displayName;
        }

        /**
         * First name is partial name, use with lastName to generate full user name
         * @return first name (can be null)
         */
        public String getFirstName() {
            return firstName;
        }

        /**
         * Last name is partial name, use with first Name to generate full user name
         * @return last name (can be null)
         */
        public String getLastName() {
            return lastName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }
    }
}
