/*
 * Shows withdrawal records in a pull-to-refresh list. The presenter is handed this view, and each
 * load calls getCommission. The presenter reports back through responseSuccess or responseError,
 * and both of them stop the refresh spinner.
 */
package com.fendato.encryption.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendato.encryption.R;
import com.fendato.encryption.adapter.WithdrawAdapter;
import com.fendato.encryption.bean.WithDrawBean;
import com.fendato.encryption.presenter.WithdrwaPresenter;
import com.jaydenxiao.common.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxRecyclerViewDividerTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalsRecordFragment extends BaseFragment<WithdrwaPresenter> implements WithdrwaPresenter.View {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private WithdrawAdapter mWithdrawAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_withdrawals_record;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.addItemDecoration(new RxRecyclerViewDividerTool(0));
        mWithdrawAdapter = new WithdrawAdapter(new ArrayList<>());
        // The spinner starts before the adapter and the listener are set. The first load comes
        // from the direct getCommission call below, and later pulls go through the listener.
        refreshLayout.autoRefresh();
        recycle.setAdapter(mWithdrawAdapter);
        refreshLayout.setOnRefreshListener((r) -> {
            mPresenter.getCommission();
        });
        mPresenter.getCommission();
    }

    @Override
    public void responseSuccess(List<WithDrawBean> withDrawBeans) {
        // An empty result still replaces the adapter data, so earlier rows are cleared while the
        // toast says there are no records.
        if (withDrawBeans.size() == 0){
            RxToast.showToastShort("暂无提现记录");
        }
        mWithdrawAdapter.setNewData(withDrawBeans);
        refreshLayout.finishRefresh();
    }

    @Override
    protected void destroy() {

    }

    @Override
    public void responseError() {
        // On failure only the spinner stops; rows from the last successful load stay on screen.
        refreshLayout.finishRefresh();
    }
}
