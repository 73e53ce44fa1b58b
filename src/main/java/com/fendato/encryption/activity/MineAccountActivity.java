/*
 * Shows the commission balance and five pages of commission and withdrawal lists, and opens the
 * withdrawal screen. initView sets up the pager, with the fragments paired by position with the
 * account_tabs titles. onResume asks the presenter for user info each time the screen shows, and
 * responseSuccess prints the money field. The back arrow closes the screen.
 */
package com.fendato.encryption.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.encryption.R;
import com.fendato.encryption.adapter.AccountFragmentAdapter;
import com.fendato.encryption.bean.UserInfoBean;
import com.fendato.encryption.fragment.CommissionDetailsFragment;
import com.fendato.encryption.fragment.OneLevelFragment;
import com.fendato.encryption.fragment.ThreeLevelFragment;
import com.fendato.encryption.fragment.TwoLevelFragment;
import com.fendato.encryption.fragment.WithdrawalsRecordFragment;
import com.fendato.encryption.presenter.MineFragmentPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;

import java.util.Arrays;
import java.util.List;

/**
 * 佣金账户: the balance, the commission lists and withdrawal records as pages, and the way to withdraw.
 */
public class MineAccountActivity extends BaseActivity<MineFragmentPresenter> implements MineFragmentPresenter.View {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_account;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Pages and titles are passed side by side, so entry i of each list must describe the same
        // page.
        List<Fragment> fragments = Arrays.asList(new OneLevelFragment(), new TwoLevelFragment(),
                new ThreeLevelFragment(), new CommissionDetailsFragment(), new WithdrawalsRecordFragment());
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.account_tabs));
        viewPager.setAdapter(new AccountFragmentAdapter(getSupportFragmentManager(), fragments, titles));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded each time the screen shows (the presenter fills CommonBean), so the balance
        // follows a withdrawal.
        mPresenter.getUserInfo();
    }

    @Override
    public void responseSuccess(UserInfoBean bean) {
        // Printed with String.valueOf, with no formatting of its own.
        tvMoney.setText(String.valueOf(bean.getMoney()));
    }

    @Override
    public void responseFenxiao(String info) {
    }

    @OnClick({R.id.iv_back, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        // Any view other than the withdraw button is the back arrow.
        if (view.getId() == R.id.btn_withdraw) {
            startActivity(WithdrawActivity.class);
        } else {
            AppManager.getAppManager().finishActivity(this);
        }
    }
}
