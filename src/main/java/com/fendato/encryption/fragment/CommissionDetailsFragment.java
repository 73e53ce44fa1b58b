/*
 * Shows the commission list from CommissionPresenter in a RecyclerView with pull-to-refresh.
 * initPresenter registers this fragment as the presenter's view. initView sets up an empty
 * CommissionAdapter and requests data. The presenter answers through responseSuccess or
 * responseError, and both end the refresh indicator.
 */
package com.fendato.encryption.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendato.encryption.R;
import com.fendato.encryption.adapter.CommissionAdapter;
import com.fendato.encryption.bean.CommissionBean;
import com.fendato.encryption.presenter.CommissionPresenter;
import com.jaydenxiao.common.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class CommissionDetailsFragment extends BaseFragment<CommissionPresenter> implements CommissionPresenter.View {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CommissionAdapter mCommissionAdapter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommissionAdapter = new CommissionAdapter(getActivity(), new ArrayList<>());
        recycle.setAdapter(mCommissionAdapter);
        // Data is requested directly and the refresh animation started; each later pull calls
        // getCommission again.
        mPresenter.getCommission();
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getCommission();
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_commission_details;
    }

    @Override
    public void responseSuccess(List<CommissionBean> list) {
        // An empty result still replaces the adapter data, clearing old rows, after a toast saying
        // there is no commission data.
        if (list.size()==0){
            RxToast.showToastShort("暂无佣金数据");
        }
        mCommissionAdapter.setNewData(list);
        refreshLayout.finishRefresh();
    }

    @Override
    public void responseError() {
        refreshLayout.finishRefresh();
    }

    @Override
    protected void destroy() {

    }
}
