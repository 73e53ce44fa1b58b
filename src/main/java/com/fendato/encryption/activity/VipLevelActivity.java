/*
 * Shows the user's membership status and five purchasable plans, keeps at most one plan selected,
 * and starts a WeChat or Alipay payment for it. initView asks the presenter for the plans, and
 * responseSuccess(List) stores them in mMealBeans and fills in the prices. The checkbox listeners
 * copy the chosen plan's id (and, for the top three plans, a type) into fields that onViewClicked
 * hands to the presenter's wxPay or aliPay. The presenter answers through responseWxSuccess or
 * responseAliSuccess, which pass the order to each payment SDK. Status text is refreshed from the
 * CommonBean singleton on every resume, after an Alipay success and on each EcEvent.
 */
package com.fendato.encryption.activity;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.encryption.R;
import com.fendato.encryption.bean.CommonBean;
import com.fendato.encryption.bean.MealBean;
import com.fendato.encryption.bean.UserInfoBean;
import com.fendato.encryption.presenter.VipPresenter;
import com.fendato.encryption.ui.MYRadioButton;
import com.fendato.encryption.utils.AliPayTool;
import com.fendato.encryption.utils.DialogManager;
import com.fendato.encryption.utils.EcEvent;
import com.google.gson.internal.LinkedTreeMap;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.interfaces.OnSuccessAndErrorListener;
import com.vondear.rxtool.view.RxToast;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipLevelActivity extends BaseActivity<VipPresenter> implements VipPresenter.View {
    /**
     * WeChat API handle created and registered in initView; payHandler's background thread uses it
     * to send the payment request.
     */
    private IWXAPI api;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.cb_copper)
    CheckBox cbCopper;
    @BindView(R.id.tv_copper_money)
    TextView tvCopperMoney;
    @BindView(R.id.rb_copper_img)
    MYRadioButton rbCopperImg;
    @BindView(R.id.rb_copper_video)
    MYRadioButton rbCopperVideo;
    @BindView(R.id.rb_copper_music)
    MYRadioButton rbCopperMusic;
    @BindView(R.id.rb_copper_file)
    MYRadioButton rbCopperFile;
    @BindView(R.id.ly_copper)
    LinearLayout lyCopper;
    @BindView(R.id.rb_silver_img)
    MYRadioButton rbSilverImg;
    @BindView(R.id.rb_silver_video)
    MYRadioButton rbSilverVideo;
    @BindView(R.id.rb_silver_music)
    MYRadioButton rbSilverMusic;
    @BindView(R.id.rb_silver_file)
    MYRadioButton rbSilverFile;
    @BindView(R.id.ly_silver)
    LinearLayout lySilver;
    @BindView(R.id.ly_gold)
    RelativeLayout lyGold;
    @BindView(R.id.ly_white_gold)
    LinearLayout lyWhiteGold;
    @BindView(R.id.ly_purple)
    LinearLayout lyPurple;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_buy_history)
    TextView tvBuyHistory;
    @BindView(R.id.btn_wechat)
    LinearLayout btnWechat;
    @BindView(R.id.btn_alipay)
    LinearLayout btnAlipay;
    @BindView(R.id.ly_item)
    LinearLayout lyItem;
    @BindView(R.id.tv_saliver_money)
    TextView tvSaliverMoney;
    @BindView(R.id.tv_gold_money)
    TextView tvGoldMoney;
    @BindView(R.id.tv_white_gold_money)
    TextView tvWhiteGoldMoney;
    @BindView(R.id.tv_purple_money)
    TextView tvPurpleMoney;
    @BindView(R.id.cb_saliver)
    CheckBox cbSaliver;
    @BindView(R.id.cb_gold)
    CheckBox cbGold;
    @BindView(R.id.cb_white_gold)
    CheckBox cbWhiteGold;
    @BindView(R.id.cb_purple)
    CheckBox cbPurple;

    /**
     * Plans in server order: index 0 copper, 1 silver, 2 gold, 3 white gold, 4 purple. The
     * checkbox listeners and the price labels rely on this order.
     */
    private List<MealBean> mMealBeans = new ArrayList<>();
    /**
     * Passed to wxPay and aliPay with the id. It is -1 when nothing is chosen or for copper and
     * silver, and 4 for gold, white gold and purple.
     */
    private  int type=-1;
    /**
     * Unique id of the selected plan, or -1 when no checkbox is checked. Both payment buttons
     * refuse to start while it is -1.
     */
    private  long id=-1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_level;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the user's status each time the screen comes to the front, including when
        // control returns from a payment app. The result arrives in responseSuccess(UserInfoBean).
        mPresenter.getUserInfo();
    }



    @Override
    public void initView() {
        // The check keeps a second initView call from registering the activity twice. Sticky
        // registration also delivers an EcEvent that was posted before this screen opened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
        // The plans load asynchronously, and the checkbox listeners below index mMealBeans. A
        // plan's entry must be present before its box is checked.
        mPresenter.getMeal();
        // The API must be created and the app registered before payHandler calls sendReq on it.
        api = WXAPIFactory.createWXAPI(this,"WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // Vip flag 1 shows the level followed by "会员" (member); any other value shows "普通用户"
        // (regular user).
        if (CommonBean.getInstance().getVip()==1){
            tvStatus.setText(CommonBean.getInstance().getLevel()+"会员");
        }else {
            tvStatus.setText("普通用户");

        }
        tvDate.setText("到期日期："+CommonBean.getInstance().getEndTime());
        cbCopper.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking the other boxes first fires their else branches, which reset id and type
            // to -1. Setting id afterwards keeps this box's value. For example, switching from
            // gold to copper leaves id at copper's id and type at -1.
            if (isChecked){
                cbSaliver.setChecked(false);
                cbGold.setChecked(false);
                cbWhiteGold.setChecked(false);
                cbPurple.setChecked(false);
                lyCopper.setBackgroundResource(R.drawable.vip_card_green_bg);
                id=mMealBeans.get(0).getUniqueId();
            }else {
                // Unchecking the selected box clears the selection, so the pay buttons show the
                // "choose a type" toast again.
                lyCopper.setBackgroundResource(R.drawable.vip_card_gray_bg);
                id=-1;
                type=-1;
            }
        });
        cbSaliver.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                cbCopper.setChecked(false);
                cbGold.setChecked(false);
                cbWhiteGold.setChecked(false);
                cbPurple.setChecked(false);
                lySilver.setBackgroundResource(R.drawable.vip_card_green_bg);
                id=mMealBeans.get(1).getUniqueId();
            }else {
                lySilver.setBackgroundResource(R.drawable.vip_card_gray_bg);
                id=-1;
                type=-1;
            }
        });
        cbGold.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                cbSaliver.setChecked(false);
                cbCopper.setChecked(false);
                cbWhiteGold.setChecked(false);
                cbPurple.setChecked(false);
                lyGold.setBackgroundResource(R.drawable.vip_card_green_bg);
                id=mMealBeans.get(2).getUniqueId();
                // Gold, white gold and purple set type 4 after the reset from unchecking the
                // others. Copper and silver leave it at -1.
                type = 4 ;
            }else {
                lyGold.setBackgroundResource(R.drawable.vip_card_gray_bg);
                id=-1;
                type=-1;
            }
        });
        cbWhiteGold.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                cbSaliver.setChecked(false);
                cbCopper.setChecked(false);
                cbPurple.setChecked(false);
                cbGold.setChecked(false);
                lyWhiteGold.setBackgroundResource(R.drawable.vip_card_green_bg);
                id=mMealBeans.get(3).getUniqueId();
                type = 4 ;
            }else {
                lyWhiteGold.setBackgroundResource(R.drawable.vip_card_gray_bg);
                id=-1;
                type=-1;
            }
        });
        cbPurple.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                cbSaliver.setChecked(false);
                cbCopper.setChecked(false);
                cbWhiteGold.setChecked(false);
                cbGold.setChecked(false);
                lyPurple.setBackgroundResource(R.drawable.vip_card_green_bg);
                id=mMealBeans.get(4).getUniqueId();
                type = 4 ;
            }else {
                lyPurple.setBackgroundResource(R.drawable.vip_card_gray_bg);
                id=-1;
                type=-1;
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_buy_history, R.id.btn_wechat, R.id.btn_alipay})
    public void onViewClicked(View view) {
        // The loading dialog opened for either payment is closed later by the matching success or
        // error callback.
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.tv_buy_history:
                startActivity(BuyHistoryActivity.class);
                break;
            case R.id.btn_wechat:
                // With no plan selected, a toast asks the user to choose a membership type, and no
                // loading dialog or request is started.
                if (id==-1){
                    RxToast.showToast("请选择会员类型");
                    return;
                }
                DialogManager.newInstance().showLoading(this, "正在加载");
                mPresenter.wxPay(id,type);
                break;
            case R.id.btn_alipay:
                if (id==-1){
                    RxToast.showToast("请选择会员类型");
                    return;
                }
               DialogManager.newInstance().showLoading(this, "正在加载");
                mPresenter.aliPay(id,type);
                break;
        }
    }

    @Override
    protected void destory() {
        // Detaches the activity from the event bus when the base class tears it down, so a later
        // EcEvent cannot call into a finished screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void responseSuccess(List<MealBean> mealBeans) {
        // Prices are shown only when exactly five plans arrive, since each of the five cards reads
        // a fixed index. Any other count leaves lyItem untouched and mMealBeans unchanged.
        if (mealBeans.size()>0 && mealBeans.size()==5){
           // The list is appended to, not replaced, so indexes 0 to 4 match the response only
           // while this is the first batch stored.
           mMealBeans.addAll(mealBeans);
            lyItem.setVisibility(View.VISIBLE);
           tvCopperMoney.setText(String.valueOf(mealBeans.get(0).getMoney()));
           tvSaliverMoney.setText(String.valueOf(mealBeans.get(1).getMoney()));
           tvGoldMoney.setText(String.valueOf(mealBeans.get(2).getMoney()));
           tvWhiteGoldMoney.setText(String.valueOf(mealBeans.get(3).getMoney()));
           tvPurpleMoney.setText(String.valueOf(mealBeans.get(4).getMoney()));

       }
    }

    @Override
    public void responseWxSuccess(LinkedTreeMap<String, String> map) {
        // The dialog is closed before the WeChat app is launched, because its result is not
        // reported back through this activity.
        DialogManager.newInstance().dismissLoading();
        toPay(map);
    }

    /**
     * Reads the signed order fields by the key names WeChat's payment API uses. A missing key
     * becomes null in the request.
     */
    private void toPay(LinkedTreeMap<String, String> linkedTreeMap) {
        String appid = linkedTreeMap.get("appid");
        String partnerId = linkedTreeMap.get("partnerid");
        String prepay_id = linkedTreeMap.get("prepayid");
        String nonce_str = linkedTreeMap.get("noncestr");
        String timestamp = linkedTreeMap.get("timestamp");
        String packageValue = linkedTreeMap.get("package");
        String sign = linkedTreeMap.get("sign");
        payHandler(appid, partnerId, prepay_id, nonce_str, timestamp, packageValue, sign);
    }

    @Override
    public void responseAliSuccess(String alios) {
        // The order string goes to AliPayTool, which reports back through the listener. The dialog
        // opened in onViewClicked is closed there.
        AliPayTool.aliPay(this, alios, new OnSuccessAndErrorListener() {
            @Override
            public void onSuccess(String s) {
                Log.e("ali",s);
                DialogManager.newInstance().dismissLoading();
                // Reloads the user info after a successful payment so the status and expiry date
                // show the new membership.
                mPresenter.getUserInfo();
            }

            @Override
            public void onError(String s) {
                Log.e("ali",s);
                DialogManager.newInstance().dismissLoading();
            }
        });
    }

    @Override
    public void responseSuccess(UserInfoBean userInfoBean) {
        // Reads from the CommonBean singleton rather than the bean passed in. This relies on the
        // presenter having updated the singleton before calling back.
        if (CommonBean.getInstance().getVip()==1){
            tvStatus.setText(CommonBean.getInstance().getLevel()+"会员");
        }else {
            tvStatus.setText("普通用户");

        }
        // Prefixes the expiry date with "到期日期：" (expiry date).
        tvDate.setText("到期日期："+CommonBean.getInstance().getEndTime());
    }

    @Override
    public void responseError() {
    }

    @Override
    public void responseWxError() {
        DialogManager.newInstance().dismissLoading();
    }

    @Override
    public void responseAliError() {
        DialogManager.newInstance().dismissLoading();
    }

    /**
     * 刷新satus
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EcEvent event) {
        // Any EcEvent, including a sticky one delivered on registration, triggers a status reload
        // on the main thread.
        mPresenter.getUserInfo();
    }


    /**
     * Copies the order fields into a PayReq and sends it from a new thread, so sendReq does not
     * run on the UI thread.
     */
    private void payHandler(final String appid, final String partnerId, final String prepay_id, final String nonce_str, final String timestamp, final String packageValue, final String sign) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = partnerId;
                request.prepayId = prepay_id;
                request.packageValue = packageValue;
                request.nonceStr = nonce_str;
                request.timeStamp = timestamp;
                request.sign = sign;
                // Hands the request to the WeChat app. This depends on api having been registered
                // in initView.
                api.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
}
