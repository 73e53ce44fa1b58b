/*
 * Shows the commission_03 records from CommisionLevelPeresenter in a pull-to-refresh list.
 * initPresenter registers this fragment as the presenter's view. initView sets up the list and the
 * refresh layout and asks for data once. Each pull asks again. responseSuccess replaces the rows
 * and responseError leaves them as they are; both end the refresh spinner.
 */
package com.fendato.encryption.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendato.encryption.R;
import com.fendato.encryption.adapter.Comission03Adapter;
import com.fendato.encryption.bean.CommissionRecordBean;
import com.fendato.encryption.presenter.CommisionLevelPeresenter;
import com.jaydenxiao.common.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class ThreeLevelFragment extends BaseFragment<CommisionLevelPeresenter> implements CommisionLevelPeresenter.View, OnRefreshListener {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Comission03Adapter mCommissionAdapter;



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_three_level;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        //禁用加载更多功能
        refreshLayout.setEnableLoadMore(false);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty, and rows arrive only through responseSuccess.
        mCommissionAdapter = new Comission03Adapter(getActivity(), new ArrayList<>());
        recycle.setAdapter(mCommissionAdapter);
        refreshLayout.setOnRefreshListener(this);
        // The first load is requested directly, without waiting for a pull.
        mPresenter.getCommission();
    }

    @Override
    public void responseSuccess(CommissionRecordBean commissionRecordBean) {
        // setNewData replaces the whole list, so a refresh never appends to it.
        mCommissionAdapter.setNewData(commissionRecordBean.getCommission_03());
        refreshLayout.finishRefresh();
    }

    @Override
    public void responseError() {
        // On failure the current rows stay and only the spinner stops.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void destroy() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getCommission();
    }
}
