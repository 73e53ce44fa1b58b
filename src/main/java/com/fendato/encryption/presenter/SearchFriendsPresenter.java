/*
 * Searches users, sends a friend request, loads pending friend applications and answers one of
 * them. Each method sends its own request and adds its own subscription to mRxManage, and all four
 * return their result to the view. All four ignore errors, with no toast and no view call.
 */
package com.fendato.encryption.presenter;

import com.fendato.encryption.bean.ApplyFriendBean;
import com.fendato.encryption.bean.FriendListBean;
import com.fendato.encryption.http.NetBiz;
import com.fendato.encryption.utils.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.basebean.BaseRespose;

import java.util.List;

public class SearchFriendsPresenter extends BasePresenter<SearchFriendsPresenter.View> {


    /**
     * phoneCode is sent unchanged as the single search term.
     */
    public void findByRealNameOrTelephone(String phoneCode) {
        mRxManage.add(new NetBiz().findByRealNameOrTelephone(phoneCode).subscribe(new RxSubscriber<FriendListBean>(mContext) {

            @Override
            protected void _onNext(FriendListBean Friend) {
                mView.responseSearchUser(Friend);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }

    public void addFirend(String id) {
        mRxManage.add(new NetBiz().addFirend(id).subscribe(new RxSubscriber<FriendListBean>(mContext) {
            @Override
            protected void _onNext(FriendListBean Friend) {
                // The answer to a friend request arrives as a FriendListBean, the same type as a
                // search result.
                mView.addFirend(Friend);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }

    public void getApplyFriends() {
        mRxManage.add(new NetBiz().getApplyFriends().subscribe(new RxSubscriber<List<ApplyFriendBean>>(mContext) {
            @Override
            protected void _onNext(List<ApplyFriendBean> bean) {
                mView.getApplyFriends(bean);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }

    /**
     * stauts is sent to the server. position never leaves this class: on success it is only echoed
     * back, so the view can update that row. For example, agreeMakeFriend("7", 1, 3) leads to
     * mView.agreeMakeFriend(3).
     */
    public void agreeMakeFriend(String id, int stauts, int position) {
        mRxManage.add(new NetBiz().agreeMakeFriend(id, stauts).subscribe(new RxSubscriber<BaseRespose>(mContext) {
            @Override
            protected void _onNext(BaseRespose respose) {
                mView.agreeMakeFriend(position);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }


    public interface View {
        void responseSearchUser(FriendListBean friend);

        void addFirend(FriendListBean friend);

        void getApplyFriends(List<ApplyFriendBean> apply);

        void agreeMakeFriend(int position);
    }
}
