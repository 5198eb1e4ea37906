/*
 * Uses reflection to turn annotated methods into broadcast receivers registered on a context, and
 * unregisters them on release. The constructor walks the target's class and each superclass below
 * Object, so annotated methods declared in parent classes, even private ones, are also registered;
 * each receiver keeps the target and method and invokes the method on every matching broadcast.
 */
package com.melnofen.android.base.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers a broadcast receiver for each method of the target marked {@link Receiver}, and
 * calls the method with the received Intent; release() unregisters them all.
 */
public class ReceiverAnnotationProcessor {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Receiver {
        String[] actions();
    }

    private final Context context;
    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    public ReceiverAnnotationProcessor(Context context, Object target) {
        this.context = context;
        // With a null context or target nothing is registered, so release later has an empty list
        // to walk.
        if (context == null || target == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (final Method method : c.getDeclaredMethods()) {
                Receiver receiver = method.getAnnotation(Receiver.class);
                if (receiver == null) {
                    continue;
                }
                method.setAccessible(true);
                IntentFilter filter = new IntentFilter();
                for (String action : receiver.actions()) {
                    filter.addAction(action);
                }
                BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context ctx, Intent intent) {
                        try {
                            // A method with one parameter receives the Intent; any other parameter
                            // count is invoked with no arguments, and whatever invoke throws is
                            // logged and swallowed.
                            if (method.getParameterTypes().length == 1) {
                                method.invoke(target, intent);
                            } else {
                                method.invoke(target);
                            }
                        } catch (Exception e) {
                            Logr.error("ReceiverAnnotationProcessor", "Exception caught", e);
                        }
                    }
                };
                // RECEIVER_NOT_EXPORTED keeps other apps from sending to these receivers.
                ContextCompat.registerReceiver(context, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
                receivers.add(broadcastReceiver);
            }
        }
    }

    public void release() {
        for (BroadcastReceiver receiver : receivers) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                Logr.error("ReceiverAnnotationProcessor", "Exception caught", e);
            }
        }
        // Clearing the list makes a second release call do nothing.
        receivers.clear();
    }
}
