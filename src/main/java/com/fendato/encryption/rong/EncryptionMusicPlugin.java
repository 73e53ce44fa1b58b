package com.fendato.encryption.rong;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fendato.encryption.R;
import com.fendato.encryption.activity.VipLevelActivity;
import com.fendato.encryption.bean.CommonBean;
import com.fendato.encryption.bean.ExtraBean;
import com.fendato.encryption.ui.EncryptionFileDialog;
import com.fendato.encryption.utils.FileProviderUtils;
import com.fendato.encryption.utils.FileUtil;
import com.google.gson.Gson;
import com.jaydenxiao.common.commonutils.SPUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.io.File;

/**
 * @desc 声音加密发送
 */
public class EncryptionMusicPlugin extends FilePlugin {
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().toString() + "/encryFile/";
    Fragment currentFragment;
    private Conversation.ConversationType conversationType;
    /**
     * These fields hold the last dialog values until the next confirmation; onActivityResult reads
     * them when building the extra and the stored entry.
     */
    private String targetId, encryCode, Outtime;
    EncryptionFileDialog fileDialog;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ic_phone_selector);
    }

    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension) {
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();
        this.currentFragment = currentFragment;
        // getVip() == 0 stops here after the prompt, so non-members never reach the dialog or the
        // picker.
        if (CommonBean.getInstance().getVip() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(extension.getContext());
            builder.setTitle("提示");
            builder.setMessage("您当前不是会员用户，是否成为会员？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    extension.getContext().startActivity(new Intent(extension.getContext(), VipLevelActivity.class));
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            }).show();
            return;
        }
        fileDialog = new EncryptionFileDialog(extension.getContext());
        fileDialog.show();
        fileDialog.setSendMsg(new EncryptionFileDialog.SendMsg() {
            @Override
            public void click(String text, String Time) {
                fileDialog.dismiss();
                // Saved before the picker opens, so the values are ready when the result comes
                // back.
                encryCode = text;
                Outtime = Time;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                // Only audio content is offered, one item at a time.
                intent.setType("audio/*");
                int REQUEST_CODE = 101;
                extension.startActivityForPluginResult(intent, REQUEST_CODE, EncryptionMusicPlugin.this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored. resultCode is not checked, and a cancelled pick usually
        // gives null data, which the check below skips.
        if (requestCode == 101) {
            if (data != null) {
                Uri uri = data.getData();
                // Resolves the content Uri to an absolute path using the fragment's Context, which
                // onClick must have set.
                String filePathByUri = FileProviderUtils.getFileAbsolutePath(currentFragment.getContext(), uri);
                File file = new File(filePathByUri);
                // The copy goes to mydecryFile, while the message still references the picked
                // file's own path.
                FileUtil.copyFile(file, Environment.getExternalStorageDirectory().toString() + "/mydecryFile/");
                SPUtils.put(currentFragment.getContext(), file.getName(), encryCode);
                Log.e("filePathByUri", "" + file.getName());
                FileMessage fileMessage = FileMessage.obtain(Uri.parse("file://" + filePathByUri));
                // If obtain returns null, nothing is sent, though the copy and the stored code
                // remain.
                if (fileMessage != null) {
                    ExtraBean bean = new ExtraBean(encryCode, Outtime);
                    fileMessage.setExtra(new Gson().toJson(bean));
                    Message message = Message.obtain(targetId, conversationType, fileMessage);
                    // No callback is passed, so the send result is not observed.
                    RongIM.getInstance().sendMediaMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback) null);
                }
            }

        }
    }

    @Override
    public String obtainTitle(Context context) {
        return "音频加密";
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        if (!PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), permissions, grantResults));
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            intent.setType("audio/*");
            int REQUEST_CODE = 101;
            extension.startActivityForPluginResult(intent, REQUEST_CODE, this);

        }

        return true;
    }

}
