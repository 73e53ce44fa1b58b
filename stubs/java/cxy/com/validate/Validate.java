/**
 * Stand-in for cxy validate's Validate (not served): reg collects an activity's @NotNull EditText fields in @Index
 * order; check reports the first empty one (and shakes it), or success when none is empty.
 */
package cxy.com.validate;

import android.app.Activity;
import android.view.animation.Animation;
import android.widget.EditText;

import cxy.com.validate.annotation.Index;
import cxy.com.validate.annotation.NotNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Validate {
    private static final Map<Activity, List<Field>> REGISTERED = new WeakHashMap<>();

    private Validate() {
    }

    public static void reg(Activity activity) {
        REGISTERED.put(activity, fieldsOf(activity));
    }

    public static void unreg(Activity activity) {
        REGISTERED.remove(activity);
    }

    public static void check(Activity activity, IValidateResult result) {
        List<Field> fields = REGISTERED.get(activity);
        if (fields == null) {
            fields = fieldsOf(activity);
        }
        for (Field f : fields) {
            EditText et;
            try {
                et = (EditText) f.get(activity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (et != null && et.getText().toString().trim().isEmpty()) {
                Animation a = result.onValidateErrorAnno();
                if (a != null) {
                    et.startAnimation(a);
                }
                result.onValidateError(f.getAnnotation(NotNull.class).msg(), et);
                return;
            }
        }
        result.onValidateSuccess();
    }

    private static List<Field> fieldsOf(Activity activity) {
        List<Field> list = new ArrayList<>();
        for (Field f : activity.getClass().getDeclaredFields()) {
            if (f.isAnnotationPresent(NotNull.class) && EditText.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        Collections.sort(list, (a, b) -> Integer.compare(index(a), index(b)));
        return list;
    }

    private static int index(Field f) {
        Index i = f.getAnnotation(Index.class);
        return i == null ? Integer.MAX_VALUE : i.value();
    }
}
