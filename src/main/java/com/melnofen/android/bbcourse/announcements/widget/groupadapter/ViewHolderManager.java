/*
 * Maps layout resource ids to view holder classes and creates holders by reflection. Builder fills
 * the map, either with an explicit id or with the int read from a public static field annotated
 * with ViewHolderLayoutRes; build returns that same manager, and getViewHolder looks up the class
 * by id and calls its public View constructor.
 */
package com.melnofen.android.bbcourse.announcements.widget.groupadapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderLayoutRes;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class ViewHolderManager {
    private static final String TAG = "ViewHolderManager";

    public HashMap viewHolderClasses;

    @Nullable
    public BaseViewHolder getViewHolder(int layoutId, View container) {
        // The int key is autoboxed to Integer, matching the boxed keys stored by appendViewHolder;
        // an unknown id yields null.
        Class holderClass = (Class)this.viewHolderClasses.get(layoutId);
        if (holderClass == null) {
            return null;
        }

        try {
            // Requires a public constructor taking a View; any reflective failure is logged and
            // falls through to return null.
            return (BaseViewHolder)holderClass.getConstructor(View.class).newInstance(container);
        } catch (InstantiationException e) {
            Logr.error(TAG, "Exception caught", e);
        } catch (IllegalAccessException e) {
            Logr.error(TAG, "Exception caught", e);
        } catch (NoSuchMethodException e) {
            Logr.error(TAG, "Exception caught", e);
        } catch (InvocationTargetException e) {
            Logr.error(TAG, "Exception caught", e);
        }

        return null;
    }

    public static class Builder {

        public final ViewHolderManager manager;

        public Builder() {
            manager = new ViewHolderManager();
            manager.viewHolderClasses = new HashMap();
        }

        public ViewHolderManager build() {
            return manager;
        }

        /**
         * @throws RuntimeException if the view holder class does not contain a layout resource
         * annotation field.
         */
        public Builder appendViewHolder(Class<? extends BaseViewHolder> viewHolderClass) {
            // -1 means not found; getFields only sees public fields, including inherited ones, and
            // the first annotated one wins.
            int layoutRes = -1;
            for(Field f : viewHolderClass.getFields()) {
                ViewHolderLayoutRes layoutResAnnotation = f.getAnnotation(ViewHolderLayoutRes.class);
                if (layoutResAnnotation != null) {
                    try {
                        // Passing null reads a static field; a non-static annotated field would
                        // throw here rather than be read.
                        layoutRes = f.getInt(null);
                    } catch (IllegalAccessException e) {
                        Logr.error(TAG, "Exception caught", e);
                    }
                    break;
                }
            }

            if (layoutRes < 0) {
                throw new RuntimeException("The view holder [" +
                        viewHolderClass.getCanonicalName() +
                        "] do not contain a layout resource annotation.");
            }

            return appendViewHolder(layoutRes, viewHolderClass);
        }

        public Builder appendViewHolder(int layoutRes, Class<? extends BaseViewHolder> viewHolderClass) {
            // A repeated layout id replaces the class stored earlier.
            this.manager.viewHolderClasses.put(layoutRes, viewHolderClass);
            return this;
        }
    }
}
