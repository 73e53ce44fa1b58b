/** Stand-in for RongCloud IMKit 2.x (not served; its cloud cannot be had): a module giving the chat bar's plugins. */
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
