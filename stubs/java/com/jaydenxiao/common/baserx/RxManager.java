/** Stand-in for the com.jaydenxiao.common base library (not served): keeps a presenter's subscriptions until it ends. */
package com.jaydenxiao.common.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxManager {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void clear() {
        subscriptions.clear();
    }
}
