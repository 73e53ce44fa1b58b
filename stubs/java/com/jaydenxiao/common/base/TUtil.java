/** Stand-in for the com.jaydenxiao.common base library (not served): makes the presenter named by a screen's type argument. */
package com.jaydenxiao.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

class TUtil {
    @SuppressWarnings("unchecked")
    static <T> T getT(Object o) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            return ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0]).newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
