package com.melnofen.android.bbcourse.announcements.widget.groupadapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the public static int field of a view holder that holds its layout id. ViewHolderManager
 * reads it by reflection, so it is kept at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewHolderLayoutRes {
}
