/*
 * Robolectric tests that drive the profile tab of MainActivity and the screens it opens, against a
 * test server whose state the tests read and change through call(...) and the server helpers. Most
 * tests call mine() first: it logs in, builds MainActivity and sets the fields main and fragment,
 * which later steps reuse. open() then clicks an entry, checks the intent it started and builds
 * the target screen from that intent. The VIP tests build VipLevelActivity directly through vip()
 * and switch the stubbed PayTask between cancelled and paid answers.
 */
package com.fendato.encryption;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alipay.sdk.app.PayTask;
import com.fendato.encryption.activity.AboutActivity;
import com.fendato.encryption.activity.BuyHistoryActivity;
import com.fendato.encryption.activity.LoginActivity;
import com.fendato.encryption.activity.MainActivity;
import com.fendato.encryption.activity.MineAccountActivity;
import com.fendato.encryption.activity.MyEncryFileActivity;
import com.fendato.encryption.activity.SettingActivity;
import com.fendato.encryption.activity.VipLevelActivity;
import com.fendato.encryption.constant.Constant;
import com.fendato.encryption.fragment.MineFragment;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileJobsTest extends AppTestCase {
    /**
     * Set only by mine(); it stays null in tests that start from vip().
     * accountEntryFollowsTheDistributionStatus pauses and resumes it to make the tab reload.
     */
    private ActivityController<MainActivity> main;
    /**
     * Set by mine(); the first test calls its onRefresh directly.
     */
    private MineFragment fragment;

    /** Logs in, opens the main screen's Mine tab and waits for the profile; answers the tab's view. */
    private View mine(String phone) {
        loginAs(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.tv_mine));
        // A fragment of another class under "tab2" fails the cast here, and a missing one fails
        // with a NullPointerException on the next line.
        fragment = (MineFragment) main.get().getSupportFragmentManager().findFragmentByTag("tab2");
        View view = fragment.getView();
        // The wait ends once the name label starts with "用户". The first test checks that this
        // label equals "用户" plus phone.substring(7).
        waitUntil(() -> text(view, R.id.tv_name).startsWith("用户"));
        return view;
    }

    /**
     * Idling runs the main-thread work the click queued, such as started activities and toasts.
     * Work that waits on other threads still needs waitUntil.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Accepts either an Activity or a View to search. Any other type, or an id that is not a
     * TextView, fails with a ClassCastException.
     */
    private static String text(Object in, int id) {
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Clicks an entry, checks the screen it starts and builds that screen with the intent. */
    private static <T extends Activity> ActivityController<T> open(Activity from, View entry, Class<T> screen) {
        click(entry);
        // This takes the intent off Robolectric's queue. If nothing was started it is null, and
        // the next line fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from the started intent hands it the same extras, such as "name" and
        // "avatar", that the app passed.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static JsonObject user() {
        // Reads the user straight from the server, so tests can check server-side effects (avatar,
        // vip, endTime) without going through the UI.
        return call("GET", "/app/home/user", null).getAsJsonObject("data");
    }

    @Test
    public void profileShowsUserRefreshesAndOpensEachEntry() {
        String phone = newUser(null);
        View mine = mine(phone);
        assertEquals("用户" + phone.substring(7), text(mine, R.id.tv_name));
        assertEquals("邀请码：" + server.inviteCodeOf(phone), text(mine, R.id.tv_code));
        // This array and the next one are parallel: entries[i] must start screens[i]. The header
        // and the setting entry both open SettingActivity.
        int[] entries = {R.id.lin_header, R.id.stv_setting, R.id.stv_about, R.id.stv_vip, R.id.stv_encrypt, R.id.stv_account};
        Class<?>[] screens = {SettingActivity.class, SettingActivity.class, AboutActivity.class, VipLevelActivity.class,
                MyEncryFileActivity.class, MineAccountActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(mine.findViewById(entries[i]));
            // Each click's intent is taken off the queue here, so the next iteration reads only
            // its own.
            Intent intent = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Only the first two entries, the header and the setting entry, are checked for the
            // "name" extra.
            if (i < 2) {
                assertEquals("用户" + phone.substring(7), intent.getStringExtra("name"));
            }
        }

        // Only the server's name changes here. The tab keeps "用户…" until a reload shows "Neo".
        call("POST", "/app/home/saveAvter", "realName=Neo");
        SwipeRefreshLayout refresh = mine.findViewById(R.id.swipe_refresh_layout);
        // The spinner is turned on first, so the check below shows that the reload turned it off.
        // SwipeRefreshLayout does not call its listener for setRefreshing, so onRefresh is called
        // by hand.
        refresh.setRefreshing(true);
        fragment.onRefresh();
        waitUntil(() -> text(mine, R.id.tv_name).equals("Neo"));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void serviceEntryDialsTheServiceNumberOnlyWithCallPermission() {
        View mine = mine(newUser(null));
        settle();
        // With the permission denied, the click must ask for it instead of dialling.
        shadowOf(main.get().getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(mine.findViewById(R.id.stv_service));
        // Drops any intents queued so far, so the assertNull below sees only what the denial leads
        // to.
        shadowOf(main.get()).clearNextStartedActivities();
        // The request code is read back from the activity's last permission request rather than
        // fixed in the test. If no request was made, this fails.
        int code = shadowOf(main.get()).getLastRequestedPermission().requestCode;
        main.get().onRequestPermissionsResult(code, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你拒绝了拨打电话的权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        // Once granted, the same click dials at once, with no request in between.
        shadowOf(main.get().getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(mine.findViewById(R.id.stv_service));
        Intent call = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }

    @Test
    public void settingsChangeNameAndAvatarThenLogOut() throws java.io.IOException {
        View mine = mine(newUser(null));
        SettingActivity setting = open(main.get(), mine.findViewById(R.id.stv_setting), SettingActivity.class).get();
        ((EditText) setting.findViewById(R.id.et_name)).setText("Neo");
        click(setting.findViewById(R.id.btn_save_name));
        // Both the settings screen and the profile tab must show the new name.
        waitUntil(() -> text(setting, R.id.tv_name).equals("Neo") && text(mine, R.id.tv_name).equals("Neo"));

        click(setting.findViewById(R.id.iv_avatar));
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(setting.getCacheDir(), "me.png");
        // A four-byte file is enough here: the test only checks that the server's avatar value
        // changes after the picker returns it.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Waits on the server rather than the screen. The new user's avatar ends in "/avatar.png"
        // until the upload replaces it.
        waitUntil(() -> !user().get("avter").getAsString().endsWith("/avatar.png"));
        String avatar = user().get("avter").getAsString();
        settle();
        click(mine.findViewById(R.id.stv_setting));
        // Reopening settings from the tab must pass the uploaded avatar as the "avatar" extra,
        // which shows the tab picked up the new value.
        assertEquals(avatar, shadowOf(main.get()).getNextStartedActivity().getStringExtra("avatar"));

        click(setting.findViewById(R.id.btn_logout));
        // With "x" as the fallback, a missing token never matches. The wait ends only when the
        // stored token reads as the empty string.
        waitUntil(() -> "".equals(SPUtils.get(setting, Constant.TOKEN, "x")));
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.get().isFinishing() && setting.isFinishing());
    }

    @Test
    public void aboutShowsTheServersTextAndGoesBack() {
        View mine = mine(newUser(null));
        AboutActivity about = open(main.get(), mine.findViewById(R.id.stv_about), AboutActivity.class).get();
        waitUntil(() -> text(about, R.id.tv_content).contains("4008001234"));
        assertEquals("关于我们", text(about, R.id.tv_title));
        click(about.findViewById(R.id.iv_back));
        assertTrue(about.isFinishing());
    }

    @Test
    public void buyVipTierWithWechatAndAlipayThenStatusShowsThePaidOrder() {
        String phone = newUser(null);
        View mine = mine(phone);
        VipLevelActivity vip = open(main.get(), mine.findViewById(R.id.stv_vip), VipLevelActivity.class).get();
        // The purple price arriving is taken as the sign that the tier list has loaded, before the
        // other four prices are checked.
        waitUntil(() -> text(vip, R.id.tv_purple_money).equals("1299.9"));
        int[] prices = {R.id.tv_copper_money, R.id.tv_saliver_money, R.id.tv_gold_money, R.id.tv_white_gold_money};
        String[] expected = {"29.9", "69.9", "199.9", "499.9"};
        for (int i = 0; i < prices.length; i++) {
            assertEquals(expected[i], text(vip, prices[i]));
        }
        assertEquals("普通用户", text(vip, R.id.tv_status));
        CheckBox copper = vip.findViewById(R.id.cb_copper);
        CheckBox gold = vip.findViewById(R.id.cb_gold);
        // Clicking gold after copper leaves only gold checked, so the tiers act as a single
        // choice.
        click(copper);
        click(gold);
        assertFalse(copper.isChecked());
        assertTrue(gold.isChecked());

        // performClick without idling, so the loading dialog can be caught while it is still
        // showing.
        vip.findViewById(R.id.btn_wechat).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitUntil(() -> !loading.isShowing());
        settle();
        assertFalse(vip.isFinishing());

        vip.findViewById(R.id.btn_alipay).performClick();
        Dialog aliLoading = ShadowDialog.getLatestDialog();
        assertTrue(aliLoading.isShowing());
        waitUntil(() -> !aliLoading.isShowing());
        // The stubbed PayTask answers "6001" (cancelled) here, so the Alipay attempt leaves vip at
        // 0.
        assertEquals(0, user().get("vip").getAsInt());

        // The server helper must find an order for this phone before the stub is switched to
        // answer "9000".
        assertNotNull(server.payLatestOrder(phone));
        PayTask.answerPaidForTest(true);
        try {
            vip.findViewById(R.id.btn_alipay).performClick();
            waitUntil(() -> text(vip, R.id.tv_status).equals("金牌会员"));
        } finally {
            PayTask.answerPaidForTest(false);
        }
        // The date label must match the endTime the server now holds for the paid tier.
        assertEquals("到期日期：" + user().get("endTime").getAsString(), text(vip, R.id.tv_date));
    }

    /** Opens the VIP screen as the user with this phone and waits for the five tiers. */
    private static VipLevelActivity vip(String phone) {
        loginAs(phone);
        VipLevelActivity vip = Robolectric.buildActivity(VipLevelActivity.class).setup().get();
        // Waits only until the purple price is non-empty. The main screen and the fields main and
        // fragment stay unset.
        waitUntil(() -> text(vip, R.id.tv_purple_money).length() > 0);
        return vip;
    }

    @Test
    public void payButtonsRefuseWithoutAChosenTier() {
        VipLevelActivity vip = vip(newUser(null));
        // The first click checks copper and the second unchecks it, so no tier is chosen.
        click(vip.findViewById(R.id.cb_copper));
        click(vip.findViewById(R.id.cb_copper));
        for (int button : new int[]{R.id.btn_wechat, R.id.btn_alipay}) {
            // Resetting before each button makes sure the toast checked is that button's own.
            ShadowToast.reset();
            click(vip.findViewById(button));
            assertEquals("请选择会员类型", ShadowToast.getTextOfLatestToast());
        }
        // Neither button opened a dialog, so both refused before any loading started.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loadingDialogClosesWhenTheAlipayOrderRequestFails() {
        VipLevelActivity vip = vip(newUser(null));
        click(vip.findViewById(R.id.cb_gold));
        // A server-side logout makes the order request fail, which must still close the loading
        // dialog and show the relogin toast.
        call("POST", "/app/home/logout", null);
        vip.findViewById(R.id.btn_alipay).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitUntil(() -> !loading.isShowing());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchaseHistoryListsThePaidOrders() {
        String phone = newUser(null);
        buy(phone, 2);
        // Creates a tier 1 order that is never paid. The count of 1 below shows that the history
        // lists only the order bought through buy(phone, 2).
        call("POST", "/app/pay/aliAppPay", "setmealId=1&encType=-1");
        View mine = mine(phone);
        VipLevelActivity vip = open(main.get(), mine.findViewById(R.id.stv_vip), VipLevelActivity.class).get();
        BuyHistoryActivity history = open(vip, vip.findViewById(R.id.tv_buy_history), BuyHistoryActivity.class).get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // RecyclerView creates rows only during layout, so it is measured and laid out at 480x800
        // before getChildAt(0) is read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("购买银牌会员", text(row, R.id.tv_type));
        assertEquals("+69.9", text(row, R.id.tv_amount));
    }

    @Test
    public void accountEntryFollowsTheDistributionStatus() {
        String vipPhone = newUser(null);
        buy(vipPhone, 1);
        View mine = mine(vipPhone);
        View account = mine.findViewById(R.id.stv_account);
        waitUntil(() -> account.getVisibility() == View.VISIBLE);

        loginAs(newUser(null));
        // The second user has bought nothing. The entry must turn GONE after pause and resume,
        // which shows the tab re-reads the status on resume.
        main.pause().resume();
        waitUntil(() -> account.getVisibility() == View.GONE);
    }
}
