/** Stand-in for the com.jaydenxiao.common base library (not served): the screens' base activity. */
package com.jaydenxiao.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaydenxiao.common.baseapp.AppManager;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {
    public T mPresenter;
    public Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        mPresenter = TUtil.getT(this);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initPresenter();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    protected void destory() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destory();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
    }
}
