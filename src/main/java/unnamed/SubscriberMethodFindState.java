/*
 * Scratch state for collecting event subscriber methods from a class and then its superclasses.
 * checkAdd decides whether to keep a method for an event type, and moveToSuperclass moves
 * subscriberClass up the hierarchy until it reaches a platform class or skipping is on. Two maps
 * remember what has been seen, per event type and per method-name-and-event-type key, so a
 * subclass method met first is kept over the superclass method with the same key.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.meta.SubscriberInfo;

public final class SubscriberMethodFindState {
    public final HashMap anyMethodByEventType = new HashMap();
    public final HashMap subscriberClassByMethodKey = new HashMap();
    public final ArrayList subscriberMethods = new ArrayList();
    public Class subscriberClass;
    public boolean skipSuperClasses;
    public final StringBuilder methodKeyBuilder = new StringBuilder(128);
    public SubscriberInfo subscriberInfo;

    public final boolean checkAdd(Class cls, Method method) {
        HashMap hashMap = this.anyMethodByEventType;
        // The first method for an event type is stored and accepted at once, without building a
        // signature key.
        Object put = hashMap.put(cls, method);
        if (put == null) {
            return true;
        }
        // When a second method arrives for the type, the earlier Method is checked by signature
        // and its map entry is replaced with this object as a marker, so later methods skip that
        // step.
        if (put instanceof Method) {
            if (checkAddWithMethodSignature(cls, (Method) put)) {
                hashMap.put(cls, this);
            } else {
                throw new IllegalStateException();
            }
        }
        return checkAddWithMethodSignature(cls, method);
    }

    public final boolean checkAddWithMethodSignature(Class cls, Method method) {
        StringBuilder sb = this.methodKeyBuilder;
        // One builder is reset and reused for every key, which has the form
        // methodName>eventClassName.
        sb.setLength(0);
        sb.append(method.getName());
        sb.append('>');
        sb.append(cls.getName());
        String sb2 = sb.toString();
        Class<?> declaringClass = method.getDeclaringClass();
        HashMap hashMap = this.subscriberClassByMethodKey;
        Class cls2 = (Class) hashMap.put(sb2, declaringClass);
        // Accepted when the key is new or the earlier declaring class is the same as, or a
        // superclass of, this one. Example: after Child.onEvent, Parent.onEvent is rejected
        // because Child is not assignable from Parent, and Child is put back in the map.
        if (cls2 == null || cls2.isAssignableFrom(declaringClass)) {
            return true;
        }
        hashMap.put(sb2, cls2);
        return false;
    }

    public final void moveToSuperclass() {
        // With skipSuperClasses set, the walk ends after the first class.
        if (this.skipSuperClasses) {
            this.subscriberClass = null;
            return;
        }
        Class superclass = this.subscriberClass.getSuperclass();
        this.subscriberClass = superclass;
        // Stop at platform classes
        if (!superclass.getName().startsWith("java.")) {
            if (!this.subscriberClass.getName().startsWith("javax.")) {
                if (!this.subscriberClass.getName().startsWith("android.") && !this.subscriberClass.getName().startsWith("androidx.")) {
                    return;
                }
            }
        }
        // A null subscriberClass marks the end of the walk.
        this.subscriberClass = null;
    }
}
