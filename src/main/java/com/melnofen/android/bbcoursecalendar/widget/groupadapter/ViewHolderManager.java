/*
 * Creates view holders by reflection from a map of view type to holder class, filled through the
 * nested Builder. Builder registers classes under an explicit id or under a layout id read from an
 * annotated field. getViewHolder then looks the class up and calls its single-View constructor.
 */
package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class ViewHolderManager {
    public HashMap<Integer, Class<? extends BaseViewHolder>> viewHolderClasses;

    @Nullable
    public BaseViewHolder getViewHolder(int itemViewType, View rootView) {
        BaseViewHolder viewHolder = null;

        Class<? extends BaseViewHolder> ViewHolderClass = viewHolderClasses.get(itemViewType);
        if (ViewHolderClass != null) {
            try {
                Constructor<? extends BaseViewHolder> constructor = ViewHolderClass.getConstructor(View.class);
                viewHolder = constructor.newInstance(rootView);
            } catch (InstantiationException e) {
                Logr.error("ViewHolderManager", "Exception caught", e);
            } catch (IllegalAccessException e) {
                Logr.error("ViewHolderManager", "Exception caught", e);
            } catch (NoSuchMethodException e) {
                Logr.error("ViewHolderManager", "Exception caught", e);
            } catch (InvocationTargetException e) {
                Logr.error("ViewHolderManager", "Exception caught", e);
            }
        }

        return viewHolder;
    }

    public static class Builder {
        public final ViewHolderManager manager;

        public Builder() {
            this.manager = new ViewHolderManager();
            manager.viewHolderClasses = new HashMap<>();
        }

        /**
         * Takes the id from the first public field, including inherited ones, that carries
         * ViewHolderLayoutRes. Throws when no such field exists or its value cannot be read.
         */
        public Builder appendViewHolder(Class<? extends BaseViewHolder> viewHolderClass) {
            int resId = -1;
            Field[] declaredFields = viewHolderClass.getFields();

            // The layout resource id is read from the first public field annotated with ViewHolderLayoutRes
            for (Field field: declaredFields) {
                ViewHolderLayoutRes res = field.getAnnotation(ViewHolderLayoutRes.class);
                if (res != null) {
                    try {
                        // A null receiver reads a static field, so the annotated field must be a
                        // static int.
                        resId = field.getInt(null);
                        break;
                    } catch (IllegalAccessException e) {
                        Logr.error("ViewHolderManager", "Exception caught", e);
                        break;
                    }
                }
            }

            // resId stays -1 both when no annotated field was found and when reading it failed, so
            // either case ends here.
            if (resId < 0) {
                throw  new RuntimeException("The view holder ["
                        + viewHolderClass.getCanonicalName()
                        + "] do not contain a layout resource annotation.");
            } else {
                return appendViewHolder(resId, viewHolderClass);
            }
        }

        public Builder appendViewHolder(int layoutId, Class<? extends BaseViewHolder> viewHolderClass) {
            // A second class put under the same layout id replaces the first.
            manager.viewHolderClasses.put(layoutId, viewHolderClass);
            return this;
        }

        public ViewHolderManager build() {
            // Returns the Builder's own manager, so appends made after build still change it.
            return manager;
        }
    }
}
