/*
 * Checks the chat screen's encrypted text, file and audio plugins end to end. Users are made, and
 * made VIP, over HTTP. MainActivity signs one of them in, and a private ConversationActivity is
 * opened toward another. Helpers fill the plugin dialogs, capture the next started activity, and
 * read rows, history, the clipboard, toasts and the local SQLite store. A text message shows its
 * AES cipher until the right key is typed. Files need VIP to send or open, carry their key and
 * expiry in the message extra, and are refused once expired.
 */
package com.fendato.encryption;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendato.encryption.activity.FileOpenActivity;
import com.fendato.encryption.activity.MainActivity;
import com.fendato.encryption.activity.VipLevelActivity;
import com.fendato.encryption.bean.ExtraBean;
import com.fendato.encryption.utils.EncryptUtils;
import com.fendato.encryption.utils.MySQLiteOpenHelper;
import com.google.gson.Gson;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imkit.activity.ConversationActivity;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Encrypted text, files and audio in a friend's chat (the IM stand-in's chat screen). */
public class ChatJobsTest extends AppTestCase {
    /**
     * The expiry is far in the future, so files sent with it never count as expired.
     */
    private static final String LATER = "2099-01-01 00:00:00";
    /**
     * AES in ECB mode with a fixed key always gives the same output for the same text, so rows can
     * be compared against this value directly.
     */
    private static final String CIPHER = EncryptUtils.AESencrypt("明天见");
    /**
     * Replaced by each openChat call, so the helpers always read the newest chat screen.
     */
    private ConversationActivity chat;

    private static String idOf(String phone) {
        loginAs(phone);
        // loginAs saves this user's token, so the profile request answers for this user. The token
        // stays saved after the call.
        return call("GET", "/app/home/user", null).getAsJsonObject("data").get("uniqueId").getAsString();
    }

    private static String vipUser() {
        String phone = newUser(null);
        // Set meal 1 is bought and then paid through the server.
        buy(phone, 1);
        return phone;
    }

    /** Signs {@code me} in (the app loads the user: VIP state, chat user) and opens the chat with {@code friend}. */
    private void openChat(String me, String friend) {
        // Order matters: idOf(me) runs last, so the token left saved belongs to me when
        // MainActivity starts.
        String friendId = idOf(friend), myId = idOf(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the IM client is signed in as me, so the conversation is opened as that
        // user.
        waitUntil(() -> myId.equals(RongIM.getInstance().getCurrentUserId()));
        RongIM.getInstance().startConversation(main, Conversation.ConversationType.PRIVATE, friendId, "好友", null);
        // Builds the conversation screen from the intent that startConversation fired from main.
        chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private List<Message> history() {
        return RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, chat.getIntent().getStringExtra("targetId"));
    }

    private View plugin(int i) {
        return ((ViewGroup) chat.findViewById(R.id.rc_extension)).getChildAt(i);
    }

    private View row(int i) {
        RecyclerView list = chat.findViewById(R.id.rc_list);
        // Measures and lays out the list again, so items added since the last pass have child
        // views before getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // The 1000x5000 area is large enough to lay out the few rows these tests create.
        return list.getChildAt(i);
    }

    private String text(int i) {
        return ((TextView) row(i).findViewById(R.id.tv_title)).getText().toString();
    }

    private int rows() {
        // Counts the adapter's items, so rows that are not laid out still count.
        return ((RecyclerView) chat.findViewById(R.id.rc_list)).getAdapter().getItemCount();
    }

    /** Types (id, text)... into the latest dialog and confirms it. */
    private static void confirm(Object... fields) {
        Dialog d = ShadowDialog.getLatestDialog();
        // fields alternates a view id and its text, so the loop steps by two.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) d.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        d.findViewById(R.id.btn_confirm).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void tap(int i, String key) {
        row(i).performClick();
        // Clicking a row opens the key dialog, whose key field is then filled and confirmed.
        confirm(R.id.et_key, key);
    }

    private List<String> longPress(int i) {
        row(i).performLongClick();
        List<String> items = new ArrayList<>();
        for (CharSequence item : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()) items.add(item.toString());
        return items;
    }

    private static void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(getMainLooper()).idle();
    }

    private static String clip() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    private static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // Resetting means a later toast() cannot return this same text again.
        ShadowToast.reset();
        return text;
    }

    private Intent opened() {
        // Takes the next started intent off the queue, or returns null when nothing was started.
        return shadowOf(chat).getNextStartedActivity();
    }

    /** A fresh user sends "明天见" with key "k1" to a fresh friend; answers both phones (me, friend). */
    private String[] sendText() {
        String[] users = {newUser(null), newUser(null)};
        openChat(users[0], users[1]);
        plugin(0).performClick();
        // Plugin 0 is the text plugin; its dialog takes the text and the key.
        confirm(R.id.et_text, "明天见", R.id.et_key, "k1");
        return users;
    }

    /** Sends a new file of that name with key "k-" + name through plugin 1 (文件加密) or 2 (音频加密). */
    private File sendFile(int plugin, String name, String expiry) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // The content is "内容" plus the name, so each file's bytes can be checked later.
        Files.write(file.toPath(), ("内容" + name).getBytes(StandardCharsets.UTF_8));
        plugin(plugin).performClick();
        confirm(R.id.et_key, "k-" + name, R.id.et_time, expiry);
        // Returns the picker's result as a file Uri, answering the intent the plugin started.
        shadowOf(chat).receiveResult(opened(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(getMainLooper()).idle();
        return file;
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    private static String at(int seconds) {
        // Offsets now by the given seconds, in the default zone. For example, at(-60) is one
        // minute ago and at(60) is one minute ahead.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + seconds * 1000L));
    }

    /** The VIP offer is up and its 确定 opens the VIP screen. */
    private void offersVip() {
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(VipLevelActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void sendEncryptedText_rowShowsCipherAndTheDeviceKeepsIt() {
        sendText();
        assertEquals(1, rows());
        assertEquals(CIPHER, text(0));
        try (Cursor c = MySQLiteOpenHelper.getInstance(chat).getReadableDatabase()
                .query(MySQLiteOpenHelper.TABLE_NAME, new String[]{"encry", "msg", "password"}, null, null, null, null, null)) {
            // The last row is the one this send inserted.
            assertTrue(c.moveToLast());
            assertEquals(Arrays.asList(CIPHER, "明天见", "k1"), Arrays.asList(c.getString(0), c.getString(1), c.getString(2)));
        }
    }

    @Test
    public void readEncryptedText_rightKeyShowsThePlainText() {
        sendText();
        tap(0, "k1");
        assertEquals("明天见", text(0));
    }

    @Test
    public void longPressCopiesKeyOrTextAndDeletes() {
        sendText();
        // The sender's row offers three items, starting with copying the key. The receiver's row
        // in the next test lacks that item.
        assertEquals(Arrays.asList("复制解密密码", "复制", "删除"), longPress(0));
        pick(0);
        assertEquals("k1", clip());
        longPress(0);
        pick(1);
        assertEquals(CIPHER, clip());
        longPress(0);
        pick(2);
        assertEquals(0, rows());
    }

    @Test
    public void textRules_wrongKeyToastsOnBothSides_receivedRowHasNoKeyToCopy() {
        String[] users = sendText();
        tap(0, "k2");
        assertEquals("解密失败，请确认解密密码是否正确！", toast());
        assertEquals(CIPHER, text(0));

        // The roles swap: the friend opens the same conversation and sees the received cipher row.
        openChat(users[1], users[0]);
        assertEquals(CIPHER, text(0));
        // The receiver has no key stored for this message, so only copy and delete are offered and
        // every index moves down by one.
        assertEquals(Arrays.asList("复制", "删除"), longPress(0));
        pick(0);
        assertEquals(CIPHER, clip());
        tap(0, "k2");
        assertEquals("解密失败，请确认解密密码是否正确！", toast());
        assertEquals(CIPHER, text(0));
        tap(0, "k1");
        assertEquals("明天见", text(0));
        longPress(0);
        // Index 1 is delete in the receiver's two-item menu.
        pick(1);
        assertEquals(0, rows());
    }

    @Test
    public void vipSendsEncryptedFileAndAudio() throws Exception {
        openChat(vipUser(), newUser(null));
        sendFile(1, "合同.txt", LATER);
        sendFile(2, "录音.mp3", LATER);
        assertEquals(2, rows());
        for (int i = 0; i < 2; i++) {
            FileMessage file = (FileMessage) history().get(i).getContent();
            String name = file.getName();
            assertEquals(name, ((TextView) row(i).findViewById(R.id.rc_msg_tv_file_name)).getText().toString());
            // Sending also copies the file into mydecryFile on external storage, and saves its key
            // in preferences under the file name.
            assertEquals("内容" + name, read(Environment.getExternalStorageDirectory() + "/mydecryFile/" + name));
            assertEquals("k-" + name, SPUtils.get(chat, name, ""));
            ExtraBean extra = new Gson().fromJson(file.getExtra(), ExtraBean.class);
            // The key and the expiry travel in the message's extra JSON.
            assertEquals(Arrays.asList("k-" + name, LATER), Arrays.asList(extra.getEncryCode(), extra.getTime()));
        }
        for (int plugin = 1; plugin <= 2; plugin++) { // a picked file that is no longer there sends nothing
            plugin(plugin).performClick();
            confirm(R.id.et_key, "k", R.id.et_time, LATER);
            // Each pick points at a file that was never written, so history stays at the two
            // earlier messages.
            shadowOf(chat).receiveResult(opened(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(chat.getFilesDir(), "无.txt"))));
        }
        assertEquals(2, history().size());
    }

    @Test
    public void openFile_senderAndVipReceiverOpenItWithTheKey() throws Exception {
        String me = vipUser(), friend = vipUser();
        openChat(me, friend);
        File file = sendFile(1, "合同.txt", LATER);
        tap(0, "k-合同.txt");
        Intent open = opened();
        assertEquals(FileOpenActivity.class.getName(), open.getComponent().getClassName());
        // The sender has a local copy, so the original file's path is opened.
        assertEquals(file.getPath(), open.getStringExtra("filePath"));

        openChat(friend, me);
        tap(0, "k-合同.txt");
        open = opened();
        assertEquals(FileOpenActivity.class.getName(), open.getComponent().getClassName());
        // The receiver's opened path is read back, and its contents must match the sent file.
        assertEquals("内容合同.txt", read(open.getStringExtra("filePath")));

        openChat(me, friend); // as on another device of the sender's: no local copy
        ((FileMessage) history().get(0).getContent()).setLocalPath(null);
        tap(0, "k-合同.txt");
        assertEquals("内容合同.txt", read(opened().getStringExtra("filePath")));
    }

    @Test
    public void fileRules_expiryAgainstNow_wrongKey_otherTypesGoToTheReader() throws Exception {
        String me = vipUser(), friend = vipUser();
        openChat(me, friend);
        // One file expired a minute ago and the other expires in a minute, so the two land on
        // opposite sides of now.
        sendFile(1, "旧.txt", at(-60));
        File song = sendFile(2, "歌.mp3", at(60));
        // An expired row gives its toast on a plain click, before any key is typed.
        row(0).performClick();
        assertEquals("该消息已过期", toast());
        tap(1, "错");
        assertEquals("请输入正确的密钥", toast());
        assertNull(opened());
        tap(1, "k-歌.mp3");
        Intent view = opened();
        // An mp3 is not opened in FileOpenActivity. It goes to the system as ACTION_VIEW on its
        // file Uri.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(song), view.getData());

        openChat(friend, me);
        tap(1, "错");
        assertEquals("请输入正确的密钥", toast());
        assertNull(opened());
        // After a wrong key on the receiver's side, the message still has no local path.
        assertNull(((FileMessage) history().get(1).getContent()).getLocalPath());
    }

    @Test
    public void vipGates_nonVipIsOfferedTheVipScreenToSendOrOpenFiles() throws Exception {
        String me = vipUser(), friend = newUser(null);
        openChat(me, friend);
        sendFile(1, "合同.txt", LATER);

        openChat(friend, me);
        // The friend is not VIP, so opening a received file and clicking either file plugin each
        // bring up the offer.
        row(0).performClick();
        offersVip();
        plugin(1).performClick();
        offersVip();
        plugin(2).performClick();
        offersVip();
        // offersVip took each VIP screen intent, so any intent left here would have been started
        // by something else.
        assertNull(opened());
    }
}
