/** Stand-in for cxy validate's IValidateResult (not served): what Validate.check reports to. */
package cxy.com.validate;

import android.view.animation.Animation;
import android.widget.EditText;

public interface IValidateResult {
    void onValidateSuccess();

    void onValidateError(String msg, EditText editText);

    /** The animation played on the field that failed, or null for none. */
    Animation onValidateErrorAnno();
}
