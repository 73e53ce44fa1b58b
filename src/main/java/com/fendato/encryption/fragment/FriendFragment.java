/*
 * Shows the user's friends in a list with a letter index bar and floating section headers, and
 * lets the user open a private chat or delete a friend. initView builds the adapter, decoration
 * and index bar, then asks the presenter for friends. The presenter answers through getFriends,
 * which hands one list to the adapter, the index bar and the decoration. Pull-to-refresh and a
 * successful delete both call the presenter's getFriends again, so the list is reloaded rather
 * than edited in place. Tapping the tv_new label clears its badge and opens the add-friend screen.
 */
package com.fendato.encryption.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.fendato.encryption.R;
import com.fendato.encryption.activity.AddFriendActivity;
import com.fendato.encryption.adapter.FriendAdapter;
import com.fendato.encryption.bean.ApplyFriendBean;
import com.fendato.encryption.bean.CommonBean;
import com.fendato.encryption.presenter.FriendsPresenter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class FriendFragment extends BaseFragment<FriendsPresenter> implements FriendsPresenter.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Kept so getFriends can pass each new list to the header decoration; it is created in
     * initView with an empty list.
     */
    private SuspensionDecoration mDecoration;
    /**
     * Badge on tvNew: its count comes from CommonBean at setup and is set to zero when tvNew is
     * tapped.
     */
    Badge badge;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_friend;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }
    /**
     * The tap, long-press and user info lookups all read this adapter's getData(), so they see
     * whatever list getFriends last set.
     */
    FriendAdapter friendAdapter;
    @Override
    protected void initView() {
        // The starting count is read once from the shared CommonBean, and the badge is shifted 30
        // horizontally and 0 vertically.
        badge = new QBadgeView(getContext()).bindTarget(tvNew).setBadgeNumber(CommonBean.getInstance().getFriends()).setGravityOffset(30,0,true);

        swipeRefresh.setOnRefreshListener(this);

        // Starts empty; rows arrive later through setNewData in getFriends.
        friendAdapter = new FriendAdapter(new ArrayList<>());

        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The provider is set again on each tap and answers with the name and avatar of
                // the friend whose id is asked for.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        // Linear scan over the loaded friends; each id is turned into a string
                        // with + "" so it can be compared with the string id the chat SDK asks
                        // for.
                        for (ApplyFriendBean friend : friendAdapter.getData()) {
                            if (userId.equals(friend.getToUserId() + "")) {
                                return new UserInfo(friend.getToUserId()+"", friend.getToRealName(), Uri.parse(friend.getToAvter()));
                            }
                        }
                        // An id that is not among the loaded friends gets no name or avatar.
                        return null;
                    }
                }, true);

                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE; // 会话类型，这里选择私聊
                // Id and title come from the adapter row at the tapped position, with the same
                // string conversion the provider uses, so the ids match.
                String targetId = friendAdapter.getData().get(position).getToUserId()+""; // 对方的用户ID，通常是字符串类型
                String title = friendAdapter.getData().get(position).getToRealName(); // 对方的昵称，用于在聊天界面显示
                RongIM.getInstance().startConversation(getContext(), conversationType, targetId, title, null);
            }
        });
        friendAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup has a single option, so index 0 is the only choice that triggers a
                // delete.
                String[] options = new String[]{"删除好友"};
                OptionsPopupDialog.newInstance(view.getContext(), options)
                        .setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                            @Override
                            public void onOptionsItemClicked(int which) {
                                if (which == 0){
                                    // The friend is read at the position from the long press; the
                                    // presenter's reply comes back through deleteFriend.
                                    mPresenter.deleteFriend(friendAdapter.getData().get(position).getToUserId()+"");
                                }

                            }
                        }).show();
                // Returning true consumes the long press so it is not also handled as a tap.
                return true;
            }
        });
        // The decoration starts with an empty list and gets its data in getFriends.
        recycleView.addItemDecoration(mDecoration = new SuspensionDecoration(getContext(), new ArrayList<>()));
        // The index bar shows the touched letter in tvSideBarHint and moves the list through its
        // LinearLayoutManager; the cast holds because that manager is set above.
        indexBar.setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager((LinearLayoutManager) recycleView.getLayoutManager());//设置右边触摸监听

        // First load; the result arrives in getFriends.
        mPresenter.getFriends();
    }

    @Override
    protected void destroy() {

    }

    @OnClick(R.id.tv_new)
    public void onViewClicked() {
        badge.bindTarget(tvNew).setBadgeNumber(0).setGravityOffset(30,0,true);
        startActivity(new Intent(getContext(), AddFriendActivity.class));
    }

    @Override
    public void getFriends(List<ApplyFriendBean> list) {
        // unbind in the view binding sets swipeRefresh to null, hence the check; the spinner is
        // stopped only when a pull started it.
        if (swipeRefresh != null){
            if (swipeRefresh.isRefreshing()){
                swipeRefresh.setRefreshing(false);
            }
        }
        // The adapter, index bar and decoration get the same list so section letters and rows stay
        // aligned.
        friendAdapter.setNewData(list);
        //数据处理好后，给IndexBar设置数据源
        indexBar.setmSourceDatas(list)
                .invalidate();
        mDecoration.setmDatas(list);
    }

    @Override
    public void deleteFriend() {
        ToastUitl.showShort("删除成功");
        // After a delete, the whole list is fetched again instead of removing the row locally.
        mPresenter.getFriends();
    }

    @Override
    public void onRefresh() {
        // Uses the same path as the first load; getFriends stops the spinner.
        mPresenter.getFriends();
    }
}
