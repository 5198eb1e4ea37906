/*
 * Holds a user's profile fields for the menu. Its getters for given, family, additional and
 * preferred display names return "" in place of null, and getConcatenatedNameString builds a
 * display name from them according to the preferred display name. It also has two simple text
 * checks.
 */
package com.melnofen.android.appkit.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MenuProfile {

    public String name;
    public String id;
    public String initial;
    public String avatarUrl;
    public String email;
    public boolean avatarChangeable;
    @Nullable
    public String pronunciation;
    @Nullable
    public String pronoun;
    @Nullable
    public String pronunciationURL;
    public String givenName;
    public String familyName;
    /**
     * Kept apart from familyName; it has no null fallback and getConcatenatedNameString does not
     * use it.
     */
    public String lastName;
    public String additionalName;
    public String preferredDisplayName;

    public String getAdditionalName() {
        // Returning "" lets callers concatenate or call isEmpty without a null check.
        return additionalName == null ? "" : additionalName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getInitial() {
        return initial;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    @NonNull
    public boolean isAvatarChangeable() {
        return this.avatarChangeable;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGivenName() {
        return givenName == null ? "" : givenName;
    }

    public String getFamilyName() {
        return familyName == null ? "" : familyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInitial(String name) {
        this.initial = name;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setAvatarChangeable(@NonNull boolean avatarChangeable) {
        this.avatarChangeable = avatarChangeable;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAdditionalName(String additionalName) {
        this.additionalName = additionalName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getPreferredDisplayName() {
        return preferredDisplayName == null ? "" : preferredDisplayName;
    }

    public void setPreferredDisplayName(String preferredDisplayName) {
        this.preferredDisplayName = preferredDisplayName;
    }

    public String getConcatenatedNameString() {
        // Built up front; a null given name becomes "", so given null and family "Lee" yield "
        // Lee".
        String concatFullNameUsingGivenName = getGivenName() + " " + getFamilyName();
        // getPreferredDisplayName never returns null, so the string switch cannot throw; a null or
        // unknown preference falls to default.
        switch (getPreferredDisplayName()) {
            case "GIVEN_NAME":
                return concatFullNameUsingGivenName;
            case "BOTH":
                if (!getAdditionalName().isEmpty()) {
                    // With given "Ana", family "Lee" and additional "Annie", BOTH yields "Annie |
                    // Ana Lee".
                    return getAdditionalName() + " | " + concatFullNameUsingGivenName;
                }
                return concatFullNameUsingGivenName;
            case "OTHER_NAME":
                if (!getAdditionalName().isEmpty()) {
                    // With the same names, OTHER_NAME yields "Annie Lee"; the given name is
                    // dropped.
                    return getAdditionalName() + " " + getFamilyName();
                }
                return concatFullNameUsingGivenName;
            default:
                // Any other preference, including an unset one, yields an empty name.
                return "";
        }
    }

    public String getPronoun() {
        return pronoun;
    }

    @Nullable
    public String getPronunciation() {
        return pronunciation;
    }
    public String getPronunciationURL(){
        return pronunciationURL;
    }

    public void setPronunciation(@Nullable String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setPronunciationURL(@Nullable String pronunciationURL) {
        this.pronunciationURL = pronunciationURL;
    }

    public void setPronoun(String pronoun) {
        this.pronoun = pronoun;
    }


    /**
     * Only checks that both '@' and '.' occur somewhere, in any order. emailAddress must not be null.
     */
    public boolean isValidEmail(String emailAddress) {
        return emailAddress.contains("@") && emailAddress.contains(".");
    }

    /**
     * Accepts 1 to 100 chars inclusive, counted in UTF-16 units. text must not be null.
     */
    public boolean isValidLength(String text) {
        return text.length() > 0 && text.length() <= 100;
    }
}
