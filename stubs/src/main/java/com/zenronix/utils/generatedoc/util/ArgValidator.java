/*
 * Stand-in for the argument validator of an outside doc library that cannot be had here.
 * validateArg returns null when every @DocField(required = true) field of the object (its
 * superclasses included) is filled, else a message naming the class and the first empty field.
 */
package com.zenronix.utils.generatedoc.util;

import com.zenronix.utils.generatedoc.annotation.DocField;
import org.springframework.util.ObjectUtils;

import java.lang.reflect.Field;

public class ArgValidator {

    public static String validateArg(Object arg) {
        if (arg == null) {
            return "入参对象不能为空";
        }
        for (Class<?> type = arg.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                DocField doc = field.getAnnotation(DocField.class);
                if (doc == null || !doc.required()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    if (ObjectUtils.isEmpty(field.get(arg))) {
                        return "入参对象[" + arg.getClass().getSimpleName() + "]属性[" + field.getName() + ":" + doc.desc() + "]不能为空";
                    }
                } catch (IllegalAccessException e) {
                    return e.getMessage();
                }
            }
        }
        return null;
    }
}
