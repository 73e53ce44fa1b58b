/** Stand-in for cxy validate's ValidateAnimation (not served): a short sideways shake for a field that failed. */
package cxy.com.validate;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public final class ValidateAnimation {
    private ValidateAnimation() {
    }

    public static Animation horizontalTranslate() {
        Animation a = new TranslateAnimation(0, 10, 0, 0);
        a.setInterpolator(new CycleInterpolator(4));
        a.setDuration(400);
        return a;
    }
}
