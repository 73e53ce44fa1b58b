/*
 * Chat-extension plugin that sends a document together with a code and an expiry value. onClick
 * records the conversation and fragment and sends non-members (vip 0) to an upgrade prompt.
 * Members get EncryptionFileDialog, which supplies encryCode and Outtime, and then a single-file
 * system picker opened with request code 101. onActivityResult resolves the picked file, copies it
 * into mydecryFile, stores encryCode under the file name through SPUtils, and sends a FileMessage
 * whose extra is ExtraBean JSON. Request code 100 takes a prepared set of FileInfo and does the
 * same work through SaveToFileTask. onClick has to run first, because it fills the fields the
 * result path reads.
 */
package com.fendato.encryption.rong;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.fendato.encryption.activity.VipLevelActivity;
import com.fendato.encryption.bean.CommonBean;
import com.fendato.encryption.bean.ExtraBean;
import com.fendato.encryption.ui.EncryptionFileDialog;
import com.fendato.encryption.utils.FileProviderUtils;
import com.fendato.encryption.utils.FileUtil;
import com.google.gson.Gson;
import com.jaydenxiao.common.commonutils.Base64Utils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.FileInfo;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;

/**
 * @desc 文件加密发送
 */
public class EncryptionFilePlugin extends FilePlugin {
    /**
     * MIME types handed to the picker through EXTRA_MIME_TYPES; both spreadsheet type strings,
     * XLSX1 and XLSX2, are offered side by side.
     */
    final String DOC = "application/msword";
    final String XLS = "application/vnd.ms-excel";
    final String PPT = "application/vnd.ms-powerpoint";
    final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    final String XLSX1 = "application/x-excel";
    final String XLSX2 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
    final String PDF = "application/pdf";
    final String txt = "text/plain";
    final String zip = "application/x-zip-compressed";
    /**
     * Static and computed once at class load from the external storage root; it ends with a slash,
     * and the Base64 thread writes its decoded copies here.
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().toString() + "/encryFile/";
    /**
     * Set by onClick and read in onActivityResult for the Context that FileProviderUtils and
     * SPUtils need; it stays null until onClick has run.
     */
    Fragment currentFragment;
    private Conversation.ConversationType conversationType;
    /**
     * encryCode and Outtime come from the dialog callback and keep the last confirmed values until
     * the next click; they go both into the stored entry and into the message extra.
     */
    private String targetId, encryCode, Outtime;
    EncryptionFileDialog fileDialog;

    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension) {
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();
        this.currentFragment = currentFragment;
        // Non-members (getVip() == 0) see only the upgrade prompt; the return below stops before
        // the code dialog, so no picker opens for them.
        if (CommonBean.getInstance().getVip() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(extension.getContext());
            builder.setTitle("提示");
            builder.setMessage("您当前不是会员用户，是否成为会员？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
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
                // Both dialog values are stored before the picker opens, so they are already in
                // place when onActivityResult builds the extra.
                encryCode = text;
                Outtime = Time;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{DOC, DOCX, PDF, PPT, PPTX, XLS, XLSX1, XLSX2, txt, zip});
                // Request code 101 routes the picked file to the matching branch of
                // onActivityResult.
                extension.startActivityForPluginResult(intent, 101, EncryptionFilePlugin.this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not consulted; a cancelled pick normally returns a null Intent, which the
        // data checks skip.
        if (requestCode == 100) {
            if (data != null) {
                // Expects a serialized HashSet of FileInfo under sendSelectedFiles; only the first
                // element its iterator yields is sent, so with several entries the choice follows
                // HashSet iteration order.
                HashSet filesInfo = (HashSet) data.getSerializableExtra("sendSelectedFiles");
                if (filesInfo.iterator().hasNext()) {
                    FileInfo info = (FileInfo) filesInfo.iterator().next();
                    // Positional arguments for SaveToFileTask: 0 path, 1 name, 2 suffix, 3
                    // conversation type, 4 target id, 5 encryCode, 6 Outtime; for /sdcard/a.pdf
                    // the task sends pa[0]=/sdcard/a.pdf with its suffix as type and an extra
                    // built from pa[5] and pa[6].
                    String path[] = {info.getFilePath(), info.getFileName(), info.getSuffix(), conversationType.toString(), targetId, encryCode, Outtime};
                    // The code is saved under the bare file name before the background copy
                    // starts.
                    SPUtils.put(currentFragment.getContext(), info.getFileName(), encryCode);
                    new SaveToFileTask().execute(path);
                }
            }
        } else if (requestCode == 101) {
            if (data != null) {
                Uri uri = data.getData();
                String filePathByUri = FileProviderUtils.getFileAbsolutePath(currentFragment.getContext(), uri);
                Log.e("filePathByUri", "" + filePathByUri);
                File file = new File(filePathByUri);
                // The copy lands in mydecryFile, but the message below still points at the picked
                // file's own path.
                FileUtil.copyFile(file, Environment.getExternalStorageDirectory().toString() + "/mydecryFile/");
                SPUtils.put(currentFragment.getContext(), file.getName(), encryCode);
                Log.e("filePathByUri", "" + file.getName());
                // FileMessage.obtain may return null; in that case nothing is sent, and only the
                // copy and the stored code remain.
                FileMessage fileMessage = FileMessage.obtain(Uri.parse("file://" + filePathByUri));
                if (fileMessage != null) {
                    ExtraBean bean = new ExtraBean(encryCode, Outtime);
                    // The extra carries encryCode and Outtime as one ExtraBean JSON object inside
                    // the message.
                    fileMessage.setExtra(new Gson().toJson(bean));
                    Message message = Message.obtain(targetId, conversationType, fileMessage);
                    // A null callback is passed, so the outcome of the send is not observed here.
                    RongIM.getInstance().sendMediaMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback) null);
                }
            }

        }
    }

    @Override
    public String obtainTitle(Context context) {
        return "文件加密";
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] permissions, int[] grantResults) {
        if (!PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            extension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), permissions, grantResults));
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{DOC, DOCX, PDF, PPT, PPTX, XLS, XLSX1, XLSX2, txt, zip});
            extension.startActivityForPluginResult(intent, 101, this);

        }

        return true;
    }

    /**
     * Sends each FileInfo of the set in turn on its own thread, pausing 400 ms after every message
     * that was built.
     */
    private static class SendMediaMessageThread extends Thread {
        private Conversation.ConversationType conversationType;
        private String targetId;
        private HashSet<FileInfo> selectedFileInfos;

        private SendMediaMessageThread(Conversation.ConversationType conversationType, String targetId, HashSet<FileInfo> selectedFileInfos) {
            this.conversationType = conversationType;
            this.targetId = targetId;
            this.selectedFileInfos = selectedFileInfos;

        }

        public void run() {
            Iterator<FileInfo> iterator = this.selectedFileInfos.iterator();

            while (iterator.hasNext()) {
                FileInfo it = iterator.next();
                Uri.parse("file://" + it.getFilePath());
                Log.e("file", "file://" + it.getFilePath());
                FileMessage fileMessage = null;

                try {
                    //文件经 Base64 编解码后存到 FILE_PATH
                    Base64Utils.decoderBase64Filedata(Base64Utils.encodeBase64File(it.getFilePath(), ""), FILE_PATH, it.getFileName());
                    // The message points at the decoded copy in FILE_PATH under the original name,
                    // while its extra holds the whole file as Base64, about four thirds of the
                    // file's size.
                    fileMessage = FileMessage.obtain(Uri.parse("file://" + FILE_PATH + "/" + it.getFileName()));
                    //文件的 Base64 数据保存到extra中
                    fileMessage.setExtra(Base64Utils.encodeBase64File(it.getFilePath(), ""));

                } catch (Exception e) {
                    // Any failure in encoding, decoding or obtain leaves fileMessage null, so that
                    // file is skipped and the loop moves on.
                    e.printStackTrace();
                }
                if (fileMessage != null) {
                    // The message type is set from the file suffix.
                    fileMessage.setType(it.getSuffix());
                    Message message = Message.obtain(this.targetId, this.conversationType, fileMessage);
                    RongIM.getInstance().sendMediaMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback) null);

                    try {
                        // The 400 ms pause spaces consecutive sends; an interrupt is logged and
                        // the thread's interrupt flag is set again.
                        sleep(400L);
                    } catch (InterruptedException e) {
                        RLog.e("FileInputProvider", "sendMediaMessage e:" + e.toString());
                        currentThread().interrupt();
                    }
                }
            }

        }
    }

    /**
     * Variant for a content Uri: FileMessage.obtain gets the RongContext and the Uri directly,
     * with no path lookup, and a single message is sent.
     */
    private static class SendMediaMessageThreadForQ extends Thread {
        private Conversation.ConversationType conversationType;
        private String targetId;
        private Uri uri;

        private SendMediaMessageThreadForQ(Conversation.ConversationType conversationType, String targetId, Uri uri) {
            this.conversationType = conversationType;
            this.targetId = targetId;
            this.uri = uri;
        }

        public void run() {
            FileMessage fileMessage = FileMessage.obtain(RongContext.getInstance(), uri);
            if (fileMessage != null) {
                Message message = Message.obtain(this.targetId, this.conversationType, fileMessage);
                RongIM.getInstance().sendMediaMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback) null);

                try {
                    sleep(400L);
                } catch (InterruptedException e) {
                    RLog.e("FileInputProvider", "sendMediaMessage e:" + e.toString());
                    currentThread().interrupt();
                }
            }

        }
    }

    /**
     * Copies the chosen file off the main thread, then sends it from onPostExecute on the main
     * thread; the array passed to execute is kept in pa, so the send step can read the target and
     * extra values.
     */
    class SaveToFileTask extends AsyncTask<String, Void, File> {
        String[] pa = null;
        String orgData = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected File doInBackground(String... params) {
            Log.e("file", "file://" + params[0]);
            pa = params;
            File file = null;
            try {
                // The File object exists before the copy, so it is returned even when copying
                // throws; onPostExecute then decides by whether the original path exists.
                file = new File(pa[0]);
                //复制文件到 mydecryFile 目录
                FileUtil.copyFile(file, Environment.getExternalStorageDirectory().toString() + "/mydecryFile/");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }


        @Override
        protected void onPostExecute(File content) {
            super.onPostExecute(content);

            // Existence is checked on the original path, not on the copy.
            if (content.exists()) {
                FileMessage fileMessage = null;
                try {
                    // The message uses the original path, suffix pa[2] as type and
                    // ExtraBean(pa[5], pa[6]) as JSON extra; any exception leaves fileMessage
                    // null, and nothing is sent.
                    fileMessage = FileMessage.obtain(Uri.parse("file://" + pa[0]));
                    ExtraBean bean = new ExtraBean(pa[5], pa[6]);
                    fileMessage.setExtra(new Gson().toJson(bean));
                    fileMessage.setType(pa[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fileMessage != null) {
                    // Sent to pa[4] as a PRIVATE conversation.
                    Message message = Message.obtain(pa[4], Conversation.ConversationType.PRIVATE, fileMessage);
                    RongIM.getInstance().sendMediaMessage(message, null, null, (IRongCallback.ISendMediaMessageCallback) null);
                }

            } else {
                // A missing source file shows a short toast instead of a send.
                ToastUitl.showShort("文件不存在！");

            }

        }
    }

}
