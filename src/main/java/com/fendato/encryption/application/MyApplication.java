/*
 * Starts the app's libraries once per process: UI and utility helpers, the update checker, the X5
 * kernel used to open files, and the Rong IM push and chat clients. The Rong steps keep an order:
 * push config comes before push init, and both clients are set up with Constant.appKey before the
 * custom message type, its item templates and the status listener are registered. The extension
 * swap at the end acts only if the extension manager already lists a default module.
 */
package com.fendato.encryption.application;

import android.util.Log;

import androidx.multidex.MultiDex;

import com.fendato.encryption.constant.Constant;
import com.fendato.encryption.msg.EncryptionMessage;
import com.fendato.encryption.msg.EncryptionMessageItemProvider;
import com.fendato.encryption.msg.TestFileMessageItemProvider;
import com.fendato.encryption.rong.MyExtensionModule;
import com.fendato.encryption.utils.ApplicationHelper;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.tencent.smtt.sdk.QbSdk;
import com.vondear.rxtool.RxTool;
import com.xuexiang.xui.XUI;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

import update.UpdateAppUtils;

public class MyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        XUI.init(this);
        XUI.debug(true);
        RxTool.init(this);
        MultiDex.install(this);
        ApplicationHelper.getInstance().init(this);
        UpdateAppUtils.init(this);
        // These TBS options are handed to QbSdk before initX5Environment starts loading the
        // kernel.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.e("@@", "加载内核是否成功:" + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        });
        RongPushClient.setPushConfig(new PushConfig.Builder().build());
        /**
         * 融云appKey
         */
        RongPushClient.init(getAppContext(), Constant.appKey);
        RongIM.init(getAppContext(), Constant.appKey);

        // Registered after RongIM.init so the chat UI can parse the custom message and draw it
        // with these providers.
        RongIM.registerMessageType(EncryptionMessage.class); //注册自定义消息
        RongIM.registerMessageTemplate(new EncryptionMessageItemProvider());  // 消息展示器
        RongIM.registerMessageTemplate(new TestFileMessageItemProvider());  // 消息展示器


        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                Log.e("rong", "服务器已连接");
            }
        });
        AutoSizeConfig.getInstance().setBaseOnWidth(false);
        registerExtensionPlugin();
        RongIM.getInstance().setMessageAttachedUserInfo(true);



    }

    /**
     * Finds the first DefaultExtensionModule in the manager's list, unregisters it and registers
     * MyExtensionModule in its place; with a null list or no default module, nothing changes.
     */
    private void registerExtensionPlugin() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }
}
