/*
 * Runtime-retained annotation for classes that describes an HTTP request: its method, defaulting
 * to POST, its url and debugUrl, and the class a response maps to.
 */
package com.mirato.schedule.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Request {
    Method method() default Method.POST;

    String url() default "";

    String debugUrl() default "";

    Class responseClazz() default Object.class;

    enum Method {
        GET, POST
    }
}
