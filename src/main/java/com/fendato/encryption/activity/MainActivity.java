/*
 * Switches among three tabs that share one container. initView adds the first and third fragments
 * at once, and the second is built the first time it is selected. select shows the chosen
 * fragment, hides any others that exist and recolours the tab labels. It commits immediately, so
 * the fragments match the labels when it returns.
 */
package com.fendato.encryption.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindViews;
import butterknife.OnClick;

import com.fendato.encryption.R;
import com.fendato.encryption.fragment.FriendFragment;
import com.fendato.encryption.fragment.HomeFragment;
import com.fendato.encryption.fragment.MineFragment;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * Main screen: three tabs (首页, 好友, 我的) shown and hidden in one container. No presenter.
 */
public class MainActivity extends BaseActivity {
    @BindViews({R.id.tv_home, R.id.tv_friend, R.id.tv_mine})
    TextView[] tabs;

    /**
     * Indexed like tabs: 0 is home, 1 is friends and 2 is mine. Slot 1 stays null until that tab
     * is first chosen.
     */
    private final Fragment[] fragments = new Fragment[3];

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        fragments[0] = new HomeFragment();
        fragments[2] = new MineFragment();
        ft.add(R.id.fl_content, fragments[0], "tab0").add(R.id.fl_content, fragments[2], "tab2");
        ft.commitNow();
        select(0);
    }

    @OnClick({R.id.tv_home, R.id.tv_friend, R.id.tv_mine})
    public void onViewClicked(View view) {
        // Any id other than home or friend maps to 2.
        select(view.getId() == R.id.tv_home ? 0 : view.getId() == R.id.tv_friend ? 1 : 2);
    }

    private void select(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // FriendFragment reads the new-request count once when built: it is built when first shown,
        // after MineFragment's profile answer has filled CommonBean.
        if (fragments[index] == null) {
            fragments[index] = new FriendFragment();
            ft.add(R.id.fl_content, fragments[index], "tab" + index);
        }
        for (int i = 0; i < 3; i++) {
            if (i == index) {
                ft.show(fragments[i]);
            } else if (fragments[i] != null) {
                ft.hide(fragments[i]);
            }
            // Labels are recoloured on every call, whether or not a fragment was just built.
            tabs[i].setTextColor(i == index ? Color.parseColor("#1E88E5") : Color.GRAY);
        }
        ft.commitNow();
    }
}
