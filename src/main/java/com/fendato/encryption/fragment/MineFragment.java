/*
 * Profile screen that asks the presenter for getUserInfo, getOneKey and getFenxiao. It shows name,
 * avatar and invite code from the user info reply, and shows or hides the account row by the
 * status string passed to responseFenxiao. User info is requested in initView, on pull-to-refresh
 * and on each EcEvent, and the status on every onResume and on refresh. responseSuccess also puts
 * the user into the RongIM cache, stores money and invite code in the shared CommonBean, and keeps
 * avatar and name for the settings screen. Each row tap opens its own screen; the service row
 * first asks for the call permission.
 */
package com.fendato.encryption.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fendato.encryption.R;
import com.fendato.encryption.activity.AboutActivity;
import com.fendato.encryption.activity.MineAccountActivity;
import com.fendato.encryption.activity.MyEncryFileActivity;
import com.fendato.encryption.activity.SettingActivity;
import com.fendato.encryption.activity.VipLevelActivity;
import com.fendato.encryption.bean.CommonBean;
import com.fendato.encryption.bean.UserInfoBean;
import com.fendato.encryption.presenter.MineFragmentPresenter;
import com.fendato.encryption.utils.EcEvent;
import com.jaydenxiao.common.base.BaseFragment;
import com.permissionx.guolindev.PermissionX;
import com.vondear.rxtool.view.RxToast;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MineFragmentPresenter> implements MineFragmentPresenter.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.stv_account)
    SuperTextView stvAccount;
    @BindView(R.id.stv_vip)
    SuperTextView stvVip;
    @BindView(R.id.stv_encrypt)
    SuperTextView stvEncrypt;
    @BindView(R.id.stv_about)
    SuperTextView stvAbout;
    @BindView(R.id.stv_service)
    SuperTextView stvService;
    @BindView(R.id.stv_setting)
    SuperTextView stvSetting;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // Initial requests; the user info reply arrives in responseSuccess.
        mPresenter.getUserInfo();
        mPresenter.getOneKey();
        swipe_refresh_layout.setOnRefreshListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the account row follows the latest status even
        // without a pull.
        mPresenter.getFenxiao();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers on create so that EcEvent posts reach onEvent; the check prevents a second
        // registration, and destroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    protected void destroy() {
        // Unregisters only if registered, so a repeated destroy does not call unregister again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true) // 在ui线程执行
    public void onEvent(EcEvent event) {
        // Any EcEvent, whatever it carries, only triggers a fresh user info request.
        mPresenter.getUserInfo();
    }

    /**
     * Filled by responseSuccess and passed to the settings screen; both stay null if a tap comes
     * before the first reply.
     */
    private String avatar;
    private String name;

    @OnClick({R.id.lin_header, R.id.stv_account, R.id.stv_encrypt, R.id.stv_setting, R.id.stv_about, R.id.stv_service, R.id.stv_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The header and the settings row share one case and open the same settings screen
            // with the cached avatar and name.
            case R.id.lin_header:
            case R.id.stv_setting:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("avatar", avatar);
                intent.putExtra("name", name);
                startActivity(intent);
                break;
            case R.id.stv_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.stv_service:
                // The call is placed only when CALL_PHONE is granted, using the number stored in
                // CommonBean; a refusal shows a toast instead.
                PermissionX.init(getActivity())
                        .permissions(Manifest.permission.CALL_PHONE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                // 创建一个电话拨号的Intent
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                // 设置要拨打的电话号码
                                callIntent.setData(Uri.parse("tel:" + CommonBean.getInstance().getPhone()));
                                // 启动拨打电话的活动
                                startActivity(callIntent);
                            } else {
                                // 用户拒绝了拨打电话的权限
                                RxToast.showToast("你拒绝了拨打电话的权限");
                            }
                        });
                break;
            case R.id.stv_vip:
                startActivity(VipLevelActivity.class);
                break;
            case R.id.stv_encrypt:
                startActivity(MyEncryFileActivity.class);
                break;
            case R.id.stv_account:
                startActivity(MineAccountActivity.class);
                break;


        }
    }

    @Override
    public void responseSuccess(UserInfoBean bean) {
        // Stops the spinner only when a pull started it.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
        // 在这里构建用户数据
        UserInfo userInfo = new UserInfo(bean.getUniqueId() + "", bean.getRealName(), Uri.parse(bean.getAvter()));
        // 将用户数据设置到融云SDK
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        // The logo is shown while the avatar loads and if loading fails; corners are rounded with
        // a radius of 5 pixels.
        Glide.with(getActivity()).load(bean.getAvter()).error(R.mipmap.ic_logo).placeholder(R.mipmap.ic_logo).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(ivUserIcon);
        tvName.setText(bean.getRealName());
        tvCode.setText("邀请码：" + bean.getSelfInviteCode());
        avatar = bean.getAvter();
        name = bean.getRealName();
        // Money and invite code are stored in the shared CommonBean singleton.
        CommonBean.getInstance().setMoney(bean.getMoney() );
        CommonBean.getInstance().setCode(bean.getSelfInviteCode() );
    }

    @Override
    public void responseFenxiao(String status) {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
        // Only "0" hides and "1" shows the account row; any other status leaves its visibility
        // unchanged, and a null status would throw in this String switch.
        switch (status) {
            case "0":
                //未处于分销商
                stvAccount.setVisibility(View.GONE);

                break;
            case "1":

                //处于分销商
                stvAccount.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh repeats all three requests; responseSuccess and responseFenxiao each stop the
        // spinner, so it can stop before the other reply arrives.
        mPresenter.getFenxiao();
        mPresenter.getUserInfo();
        mPresenter.getOneKey();
    }
}
