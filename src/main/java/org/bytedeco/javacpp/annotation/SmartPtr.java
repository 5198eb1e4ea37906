package org.bytedeco.javacpp.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a peer's return value or parameter that the native side holds in a smart pointer of the
 * named C++ type: JavaCPP's builder passes it through {@code SmartPtrAdapter<T>}.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.PARAMETER})
@Adapter("SmartPtrAdapter")
public @interface SmartPtr {
    /** The template argument of the adapter; empty takes the peer's own C++ type. */
    String value() default "";
    /** The C++ type of the returned object. */
    String retType() default "";
    /** The C++ type of the object passed in. */
    String paramType() default "";
    /** The C++ types of several objects passed in, in order. */
    String[] paramTypeList() default {};
}
