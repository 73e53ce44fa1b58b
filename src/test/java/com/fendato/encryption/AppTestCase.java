package com.fendato.encryption;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fendato.encryption.constant.Constant;
import com.fendato.encryption.http.Api;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests that run against the stub server: one server per test JVM, users made over HTTP. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static AppServer server;
    private static int phones;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = AppServer.start(0);
        }
        System.setProperty(Api.HOST_PROPERTY, server.url());
    }

    /** A click leaves ButterKnife's clicks off until the main looper runs: later tests need them on. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; answers arrive from OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        fail("condition not reached");
    }

    /** Lets pending requests answer. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String newPhone() {
        return String.format("139%08d", ++phones);
    }

    /** Registers a user with a fresh phone and password "123456"; answers the phone. */
    protected static String newUser(String inviteCode) {
        String phone = newPhone();
        String uuid = call("GET", "/app/common/telephoneCode?telephone=" + phone + "&type=0", null).get("data").getAsString();
        JsonObject reply = call("POST", "/app/auth/register", "telephone=" + phone + "&password=123456&otherInviteCode="
                + encode(inviteCode) + "&vcode=" + server.codeFor(phone, 0) + "&uuid=" + uuid);
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return phone;
    }

    /** Logs in over HTTP and saves the token where the app keeps it. */
    protected static void loginAs(String phone) {
        String token = call("POST", "/app/auth/login", "telephone=" + phone + "&password=123456").get("data").getAsString();
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.TOKEN, token);
    }

    /** Orders a set meal as phone and pays it through the stub server's test call: VIP, record, inviters' commissions. */
    protected static void buy(String phone, int meal) {
        loginAs(phone);
        call("POST", "/app/pay/aliAppPay", "setmealId=" + meal + "&encType=0");
        server.payLatestOrder(phone);
    }

    /** Shows page i of the screen's view_pager and answers that page fragment's view. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T page(FragmentActivity activity, int i) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getView();
    }

    /** Holds a finger on v past the long-press time, then lifts it; answers the dialog shown last. */
    protected static Dialog pressLong(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of v and its descendants, each followed by "|". */
    protected static String shown(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    protected static JsonObject call(String method, String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            connection.setRequestMethod(method);
            String token = (String) SPUtils.get(RuntimeEnvironment.getApplication(), Constant.TOKEN, "");
            connection.setRequestProperty("token", token);
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String text) {
        try {
            return text == null ? "" : URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
