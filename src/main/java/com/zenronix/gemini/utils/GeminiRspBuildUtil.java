/*
 * Fills in a default response code and description on a response object through reflection,
 * without overwriting a code that is already set.
 */
package com.zenronix.gemini.utils;

import com.zenronix.gemini.base.GeminiRspBaseBO;

import java.lang.reflect.Field;

/**
 * 响应bo组装工具类
 */
public class GeminiRspBuildUtil {


    /**
     * 响应编码设置.可将code设置为统一响应编码
     *
     * @param obj
     * @param code
     * @param desc
     * @throws NoSuchFieldException
     * @throws SecurityException
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    public static void buildRspInfo(Object obj,String code,String desc) throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {
        if (obj == null) {
            return;
        }
        // For GeminiRspBaseBO instances the fields are looked up on that class itself, so
        // subclasses at any depth work. The description is written only when the code was null,
        // and then it replaces whatever description was there.
        if (obj instanceof GeminiRspBaseBO) {
            Field fCode = GeminiRspBaseBO.class.getDeclaredField("respCode");
            fCode.setAccessible(true);
            // 若响应编码为空
            if (fCode.get(obj) == null) {
                fCode.set(obj, code);
                Field fDesc = GeminiRspBaseBO.class.getDeclaredField("respDesc");
                fDesc.setAccessible(true);
                fDesc.set(obj, desc);
            }
        } else {
            try {
                // Other objects are searched only in their direct superclass, and each field is
                // written only if it is null. getDeclaredField throws NoSuchFieldException when a
                // field is absent, and the catch below ignores it. So a missing respCode also
                // skips respDesc, while a missing respDesc leaves in place the code just set.
                Class<?> superClass = obj.getClass().getSuperclass();
                Field fCode = superClass.getDeclaredField("respCode");
                if (fCode != null) {
                    fCode.setAccessible(true);
                    if (fCode.get(obj) == null) {
                        fCode.set(obj, code);
                    }
                }
                Field fDesc = superClass.getDeclaredField("respDesc");
                if (fDesc != null) {
                    fDesc.setAccessible(true);
                    if (fDesc.get(obj) == null) {
                        fDesc.set(obj, desc);
                    }
                }
            } catch (NoSuchFieldException e) {
                // 无该属性则不处理
            }
        }
    }

}
