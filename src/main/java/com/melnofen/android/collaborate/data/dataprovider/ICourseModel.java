/*
 * A course seen through three strings: its name, id and color.
 */
package com.melnofen.android.collaborate.data.dataprovider;

public interface ICourseModel {
    String getName();
    String getCourseId();
    String getColor();
}
