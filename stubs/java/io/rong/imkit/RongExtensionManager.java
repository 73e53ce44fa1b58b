/** Stand-in for RongCloud IMKit 2.x (not served; its cloud cannot be had): the registered extension modules. */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static RongExtensionManager instance = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();

    private RongExtensionManager() {
        modules.add(new DefaultExtensionModule());
    }

    public static RongExtensionManager getInstance() {
        return instance;
    }

    static void reset() {
        instance = new RongExtensionManager();
    }

    public List<IExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (!modules.contains(module)) modules.add(module);
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }
}
