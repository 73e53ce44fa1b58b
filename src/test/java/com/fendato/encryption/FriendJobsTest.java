/*
 * Tests the friend features: the pending-request badge, the indexed friend list with refresh, chat
 * and delete, the index bar's scrolling, and searching, adding, accepting and refusing in
 * AddFriendActivity. Users and friendships are set up through HTTP calls made as whichever user
 * loginAs last selected. request, befriend and named switch logins, so tests log in as the user
 * under test before building screens. Lists are read from laid-out rows by their tv_name text, and
 * waitUntil polls until the asynchronous loads answer.
 */
package com.fendato.encryption;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendato.encryption.activity.AddFriendActivity;
import com.fendato.encryption.activity.MainActivity;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.activity.ConversationActivity;
import q.rorbin.badgeview.Badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendJobsTest extends AppTestCase {

    @Test
    public void newRequestBadgeShowsOnTheFirstMainScreenAfterLogin() throws Exception {
        String me = newUser(null);
        // The request is sent before logging in as me, so the main screen built next is the first
        // to see it.
        request(newUser(null), me);
        loginAs(me);
        // The Mine tab fills CommonBean's pending count from the user info before 好友 is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = main.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(R.id.tv_name);
        // Waiting for the Mine tab to show 用户 plus me's phone from index 7 ensures the user info
        // has loaded before the friend tab is opened.
        waitUntil(() -> name.getText().toString().equals("用户" + me.substring(7)));
        main.findViewById(R.id.tv_friend).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce
        // One pending request gives a badge of 1. Tapping tv_new clears it to 0 and opens
        // AddFriendActivity.
        assertEquals(1, badge(main).getBadgeNumber());
        main.findViewById(R.id.tv_new).performClick();
        assertEquals(0, badge(main).getBadgeNumber());
        assertEquals(AddFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void friendListIndexesRefreshChatAndDelete() throws Exception {
        String me = newUser(null), zhang = named("张伟"), li = named("李娜"), wang = named("王芳");
        befriend(zhang, me);
        befriend(li, me);
        loginAs(me);
        MainActivity main = main();
        waitUntil(() -> rows(main).size() == 2);
        // Rows are ordered by the pinyin initial of the name, 李 (L) before 张 (Z), and the index
        // bar lists just those initials.
        assertEquals(Arrays.asList("李娜", "张伟"), rows(main));
        IndexBar bar = main.findViewById(R.id.indexBar);
        assertEquals(Arrays.asList("L", "Z"), bar.getIndexDatas());

        // The new friend only appears after the pull to refresh below reloads the list.
        befriend(wang, me);
        loginAs(me);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefresh);
        pull(swipe);
        // 王芳 adds W between L and Z, so the index bar follows the reloaded list.
        waitUntil(() -> rows(main).size() == 3 && !swipe.isRefreshing());
        assertEquals(Arrays.asList("L", "W", "Z"), bar.getIndexDatas());

        row(main, "张伟").performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the friend's uniqueId as a string in targetId, and the friend's
        // name as title.
        assertEquals(idOf(zhang) + "", chat.getStringExtra("targetId"));
        assertEquals("张伟", chat.getStringExtra("title"));
        // The chat user-info lookup for a friend's id returns that friend's name, checked here for
        // 李娜.
        assertEquals("李娜", RongIM.getInstance().getUserInfo(idOf(li) + "").getName());

        // A long press starts no chat. Its menu's first item is 删除好友, and choosing it deletes that
        // friend.
        pressLong(row(main, "张伟"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("删除好友", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0]);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // After the deletion the list reloads to two rows in L, W order, 李娜 then 王芳, with a 删除成功
        // toast.
        waitUntil(() -> rows(main).size() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("李娜", "王芳"), rows(main));
    }

    /** A short screen, so that the list can scroll. */
    @Test
    @Config(qualifiers = "h300dp")
    public void touchingALetterScrollsTheListToIt() {
        String me = newUser(null);
        for (String name : new String[]{"李娜", "王芳", "张伟"}) {
            befriend(named(name), me);
        }
        loginAs(me);
        MainActivity main = main();
        waitUntil(() -> rows(main).contains("李娜"));
        IndexBar bar = main.findViewById(R.id.indexBar);
        long t = SystemClock.uptimeMillis();
        // Touching the index bar's bottom edge, y = height − 1, selects its last letter, Z. That
        // row lies below the 300dp screen, so the list must scroll.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, bar.getHeight() - 1, 0));
        // 100 ms of looper time lets the scroll run before the offset is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(((RecyclerView) main.findViewById(R.id.recycleView)).computeVerticalScrollOffset() > 0);
    }

    @Test
    public void searchByNameAddAndAcceptMakesBothFriends() {
        // The realName is 赵敏 plus me's phone from index 7, which ties the searched name to me's
        // phone.
        String other = newUser(null), me = newUser(null), name = "赵敏" + me.substring(7);
        loginAs(me);
        // The name is saved while logged in as me, the same pattern named uses to name a user.
        call("POST", "/app/home/saveAvter", "realName=" + name);
        loginAs(other);
        MainActivity home = main();
        home.findViewById(R.id.tv_add).performClick();
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        search(add, name);
        // The search result shows the found user's phone in tv_phone and name in tv_name.
        waitUntil(() -> text(add, R.id.tv_phone).equals(me));
        assertEquals(name, text(add, R.id.tv_name));
        add.findViewById(R.id.tv_add).performClick();
        // Tapping tv_add on the result sends the request, confirmed by the 已发送好友申请 toast.
        waitUntil(() -> "已发送好友申请".equals(ShadowToast.getTextOfLatestToast()));

        loginAs(me);
        // Opened as the receiver, the screen lists the incoming request from other, with a visible
        // refuse button.
        AddFriendActivity inbox = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        waitUntil(() -> text(inbox, R.id.tv_phone).equals(other));
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.tv_refuse).getVisibility());
        inbox.findViewById(R.id.tv_add).performClick();
        // Accepting sets the status to 已同意 and hides the accept button.
        waitUntil(() -> text(inbox, R.id.tv_status).equals("已同意"));
        assertEquals(View.GONE, inbox.findViewById(R.id.tv_add).getVisibility());

        // Each side now lists the other. me sees other's default name, 用户 plus the phone from
        // index 7, and other sees the name me saved.
        assertEquals(Collections.singletonList("用户" + other.substring(7)), friendsSeenBy(me));
        assertEquals(Collections.singletonList(name), friendsSeenBy(other));
    }

    @Test
    public void refuseLeavesNoFriendship() {
        String me = newUser(null), other = newUser(null);
        request(other, me);
        loginAs(me);
        AddFriendActivity inbox = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        waitUntil(() -> text(inbox, R.id.tv_phone).equals(other));
        inbox.findViewById(R.id.tv_refuse).performClick();
        waitUntil(() -> text(inbox, R.id.tv_status).equals("已拒绝"));
        // A refused request leaves neither user with any friend.
        assertEquals(0, friendCount(me) + friendCount(other));
    }

    @Test
    public void searchWithNoMatchToastsAndClearsTheLastMatch() {
        String me = newUser(null), other = newUser(null);
        loginAs(me);
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        search(add, other);
        waitUntil(() -> text(add, R.id.tv_phone).equals(other));
        // A search with no match toasts 未找到该用户 and clears the previous result from rv_search.
        search(add, "无此人");
        waitUntil(() -> "未找到该用户".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ViewGroup) add.findViewById(R.id.rv_search)).getChildCount());
    }

    /**
     * Creates a user with the given realName and leaves that user logged in.
     */
    private static String named(String name) {
        String phone = newUser(null);
        loginAs(phone);
        call("POST", "/app/home/saveAvter", "realName=" + name);
        return phone;
    }

    private static long idOf(String phone) {
        // Finds the user through the search endpoint by phone and reads data.uniqueId, running as
        // whoever is logged in.
        return call("GET", "/app/chat/findByRealNameOrTelephone?name=" + phone, null).getAsJsonObject("data").get("uniqueId").getAsLong();
    }

    private static void request(String from, String to) {
        loginAs(from);
        // Sends the request from `from` to `to`'s uniqueId, leaving `from` logged in.
        call("POST", "/app/chat/addFirend", "toUserId=" + idOf(to));
    }

    private static void befriend(String from, String to) {
        request(from, to);
        loginAs(to);
        // Accepting as `to` with flag=1 completes the friendship and leaves `to` logged in.
        call("POST", "/app/chat/agreeMakeFriend", "uniqueId=" + idOf(from) + "&flag=1");
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the friend tab, where the friend list and index bar live.
        main.findViewById(R.id.tv_friend).performClick();
        return main;
    }

    private static List<String> friendsSeenBy(String phone) {
        loginAs(phone);
        MainActivity main = main();
        // Waits for at least one row, so the list that is returned has loaded.
        waitUntil(() -> !rows(main).isEmpty());
        return rows(main);
    }

    private static int friendCount(String phone) {
        loginAs(phone);
        // Counts the user's friends as the server returns them, without going through any screen.
        return call("GET", "/app/chat/getFriends", null).getAsJsonArray("data").size();
    }

    /**
     * Names are read in display order from the laid-out rows only, unsorted.
     */
    private static List<String> rows(MainActivity main) {
        ViewGroup list = main.findViewById(R.id.recycleView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static View row(MainActivity main, String name) {
        ViewGroup list = main.findViewById(R.id.recycleView);
        // A name's index in rows equals its child index, since rows reads the same children in the
        // same order.
        return list.getChildAt(rows(main).indexOf(name));
    }

    private static Badge badge(MainActivity main) throws Exception {
        // The badge is a private field of the fragment tagged tab1, so reflection reads it.
        Field f = com.fendato.encryption.fragment.FriendFragment.class.getDeclaredField("badge");
        f.setAccessible(true);
        return (Badge) f.get(main.getSupportFragmentManager().findFragmentByTag("tab1"));
    }

    private static String text(android.app.Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns an empty string when the view is not present yet, so waitUntil can poll before
        // the result row is laid out.
        return view == null ? "" : view.getText().toString();
    }

    private static void search(AddFriendActivity add, String text) {
        ((EditText) add.findViewById(R.id.et_search)).setText(text);
        add.findViewById(R.id.btn_search).performClick();
    }

    /** Drags the list down. Robolectric never ends the spinner's view animation, whose end calls the listener: call it. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // A down at y=10, moves at 30, 80 … 780, and an up at 800 drag far enough for the layout
        // to start refreshing, which the assertion checks.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 800; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 800, 0));
        assertTrue(layout.isRefreshing());
        // mListener is private, so reflection fetches the listener in order to call onRefresh
        // directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
