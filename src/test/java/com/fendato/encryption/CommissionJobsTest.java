package com.fendato.encryption;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fendato.encryption.activity.MainActivity;
import com.fendato.encryption.activity.MineAccountActivity;
import com.fendato.encryption.activity.WithdrawActivity;
import com.fendato.encryption.bean.CommonBean;
import com.fendato.encryption.constant.Constant;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CommissionJobsTest extends AppTestCase {

    /** A VIP inviter whose invitee (registered with the inviter's code) bought 紫钻 and paid; acts as the inviter. */
    private static String inviteeOfPayingInviter() {
        String inviter = newUser(null);
        buy(inviter, 1);
        String invitee = newUser(server.inviteCodeOf(inviter));
        buy(invitee, 5);
        loginAs(inviter);
        return invitee;
    }

    private static void buy(String phone, int meal) {
        loginAs(phone);
        call("POST", "/app/pay/aliAppPay", "setmealId=" + meal + "&encType=4");
        server.payLatestOrder(phone);
    }

    /** Main screen, Mine tab, the account entry once the profile and distribution status have loaded. */
    private static MineAccountActivity openAccount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        View mine = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        View entry = mine.findViewById(R.id.stv_account);
        waitUntil(() -> entry.getVisibility() == View.VISIBLE && shown(mine).contains("邀请码："));
        entry.performClick();
        return Robolectric.buildActivity(MineAccountActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static View page(MineAccountActivity account, int i) {
        ((ViewPager) account.findViewById(R.id.view_pager)).setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        return account.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getView();
    }

    private static String shown(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    private static boolean shows(View page, String... texts) {
        String s = shown(page);
        for (String t : texts) {
            if (!s.contains(t)) {
                return false;
            }
        }
        return true;
    }

    private static void type(WithdrawActivity w, int id, String text) {
        ((EditText) w.findViewById(id)).setText(text);
    }

    /** Taps confirm, lets any request answer, answers the latest toast. */
    private static String confirm(WithdrawActivity w) {
        w.findViewById(R.id.btn_confirm).performClick();
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void accountShowsBalanceAndTheInviteesPaidOrderAndOpensWithdraw() {
        String name = "用户" + inviteeOfPayingInviter().substring(7);
        MineAccountActivity account = openAccount();

        assertEquals("129.99", ((TextView) account.findViewById(R.id.tv_money)).getText().toString());
        PagerAdapter pages = ((ViewPager) account.findViewById(R.id.view_pager)).getAdapter();
        assertEquals(5, pages.getCount());
        assertEquals("一级佣金", pages.getPageTitle(0));
        assertEquals("提现记录", pages.getPageTitle(4));
        waitUntil(() -> shows(page(account, 0), name + "    紫钻|上级：", "|+129.99|"));
        waitUntil(() -> shows(page(account, 3), name + "|充值会员等级：紫钻|充值金额：1299.9|", "|+129.99|"));

        account.findViewById(R.id.btn_withdraw).performClick();
        assertEquals(WithdrawActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // re-arms ButterKnife's static click debounce for the next test
    }

    @Test
    public void vipWithdrawsTheBalanceAndTheRecordShowsIt() {
        inviteeOfPayingInviter();
        MineAccountActivity account = openAccount();
        account.findViewById(R.id.btn_withdraw).performClick();
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        type(w, R.id.et_card_no, "6222020200001234");
        type(w, R.id.et_bank, "工商银行");
        type(w, R.id.et_name, "张三");

        w.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> shows(page(account, 4), "|-129.99|"));
    }

    @Test
    public void withdrawGuardsFirstEmptyFieldByIndexThenVipThenBalance() {
        loginAs(newUser(null));
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        assertEquals("银行卡号不能为空", confirm(w));
        type(w, R.id.et_card_no, "6222020200001234");
        assertEquals("开户行不能为空", confirm(w));
        type(w, R.id.et_bank, "工商银行");
        assertEquals("姓名不能为空", confirm(w));
        type(w, R.id.et_name, "张三");

        // As MineFragmentPresenter fills it from the profile; a request sent would toast the server's refusal.
        CommonBean.getInstance().setVip(0);
        CommonBean.getInstance().setMoney(500);
        assertEquals("提现功能需要开通会员！", confirm(w));
        CommonBean.getInstance().setVip(1);
        CommonBean.getInstance().setMoney(99.99);
        assertEquals("佣金提现金额满100才可以提现！", confirm(w));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedRequestEndsTheLevelListsRefresh() {
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.TOKEN, "invalid");
        MineAccountActivity account = Robolectric.buildActivity(MineAccountActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            SmartRefreshLayout refresh = (SmartRefreshLayout) page(account, i);
            settle();
            ShadowToast.reset();
            refresh.autoRefresh();
            waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()) && !refresh.isRefreshing();
            });
        }
    }

    @Test
    public void emptyListsShowTheirToasts() {
        loginAs(newUser(null));
        MineAccountActivity account = Robolectric.buildActivity(MineAccountActivity.class).setup().get();
        page(account, 4);
        waitUntil(() -> ShadowToast.showedToast("暂无佣金数据") && ShadowToast.showedToast("暂无提现记录"));
    }
}
