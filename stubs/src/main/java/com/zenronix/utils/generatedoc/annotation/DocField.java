/*
 * Stand-in for the field-documentation annotation of an outside doc library that cannot be
 * had here. ArgValidator reads "required" at run time.
 */
package com.zenronix.utils.generatedoc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DocField {
    String desc() default "";

    boolean required() default false;
}
