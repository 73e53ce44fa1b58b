/*
 * Shows the user's purchase records. initView installs an empty RecordAdapter and then asks the
 * presenter for the history, and responseSuccess replaces the adapter's data with the returned
 * list. The back arrow closes the screen.
 */
package com.fendato.encryption.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.encryption.R;
import com.fendato.encryption.adapter.RecordAdapter;
import com.fendato.encryption.bean.BuyBean;
import com.fendato.encryption.presenter.BuyHistoryPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买记录: the user's paid orders in RecordAdapter rows.
 */
public class BuyHistoryActivity extends BaseActivity<BuyHistoryPresenter> implements BuyHistoryPresenter.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private RecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_history;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        adapter = new RecordAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Requested only after the adapter is attached, since responseSuccess writes straight into
        // it.
        mPresenter.getHistory();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void responseSuccess(List<BuyBean> bean) {
        adapter.setNewData(bean);
    }

    /**
     * An error changes nothing on screen, so the list keeps its empty or previous rows.
     */
    @Override
    public void responseError() {
    }
}
