/** Stand-in for the com.jaydenxiao.common base library (not served): request on io, answer on the main thread. */
package com.jaydenxiao.common.baserx;

import com.jaydenxiao.common.basebean.BaseRespose;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {
    public static <T> Observable.Transformer<T, T> io_main() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Unwraps data from a reply whose code is 0; any other code fails with the server's message. */
    public static <T> Observable.Transformer<BaseRespose<T>, T> handleResult() {
        return observable -> observable.flatMap(respose -> respose.getCode() == 0
                ? Observable.just(respose.getData())
                : Observable.<T>error(new ServerException(respose.getMsg())))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
