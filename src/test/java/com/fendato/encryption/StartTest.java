package com.fendato.encryption;

import com.fendato.encryption.activity.LoginActivity;
import com.fendato.encryption.application.MyApplication;
import com.fendato.encryption.rong.MyExtensionModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {
    @Test
    public void launcherStartsAndMyExtensionModuleReplacesTheDefault() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(activity.isFinishing());

        List<IExtensionModule> modules = RongExtensionManager.getInstance().getExtensionModules();
        assertEquals(1, modules.size());
        assertTrue(modules.get(0) instanceof MyExtensionModule);
    }
}
