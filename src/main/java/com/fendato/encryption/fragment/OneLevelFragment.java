/*
 * Lists commission records in a pull-to-refresh list. initView turns off load-more, installs an
 * empty ComissionAdapter and asks the presenter for commissions, and each pull asks again.
 * responseSuccess replaces the rows with the bean's getCommission_01 list. responseError only ends
 * the refresh, so a failed load keeps the previous rows.
 */
package com.fendato.encryption.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendato.encryption.R;
import com.fendato.encryption.adapter.ComissionAdapter;
import com.fendato.encryption.bean.CommissionRecordBean;
import com.fendato.encryption.presenter.CommisionLevelPeresenter;
import com.jaydenxiao.common.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class OneLevelFragment extends BaseFragment<CommisionLevelPeresenter> implements CommisionLevelPeresenter.View,OnRefreshListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ComissionAdapter mCommissionAdapter;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_one_level;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // Only pull-down refresh is used; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommissionAdapter = new ComissionAdapter(getActivity(),new ArrayList<>());
        recycle.setAdapter(mCommissionAdapter);
        refreshLayout.setOnRefreshListener(this);
        mPresenter.getCommission();
    }

    @Override
    protected void destroy() {

    }

    @Override
    public void responseSuccess(CommissionRecordBean bean) {
        mCommissionAdapter.setNewData(bean.getCommission_01());
        // finishRefresh is called on both success and error, so either reply ends the refresh
        // animation.
        refreshLayout.finishRefresh();
    }

    @Override
    public void responseError() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refreshLayout parameter shadows the field; the reply comes back in responseSuccess
        // or responseError.
        mPresenter.getCommission();
    }
}
