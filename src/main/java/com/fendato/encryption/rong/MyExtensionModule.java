/*
 * Supplies the chat extension bar with three plugins: encrypted text, file and audio. A new list
 * is built on each call, and it is the same whatever conversation type is passed.
 */
package com.fendato.encryption.rong;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/** The chat bar's plugins: encrypted text, file and audio. */
public class MyExtensionModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType type) {
        // super is not called, so DefaultExtensionModule's built-in plugins are left out and only
        // these three appear.
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new EncryptionMsgPlugin());
        plugins.add(new EncryptionFilePlugin());
        plugins.add(new EncryptionMusicPlugin());
        return plugins;
    }
}
