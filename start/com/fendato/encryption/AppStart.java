/*
 * Runs as a JUnit test so that RobolectricTestRunner supplies the Android environment. It starts
 * the server, points the app at it, builds LoginActivity, pumps the main looper for a while and
 * then dumps the visible view tree. The server is stopped in a finally block.
 */
package com.fendato.encryption;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendato.encryption.activity.LoginActivity;
import com.fendato.encryption.http.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (not a test): starts the app's stub server on a free loopback port, points the
 * app at it, runs MyApplication and the launcher activity under Robolectric and prints what the screen
 * shows. Run it with README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick the free port; url() reports the one chosen.
        AppServer server = AppServer.start(0);
        // Set before the activity is built, so the app is pointed at this server before any screen
        // exists.
        System.setProperty(Api.HOST_PROPERTY, server.url());
        try {
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Twenty rounds of a 100 ms sleep plus an idle give about two seconds for work posted
            // from other threads to reach the main looper and run.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("== " + activity.getClass().getSimpleName() + " (server " + server.url() + ")");
            print(activity.getWindow().getDecorView(), "");
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first, adding two spaces of indent per level. An invisible view is
     * skipped together with all of its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            // A view without an id gives "". An id with no resource entry throws, and is then
            // printed as its number.
            id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = String.valueOf(view.getId());
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Only views with an id or text get a line. For example, an empty EditText with the id
        // et_phone and a hint prints as EditText #et_phone hint=… with no quoted text.
        if (!id.isEmpty() || !text.isEmpty()) {
            String hint = view instanceof TextView && ((TextView) view).getHint() != null ? " hint=" + ((TextView) view).getHint() : "";
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\"") + hint);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
