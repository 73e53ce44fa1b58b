/** Stand-in for the com.jaydenxiao.common base library (not served): a presenter's context, view and subscriptions. */
package com.jaydenxiao.common.base;

import android.content.Context;

import com.jaydenxiao.common.baserx.RxManager;

public abstract class BasePresenter<V> {
    public Context mContext;
    public V mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(V view) {
        this.mView = view;
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
