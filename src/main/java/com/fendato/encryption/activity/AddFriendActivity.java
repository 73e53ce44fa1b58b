/*
 * Searches for a single user by the trimmed text of the search box and sends that user a friend
 * request. It also lists incoming requests with agree and refuse actions. Both lists start empty.
 * The search list is replaced by zero or one row on each answer. The request list is loaded when
 * the screen starts and reloaded after each answer. Every action goes through the presenter, which
 * calls back through the View methods below.
 */
package com.fendato.encryption.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.encryption.R;
import com.fendato.encryption.adapter.ApplyFriendAdapter;
import com.fendato.encryption.adapter.SearchFriendAdapter;
import com.fendato.encryption.bean.ApplyFriendBean;
import com.fendato.encryption.bean.FriendListBean;
import com.fendato.encryption.presenter.SearchFriendsPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友: search a user by real name or phone and send a request; answer the incoming requests.
 */
public class AddFriendActivity extends BaseActivity<SearchFriendsPresenter> implements SearchFriendsPresenter.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.rv_apply)
    RecyclerView rvApply;

    private SearchFriendAdapter searchAdapter;
    private ApplyFriendAdapter applyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        searchAdapter = new SearchFriendAdapter(new ArrayList<>());
        // The search row's add action sends a request for that user's id; the presenter confirms
        // through addFirend, which only shows a toast.
        searchAdapter.setAddfriendLitener(id -> mPresenter.addFirend(id));
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(searchAdapter);

        applyAdapter = new ApplyFriendAdapter(new ArrayList<>());
        // Agree and refuse share one presenter call and are told apart by the status code, 1 for
        // agree and 2 for refuse. The row position travels along and comes back in
        // agreeMakeFriend.
        applyAdapter.setAddfriendLitener((id, position) -> mPresenter.agreeMakeFriend(id, 1, position));
        applyAdapter.setRefuseFriendLintener((id, position) -> mPresenter.agreeMakeFriend(id, 2, position));
        rvApply.setLayoutManager(new LinearLayoutManager(this));
        rvApply.setAdapter(applyAdapter);

        mPresenter.getApplyFriends();
    }

    @OnClick({R.id.iv_back, R.id.btn_search})
    public void onViewClicked(View view) {
        // Only two views are wired to this handler, so any id other than the back arrow is the
        // search button.
        if (view.getId() == R.id.iv_back) {
            AppManager.getAppManager().finishActivity(this);
            return;
        }
        // The text is trimmed but not checked, so an empty query still goes to the presenter.
        String text = etSearch.getText().toString().trim();
        mPresenter.findByRealNameOrTelephone(text);
    }

    @Override
    public void responseSearchUser(FriendListBean friend) {
        // A null result shows a toast and empties the list; a found user becomes the only row.
        // Each search therefore replaces the previous result.
        List<FriendListBean> list = new ArrayList<>();
        if (friend != null) {
            list.add(friend);
        } else {
            ToastUitl.showShort("未找到该用户");
        }
        searchAdapter.setNewData(list);
    }

    @Override
    public void addFirend(FriendListBean friend) {
        ToastUitl.showShort("已发送好友申请");
    }

    @Override
    public void getApplyFriends(List<ApplyFriendBean> apply) {
        // A null answer is swapped for an empty list, so the adapter is never handed null.
        applyAdapter.setNewData(apply == null ? new ArrayList<>() : apply);
    }

    @Override
    public void agreeMakeFriend(int position) {
        // The reloaded request carries its new status, so the row reads 已同意 or 已拒绝.
        mPresenter.getApplyFriends();
    }
}
