/*
 * Exercises the commission account and withdrawal screens end to end under Robolectric. Users and
 * purchases are set up through `server` and the helper calls before any screen is built.
 * inviteeOfPayingInviter and openAccount set the stage: first a paying inviter, then the path Main
 * → Mine tab → account screen. waitForBalance and shows poll the rendered text until the
 * asynchronous loads answer. The tests cover the five-page pager, a full withdrawal round trip,
 * the order of the withdrawal guards, a failed request ending the refresh, and the empty-list
 * toasts.
 */
package com.fendato.encryption;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fendato.encryption.activity.MainActivity;
import com.fendato.encryption.activity.MineAccountActivity;
import com.fendato.encryption.activity.WithdrawActivity;
import com.fendato.encryption.constant.Constant;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CommissionJobsTest extends AppTestCase {

    /** A VIP inviter whose invitee (registered with the inviter's code) bought 紫钻 and paid; acts as the inviter. */
    private static String inviteeOfPayingInviter() {
        // The inviter buys level 1 first. The invitee is then registered with the inviter's invite
        // code, so the invitee's later purchase credits a commission to the inviter.
        String inviter = newUser(null);
        buy(inviter, 1);
        String invitee = newUser(server.inviteCodeOf(inviter));
        // Level 5 is 紫钻 at 1299.9, as the page-3 assertion shows. The inviter's commission is a
        // tenth of that: 1299.9 × 0.1 = 129.99.
        buy(invitee, 5);
        // Logging in as the inviter last makes every later screen load the inviter's account, not
        // the invitee's.
        loginAs(inviter);
        return invitee;
    }

    /** Main screen, Mine tab, the account entry once the profile and distribution status have loaded. */
    private static ActivityController<MineAccountActivity> openAccount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        View mine = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        View entry = mine.findViewById(R.id.stv_account);
        // Both conditions must hold before the click: the entry is visible, and the profile text
        // with 邀请码： has rendered. Waiting on both ensures the tab has finished loading.
        waitUntil(() -> entry.getVisibility() == View.VISIBLE && shown(mine).contains("邀请码："));
        entry.performClick();
        // The account screen is built from the intent Main actually started, so the navigation
        // itself is tested rather than a direct launch.
        return Robolectric.buildActivity(MineAccountActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Waits until the screen shows this balance: the profile it loads has answered. */
    private static void waitForBalance(MineAccountActivity account, String balance) {
        TextView money = account.findViewById(R.id.tv_money);
        waitUntil(() -> balance.equals(money.getText().toString()));
    }

    /**
     * Returns true only when every given text appears in the page's shown text. With no texts it
     * returns true.
     */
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
        // settle lets the request started by the click answer before the toast is read. Otherwise
        // the read could return an earlier toast.
        w.findViewById(R.id.btn_confirm).performClick();
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void accountShowsBalanceAndTheInviteesPaidOrderAndOpensWithdraw() {
        // The displayed name is 用户 followed by the invitee's phone from index 7 on, which is the
        // form the rows show it in.
        String name = "用户" + inviteeOfPayingInviter().substring(7);
        MineAccountActivity account = openAccount().get();

        waitForBalance(account, "129.99");
        PagerAdapter pages = ((ViewPager) account.findViewById(R.id.view_pager)).getAdapter();
        // There are five pages, with 一级佣金 at index 0 and 提现记录 at index 4. Page 3 holds the
        // recharge orders, and pages 0 to 2 are the refreshable level lists used in the
        // failed-request test.
        assertEquals(5, pages.getCount());
        assertEquals("一级佣金", pages.getPageTitle(0));
        assertEquals("提现记录", pages.getPageTitle(4));
        // Row fields are joined by | in the shown text. Each string therefore pins adjacent
        // fields: the invitee's name and level, then +129.99 as the commission.
        waitUntil(() -> shows(page(account, 0), name + "    紫钻|上级：", "|+129.99|"));
        waitUntil(() -> shows(page(account, 3), name + "|充值会员等级：紫钻|充值金额：1299.9|", "|+129.99|"));

        account.findViewById(R.id.btn_withdraw).performClick();
        assertEquals(WithdrawActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // re-arms ButterKnife's static click debounce for the next test
    }

    @Test
    public void vipWithdrawsTheBalanceAndTheAccountAndRecordShowIt() {
        inviteeOfPayingInviter();
        ActivityController<MineAccountActivity> controller = openAccount();
        MineAccountActivity account = controller.get();
        waitForBalance(account, "129.99");
        account.findViewById(R.id.btn_withdraw).performClick();
        // Pausing and stopping the account screen lets the later restart().resume() run its
        // lifecycle again, and that is what reloads the balance after the withdrawal.
        controller.pause().stop();
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        type(w, R.id.et_card_no, "6222020200001234");
        type(w, R.id.et_bank, "工商银行");
        type(w, R.id.et_name, "张三");

        w.findViewById(R.id.btn_confirm).performClick();
        // The success toast is polled rather than read once, because the submit request answers
        // asynchronously.
        waitUntil(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog shown during submission must be dismissed once the request succeeds.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        controller.restart().resume(); // back on the account screen
        // After the whole 129.99 is withdrawn, the reloaded balance is 0.0 and page 4 lists the
        // withdrawal as -129.99.
        waitForBalance(account, "0.0");
        waitUntil(() -> shows(page(account, 4), "|-129.99|"));
    }

    @Test
    public void withdrawGuardsFirstEmptyFieldByIndexThenVipThenBalance() {
        String me = newUser(null);
        loginAs(me);
        // Opening the account screen loads this fresh user's profile, balance 0.0, before the
        // withdrawal form is opened.
        waitForBalance(Robolectric.buildActivity(MineAccountActivity.class).setup().get(), "0.0");
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // Each confirm reports only the first empty field in form order: card number, bank, name.
        // Filling one field at a time walks through the three messages.
        assertEquals("银行卡号不能为空", confirm(w));
        type(w, R.id.et_card_no, "6222020200001234");
        assertEquals("开户行不能为空", confirm(w));
        type(w, R.id.et_bank, "工商银行");
        assertEquals("姓名不能为空", confirm(w));
        type(w, R.id.et_name, "张三");

        // With all fields filled, the next guard is membership, and this user has bought nothing
        // yet.
        assertEquals("提现功能需要开通会员！", confirm(w));

        buy(newUser(server.inviteCodeOf(me)), 4); // 白金 499.9: a commission of 49.99
        // After the invitee's 499.9 purchase and the user's own level-1 purchase, the user is a
        // member holding 49.99. That is below the 100 threshold, so the balance guard fires.
        buy(me, 1);
        waitForBalance(Robolectric.buildActivity(MineAccountActivity.class).setup().get(), "49.99");
        assertEquals("佣金提现金额满100才可以提现！", confirm(w));
        // The balance guard leaves no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedRequestEndsTheLevelListsRefresh() {
        // An invalid token makes each request fail with the login-expired message that the loop
        // waits for.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.TOKEN, "invalid");
        MineAccountActivity account = Robolectric.buildActivity(MineAccountActivity.class).setup().get();
        // Pages 0 to 2 are the level lists, and each is refreshed and checked in turn.
        for (int i = 0; i < 3; i++) {
            SmartRefreshLayout refresh = (SmartRefreshLayout) page(account, i);
            // settle and ShadowToast.reset clear the previous page's requests and toast, so the
            // wait below sees only this page's failure.
            settle();
            ShadowToast.reset();
            refresh.autoRefresh();
            waitUntil(() -> {
                // Each poll advances the main looper by 200 ms, which lets the refresh layout's
                // timed work finish so isRefreshing can turn false.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()) && !refresh.isRefreshing();
            });
        }
    }

    @Test
    public void emptyListsShowTheirToasts() {
        loginAs(newUser(null));
        MineAccountActivity account = Robolectric.buildActivity(MineAccountActivity.class).setup().get();
        // A user with no commission and no withdrawals gets both toasts. Page 4 is the withdrawal
        // record, whose empty load gives 暂无提现记录.
        page(account, 4);
        waitUntil(() -> ShadowToast.showedToast("暂无佣金数据") && ShadowToast.showedToast("暂无提现记录"));
    }
}
