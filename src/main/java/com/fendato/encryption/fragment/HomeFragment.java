/*
 * A home tab with one action: tapping tv_add opens AddFriendActivity. It runs no presenter and no
 * setup, and its destroy hook does nothing.
 */
package com.fendato.encryption.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.encryption.R;
import com.fendato.encryption.activity.AddFriendActivity;
import com.jaydenxiao.common.base.BaseFragment;

/**
 * 首页: a welcome text and the add-friend button. No presenter.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.tv_add)
    TextView tvAdd;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    /**
     * Left empty because this fragment uses no presenter.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void destroy() {
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        startActivity(AddFriendActivity.class);
    }
}
