/*
 * Drives the login, register, password-reset and agreement screens under Robolectric against the
 * shared test server. Each test types into fields, clicks, then polls the main looper until the
 * server's replies arrive. Users are made over HTTP with newUser, so every test works with fresh
 * phones. SMS codes come from server.codeFor, with type 0 for registration and 1 for reset. The
 * last test checks GsonResponseBodyConverter on its own: code 0 unwraps data, any other code
 * raises ServerException carrying msg, and non-JSON raises DataFormatException.
 */
package com.fendato.encryption;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendato.encryption.activity.LoginActivity;
import com.fendato.encryption.activity.MainActivity;
import com.fendato.encryption.activity.RegisterActivity;
import com.fendato.encryption.activity.RetrieveActivity;
import com.fendato.encryption.activity.WebviewActivity;
import com.fendato.encryption.constant.Constant;
import com.fendato.encryption.http.GsonResponseBodyConverter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaydenxiao.common.basebean.BaseRespose;
import com.jaydenxiao.common.baserx.DataFormatException;
import com.jaydenxiao.common.baserx.ServerException;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register with an SMS code, reset the password, read the agreement; the reply rules. */
public class AccountJobsTest extends AppTestCase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs everything the click posted, so the next assertion sees its effects. Replies
        // that arrive from background threads still need waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks id on a and starts the activity it asked for. */
    private static <T extends Activity> T open(Activity a, int id, Class<T> cls) {
        click(a, id);
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // captured only once.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The screen is built from the captured intent, so it gets the same extras the app passed.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return login;
    }

    /** Taps 获取验证码 and waits for the uuid the screen keeps. */
    private static void getCode(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_get_code);
        // Finishes once the screen saves a non-empty CODE_UUID; that uuid is sent along with the
        // code later.
        waitUntil(() -> !"".equals(SPUtils.get(a, Constant.CODE_UUID, "")));
    }

    @Test
    public void logInOpensMainAsThatUserAndIsRememberedNextTime() {
        String phone = newUser(null);
        LoginActivity login = logIn(phone, "123456");
        waitUntil(login::isFinishing);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen's profile request is answered for the user whose token was saved.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // phone.substring(7) is the last four digits of the 11-digit phone. For example,
        // 13900000001 gives "用户0001".
        waitUntil(() -> text(home, R.id.tv_name).equals("用户" + phone.substring(7)));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fresh LoginActivity fills both fields from what the last successful login stored.
        assertEquals(phone, text(again, R.id.et_phone));
        assertEquals("123456", text(again, R.id.et_password));
        ImageView logo = again.findViewById(R.id.iv_logo);
        // Polled with waitUntil because the logo is not there at once. The check compares its
        // top-left pixel with the expected ARGB value.
        waitUntil(() -> ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(0, 0) == 0xFF2E7D32);
    }

    @Test
    public void registerWithSmsCodeAndInviteCodeThenLogIn() {
        // The inviter is registered now; phone is only reserved, so that the register screen can
        // sign it up.
        String inviter = newUser(null), phone = newPhone();
        RegisterActivity register = open(Robolectric.buildActivity(LoginActivity.class).setup().get(),
                R.id.tv_register, RegisterActivity.class);
        getCode(register, phone);
        type(register, R.id.et_password, "654321");
        type(register, R.id.et_invite_code, server.inviteCodeOf(inviter));
        // Type 0 asks for the registration code, the same as in newUser.
        type(register, R.id.et_code, server.codeFor(phone, 0));
        click(register, R.id.btn_register);
        waitUntil(register::isFinishing);
        // Registering does not log in, so the next step logs in with the new password to prove it
        // works.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        LoginActivity login = logIn(phone, "654321");
        waitUntil(login::isFinishing);
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        String phone = newUser(null);
        RetrieveActivity retrieve = open(Robolectric.buildActivity(LoginActivity.class).setup().get(),
                R.id.tv_forget, RetrieveActivity.class);
        getCode(retrieve, phone);
        type(retrieve, R.id.et_password, "abcdef");
        // Type 1 asks for the password-reset code.
        type(retrieve, R.id.et_code, server.codeFor(phone, 1));
        click(retrieve, R.id.btn_confirm);
        waitUntil(retrieve::isFinishing);

        // A refused login shows the server's message and stays, saving no token.
        LoginActivity old = logIn(phone, "123456");
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        // No token has been saved in this test, and the refused login must not save one either.
        assertEquals("", SPUtils.get(old, Constant.TOKEN, ""));
        LoginActivity fresh = logIn(phone, "abcdef");
        waitUntil(fresh::isFinishing);
    }

    @Test
    public void agreementOpensFromLoginAndRegisterWithTheServersText() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebviewActivity web = open(login, R.id.tv_agreement, WebviewActivity.class);
        waitUntil(() -> text(web, R.id.tv_title).equals("用户协议"));
        // Checks the loaded HTML body for the agreement wording, not only the title.
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("注册即表示您同意"));
        click(web, R.id.iv_back);
        // No waiting is needed here, because click already idled the looper.
        assertTrue(web.isFinishing());

        // Reuses the same LoginActivity. Its next started intent is the register screen, since the
        // web intent was already taken.
        RegisterActivity register = open(login, R.id.tv_register, RegisterActivity.class);
        WebviewActivity fromRegister = open(register, R.id.tv_agreement, WebviewActivity.class);
        waitUntil(() -> text(fromRegister, R.id.tv_title).equals("用户协议"));
    }

    @Test
    public void refusedRepliesBecomeTheToastOfTheirMessage() {
        String taken = newUser(null), phone = newPhone();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // This phone is already registered, so the code request is refused with the server's
        // message.
        type(register, R.id.et_phone, taken);
        click(register, R.id.tv_get_code);
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        getCode(register, phone);
        type(register, R.id.et_password, "123456");
        type(register, R.id.et_code, "000000"); // real codes are 100000-999999
        click(register, R.id.btn_register);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused registration keeps the screen open for another try.
        assertFalse(register.isFinishing());
    }

    @Test
    public void converterUnwrapsCodeZeroAndRefusesOtherCodesAndNonJson() throws Exception {
        // Builds the converter directly from a Gson and the wrapper type, with no HTTP involved.
        GsonResponseBodyConverter converter = new GsonResponseBodyConverter(new Gson(),
                new TypeToken<BaseRespose<String>>() { }.getType());
        MediaType json = MediaType.get("application/json");
        assertEquals("t1", converter.convert(ResponseBody.create(json, "{\"code\":0,\"msg\":\"\",\"data\":\"t1\"}")).getData());
        try {
            converter.convert(ResponseBody.create(json, "{\"code\":1,\"msg\":\"账号或密码错误\"}"));
            fail();
        } catch (ServerException e) {
            assertEquals("账号或密码错误", e.getMessage());
        }
        try {
            // An HTML error page cannot be parsed as JSON, so it becomes a DataFormatException
            // with a fixed message.
            converter.convert(ResponseBody.create(json, "<html>502 Bad Gateway</html>"));
            fail();
        } catch (DataFormatException e) {
            assertEquals("数据格式错误", e.getMessage());
        }
    }
}
