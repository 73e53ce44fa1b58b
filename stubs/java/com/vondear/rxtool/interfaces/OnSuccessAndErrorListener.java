/** Stand-in for RxTool's OnSuccessAndErrorListener (not served): the two outcomes of a task. */
package com.vondear.rxtool.interfaces;

public interface OnSuccessAndErrorListener {
    void onSuccess(String s);

    void onError(String s);
}
