/*
 * Loads the friend list and deletes a friend by id. Each method sends its own request and adds its
 * own subscription to mRxManage, so the two calls don't depend on each other. Neither reports
 * failures: an error produces no toast and no view call.
 */
package com.fendato.encryption.presenter;

import com.fendato.encryption.bean.ApplyFriendBean;
import com.fendato.encryption.http.NetBiz;
import com.fendato.encryption.utils.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.basebean.BaseRespose;

import java.util.List;

public class FriendsPresenter extends BasePresenter<FriendsPresenter.View> {

    public void getFriends(){
        mRxManage.add(new NetBiz().getFriends().subscribe(new RxSubscriber<List<ApplyFriendBean>>(mContext) {
            @Override
            protected void _onNext(List<ApplyFriendBean> bean) {
                mView.getFriends(bean);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }


    public void deleteFriend(String id){
        mRxManage.add(new NetBiz().deleteFriend(id).subscribe(new RxSubscriber<BaseRespose>(mContext) {
            @Override
            protected void _onNext(BaseRespose respose) {
                // The callback carries no id or data, so the view must itself know which entry was
                // removed and whether to reload the list, for example with getFriends.
                mView.deleteFriend();
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }



    public interface View {
        void getFriends(List<ApplyFriendBean> bean);
        void deleteFriend();
    }
}
