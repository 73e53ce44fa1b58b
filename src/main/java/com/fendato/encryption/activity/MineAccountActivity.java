package com.fendato.encryption.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.encryption.R;
import com.fendato.encryption.adapter.AccountFragmentAdapter;
import com.fendato.encryption.bean.CommonBean;
import com.fendato.encryption.fragment.CommissionDetailsFragment;
import com.fendato.encryption.fragment.OneLevelFragment;
import com.fendato.encryption.fragment.ThreeLevelFragment;
import com.fendato.encryption.fragment.TwoLevelFragment;
import com.fendato.encryption.fragment.WithdrawalsRecordFragment;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;

import java.util.Arrays;
import java.util.List;

/**
 * 佣金账户: the balance, the commission lists and withdrawal records as pages, and the way to withdraw.
 */
public class MineAccountActivity extends BaseActivity {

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
    }

    @Override
    public void initView() {
        List<Fragment> fragments = Arrays.asList(new OneLevelFragment(), new TwoLevelFragment(),
                new ThreeLevelFragment(), new CommissionDetailsFragment(), new WithdrawalsRecordFragment());
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.account_tabs));
        viewPager.setAdapter(new AccountFragmentAdapter(getSupportFragmentManager(), fragments, titles));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read each time the screen shows, so the balance follows the latest user info.
        tvMoney.setText(String.valueOf(CommonBean.getInstance().getMoney()));
    }

    @OnClick({R.id.iv_back, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_withdraw) {
            startActivity(WithdrawActivity.class);
        } else {
            AppManager.getAppManager().finishActivity(this);
        }
    }
}
