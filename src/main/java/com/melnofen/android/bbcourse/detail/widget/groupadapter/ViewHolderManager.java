package com.melnofen.android.bbcourse.detail.widget.groupadapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.BaseViewHolder;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderLayoutRes;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * Manager to managing the view holder management.
 *
 * Works as a quick dependency injection, it can help you to
 * create the view holder by giving it a view when need.
 *
 * To use it, first create a view holder which is extended from {@link com.melnofen.android.bbcoursecalendar.widget.groupadapter.BaseViewHolder}
 * and add an int field public static with {@link ViewHolderLayoutRes} as the layout holding for this view and create the
 * view holder from your XML file.
 *
 * Then inside the manager, append this view holder. For example, if my view holder define
 * <pre>
 * &#64;ViewHolderLayoutRes
 * public static final int LAYOUT_RES = R.layout.layout_my_view_holder
 * </pre>
 *
 * Then my builder would build as
 *
 * <pre>
 * new Builder()
 *      .appendViewHolder(TestViewHolder.class)
 *      .build();
 * </pre>
 *
 * If more than one view holder which shared the same layout, make sure to call the second method for it to reinterpret
 * the view holder in to current view.
 */
public class ViewHolderManager {
    public HashMap<Integer, Class<? extends BaseViewHolder>> viewHolderClasses;

    @Nullable
    public BaseViewHolder getViewHolder(int layoutRes, View itemView) {
        // A layout that was never appended yields null, the same as a failed construction.
        Class<? extends BaseViewHolder> clazzz = viewHolderClasses.get(layoutRes);
        if (clazzz == null) {
            return null;
        }

        try {
            // Only a public constructor taking exactly one View is found. Any other signature ends
            // in NoSuchMethodException, which is logged, and null is returned.
            Constructor<? extends BaseViewHolder> constructor = clazzz.getConstructor(View.class);
            return constructor.newInstance(itemView);
        } catch (InstantiationException e) {
            Logr.error("ViewHolderManager", "Exception caught", e);
        } catch (IllegalAccessException e) {
            Logr.error("ViewHolderManager", "Exception caught", e);
        } catch (NoSuchMethodException e) {
            Logr.error("ViewHolderManager", "Exception caught", e);
        } catch (InvocationTargetException e) {
            Logr.error("ViewHolderManager", "Exception caught", e);
        }
        // Every reflective failure is logged and reported to the caller only as null.
        return null;
    }

    public static class Builder {
        public final ViewHolderManager manager;
        public Builder() {
            manager = new ViewHolderManager();
            manager.viewHolderClasses = new HashMap<>();
        }

        public Builder appendViewHolder(Class<? extends BaseViewHolder> clzz) {
            // To check if it has annotation with ViewHolder layout
            Field[] fields = clzz.getFields();
            int res = -1;
            for (Field field : fields) {
                ViewHolderLayoutRes layoutRes = field.getAnnotation(ViewHolderLayoutRes.class);
                // No layout annotation
                if (layoutRes == null) {
                    continue;
                }

                try {
                    res = field.getInt(null);
                    // The first annotated field found wins; later annotated fields are ignored.
                    break;
                } catch (IllegalAccessException e) {
                    Logr.error("ViewHolderManager", "Exception caught", e);
                    break;
                }
            }

            // -1 remains when no field is annotated or the field could not be read. Both cases
            // fail the append immediately.
            if (res < 0) {
                throw new RuntimeException("The view holder [" + clzz.getCanonicalName() + "] do not contain a layout resource annotation.");
            }

            return appendViewHolder(res, clzz);
        }

        public Builder appendViewHolder(int layoutRes, Class<? extends BaseViewHolder> clzz) {
            // A layout already registered is overwritten, so the last class appended for a layout
            // is the one that gets built.
            manager.viewHolderClasses.put(layoutRes, clzz);
            return this;
        }

        public ViewHolderManager build() {
            // Returns the builder's own instance, so further appends on this builder also change
            // the built manager.
            return manager;
        }
    }
}
