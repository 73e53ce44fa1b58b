/**
 * Stand-in for RongCloud IMKit 2.x (not served; its cloud cannot be had): the kit's entry point, with no network.
 * One in-process message store is shared by every user who logs in here ({@link #setCurrentUserInfo}): a message
 * one user sent is, for its target, a received one with its own copy of the content (a file without a local copy
 * until downloaded). Deleting hides a message from the current user only. {@link #init} starts an empty kit.
 * Callbacks run on the main thread, after which the open chat screens reload.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.RLog;
import io.rong.eventbus.EventBus;
import io.rong.imkit.activity.ConversationActivity;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.FileMessageItemProvider;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private static final Set<Class<?>> messageTypes = new HashSet<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<Integer, Stored> store = new LinkedHashMap<>();
    private static Context context;
    private static RongIMClient.ConnectionStatusListener statusListener;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheProvidedUsers;
    private static UserInfo currentUser;
    private static int lastId;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** Starts the kit empty: no messages, users, templates but the file row, one DefaultExtensionModule, a new bus. */
    public static void init(Context ctx, String appKey) {
        context = ctx.getApplicationContext();
        RongContext.init(context);
        synchronized (store) {
            store.clear();
        }
        templates.clear();
        messageTypes.clear();
        users.clear();
        currentUser = null;
        userInfoProvider = null;
        statusListener = null;
        registerMessageType(FileMessage.class);
        registerMessageTemplate(new FileMessageItemProvider());
        RongExtensionManager.reset();
        EventBus.resetDefault();
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        messageTypes.add(type);
    }

    /** The provider draws the content class named by its ProviderTag (replacing any earlier one). */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        templates.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    public static IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheProvidedUsers = isCacheUserInfo;
    }

    /** Rows here show no sender details, so there is nothing to attach. */
    public void setMessageAttachedUserInfo(boolean state) {
    }

    /** Logs {@code user} in: messages are sent as and seen by this user from now on. */
    public void setCurrentUserInfo(UserInfo user) {
        currentUser = user;
        if (user == null) return;
        users.put(user.getUserId(), user);
        if (statusListener != null) {
            statusListener.onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        }
    }

    public String getCurrentUserId() {
        return currentUser == null ? null : currentUser.getUserId();
    }

    public void refreshUserInfoCache(UserInfo user) {
        users.put(user.getUserId(), user);
    }

    /** From the cache, else from the provider. */
    public UserInfo getUserInfo(String userId) {
        UserInfo user = users.get(userId);
        if (user == null && userInfoProvider != null) {
            user = userInfoProvider.getUserInfo(userId);
            if (user != null && cacheProvidedUsers) users.put(userId, user);
        }
        return user;
    }

    public void startConversation(Context ctx, Conversation.ConversationType type, String targetId, String title, Bundle extras) {
        Intent intent = new Intent(ctx, ConversationActivity.class).putExtra("conversationType", type.name())
                .putExtra("targetId", targetId).putExtra("title", title);
        if (extras != null) intent.putExtras(extras);
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /** The current user's messages with {@code targetId}, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        String me = getCurrentUserId();
        synchronized (store) {
            for (Stored s : store.values()) {
                Message m = s.sent;
                if (me == null || m.getConversationType() != type) continue;
                if (me.equals(m.getSenderUserId()) && targetId.equals(m.getTargetId()) && !s.senderDeleted) {
                    result.add(m);
                } else if (targetId.equals(m.getSenderUserId()) && me.equals(m.getTargetId()) && !s.receiverDeleted) {
                    result.add(s.received());
                }
            }
        }
        return result;
    }

    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final boolean kept = keep(message);
        onMain(() -> {
            if (callback == null) return;
            if (!kept) {
                callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
                return;
            }
            callback.onAttached(message);
            callback.onSuccess(message);
        });
    }

    /** Uploads the file (a copy in the app's files dir becomes the file URL), then keeps the message as sendMessage. */
    public void sendMediaMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMediaMessageCallback callback) {
        boolean ok = false;
        if (getCurrentUserId() != null && message.getContent() instanceof FileMessage) {
            FileMessage file = (FileMessage) message.getContent();
            try {
                File dir = new File(context.getFilesDir(), "rc_media");
                dir.mkdirs();
                File uploaded = File.createTempFile("upload", "_" + file.getName(), dir);
                Uri local = file.getLocalPath();
                copy(local.getScheme() == null || "file".equals(local.getScheme()) ? new FileInputStream(local.getPath())
                        : context.getContentResolver().openInputStream(local), uploaded);
                file.setFileUrl(Uri.fromFile(uploaded));
                ok = keep(message);
            } catch (IOException | RuntimeException e) {
                RLog.e("RongIM", "upload failed: " + e);
            }
        }
        final boolean sent = ok;
        onMain(() -> {
            if (callback == null) return;
            if (!sent) {
                callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
                return;
            }
            callback.onAttached(message);
            callback.onProgress(message, 100);
            callback.onSuccess(message);
        });
    }

    /** Hides the messages from the current user; the other side keeps them. */
    public void deleteMessages(int[] messageIds, final RongIMClient.ResultCallback<Boolean> callback) {
        String me = getCurrentUserId();
        synchronized (store) {
            for (int id : messageIds) {
                Stored s = store.get(id);
                if (s == null || me == null) continue;
                if (me.equals(s.sent.getSenderUserId())) s.senderDeleted = true;
                else if (me.equals(s.sent.getTargetId())) s.receiverDeleted = true;
            }
        }
        onMain(() -> {
            if (callback != null) callback.onSuccess(true);
        });
    }

    /** Copies the sent file to files/rc_download/&lt;messageId&gt;/&lt;name&gt; and sets it as the content's local path. */
    public void downloadMediaMessage(final Message message, final IRongCallback.IDownloadMediaMessageCallback callback) {
        boolean ok = false;
        try {
            FileMessage file = (FileMessage) message.getContent();
            File local = new File(context.getFilesDir(), "rc_download/" + message.getMessageId() + "/" + file.getName());
            copy(new FileInputStream(file.getFileUrl().getPath()), local);
            file.setLocalPath(Uri.fromFile(local));
            ok = true;
        } catch (IOException | RuntimeException e) {
            RLog.e("RongIM", "download failed: " + e);
        }
        final boolean done = ok;
        onMain(() -> {
            if (callback == null) return;
            if (!done) {
                callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
                return;
            }
            callback.onProgress(message, 100);
            callback.onSuccess(message);
        });
    }

    private boolean keep(Message message) {
        String me = getCurrentUserId();
        if (me == null || message.getContent() == null || !messageTypes.contains(message.getContent().getClass())) {
            return false;
        }
        synchronized (store) {
            message.setMessageId(++lastId);
            message.setSenderUserId(me);
            store.put(message.getMessageId(), new Stored(message));
        }
        return true;
    }

    /** Runs {@code r} on the main thread, then reloads the open chats. */
    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            r.run();
            ConversationFragment.refreshOpen();
        });
    }

    private static void copy(InputStream from, File to) throws IOException {
        to.getParentFile().mkdirs();
        try (InputStream in = from; OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }

    /** One sent message: the sender's copy, and the target's copy made from it when first seen. */
    private static final class Stored {
        final Message sent;
        Message received;
        boolean senderDeleted, receiverDeleted;

        Stored(Message sent) {
            this.sent = sent;
        }

        Message received() {
            if (received == null) {
                MessageContent content = sent.getContent();
                Parcel p = Parcel.obtain();
                try {
                    content.writeToParcel(p, 0);
                    p.setDataPosition(0);
                    content = (MessageContent) ((Parcelable.Creator<?>) content.getClass().getField("CREATOR").get(null)).createFromParcel(p);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(content.getClass() + " has no public CREATOR", e);
                } finally {
                    p.recycle();
                }
                if (content instanceof FileMessage) ((FileMessage) content).setLocalPath(null);
                received = Message.obtain(sent.getSenderUserId(), sent.getConversationType(), content);
                received.setMessageId(sent.getMessageId());
                received.setSenderUserId(sent.getSenderUserId());
            }
            return received;
        }
    }
}
