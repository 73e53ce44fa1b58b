/*
 * Robolectric checks on how the app starts. One test checks that the application object is
 * MyApplication, that LoginActivity starts without finishing, and that Rong's extension list holds
 * MyExtensionModule and nothing else. The other test checks that the manifest routes both Rong
 * push actions to CustomPushMessageReceiver and that delivering them does not throw.
 */
package com.fendato.encryption;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import com.fendato.encryption.activity.LoginActivity;
import com.fendato.encryption.application.MyApplication;
import com.fendato.encryption.receiver.CustomPushMessageReceiver;
import com.fendato.encryption.rong.MyExtensionModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.push.notification.PushNotificationMessage;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {
    @Test
    public void launcherStartsAndMyExtensionModuleReplacesTheDefault() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(activity.isFinishing());

        List<IExtensionModule> modules = RongExtensionManager.getInstance().getExtensionModules();
        // Exactly one module means the default module was removed, not just joined by this one.
        assertEquals(1, modules.size());
        assertTrue(modules.get(0) instanceof MyExtensionModule);
    }

    @Test
    public void pushBroadcastsReachTheReceiverTheManifestRegisters() {
        Application app = RuntimeEnvironment.getApplication();
        for (String action : new String[]{"io.rong.push.MESSAGE_ARRIVED", "io.rong.push.MESSAGE_CLICKED"}) {
            // Each intent carries a PushNotificationMessage under "message" and "RONG" under
            // "pushType".
            Intent intent = new Intent(action).putExtra("message", new PushNotificationMessage()).putExtra("pushType", "RONG");
            List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(intent);
            assertEquals(1, receivers.size());
            assertTrue(receivers.get(0) instanceof CustomPushMessageReceiver);
            app.sendBroadcast(intent);
            // Idling runs the receiver on the main looper, so any exception from onReceive fails
            // the test here.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
