/*
 * Holds a breakout group's title and subtitle as plain mutable strings, both null until set, with
 * no validation or derived state.
 */
package com.melnofen.android.bblearnshared.collaborate.data;

public class BreakoutGroup {
    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

}
