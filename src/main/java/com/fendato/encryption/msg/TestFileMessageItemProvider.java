/*
 * Replaces the default file-message item for FileMessage and decides what a tap does. The extra
 * string, parsed by Gson into ExtraBean, picks the path. With no extra, the file opens at once if
 * a local copy exists and is otherwise downloaded. With an extra, an expiry time is checked, then
 * the user must type the code from getEncryCode; unless the message is sent and has a local file,
 * a nonzero VIP value from CommonBean is also required. Each open calls TbsReaderView.preOpen on
 * the file type and starts FileOpenActivity when that returns true, or QbSdk.openFileReader when
 * it does not.
 */
package com.fendato.encryption.msg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.fendato.encryption.R;
import com.fendato.encryption.activity.FileOpenActivity;
import com.fendato.encryption.activity.VipLevelActivity;
import com.fendato.encryption.bean.CommonBean;
import com.fendato.encryption.bean.ExtraBean;
import com.fendato.encryption.ui.DecryptDialog;
import com.fendato.encryption.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.FileMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

/**
 * Registered for FileMessage, so it handles the same content as the FileMessageItemProvider it
 * extends; only onItemClick is changed here.
 */
@ProviderTag(messageContent = FileMessage.class,
        centerInHorizontal = false, showProgress = true, showPortrait = true)
public class TestFileMessageItemProvider extends FileMessageItemProvider {


    @Override
    public void onItemClick(final View view, int position, final FileMessage content, final UIMessage message) {
        // Gson returns null for a null or empty extra, so extraBean is null on the branch below
        // and serves only as the starting value of extraBean1.
        final ExtraBean extraBean = new Gson().fromJson(content.getExtra(), ExtraBean.class);
        // No extra means no code, expiry or VIP check.
        if (TextUtils.isEmpty(content.getExtra())){
            // Sent messages with a local copy open straight away; received messages, and sent ones
            // without a local path, fall to the else branch.
            if (message.getMessageDirection() == Message.MessageDirection.SEND && content.getLocalPath() != null) {
                // The reader view is built only so that preOpen can report whether the file type
                // can be shown in the app; its callback does nothing.
                TbsReaderView tbsReaderView = new TbsReaderView(view.getContext(), new TbsReaderView.ReaderCallback() {
                    @Override
                    public void onCallBackAction(Integer integer, Object o, Object o1) {

                    }
                });
                // The type string comes from FileUtil.getFileType applied to the local path; this
                // same preOpen test decides every open in this method.
                boolean boo = tbsReaderView.preOpen(FileUtil.getFileType(content.getLocalPath().getPath()), false);
                if (boo) {

                    // FileOpenActivity receives the path under the "filePath" extra.
                    Intent intent = new Intent(view.getContext(), FileOpenActivity.class);
                    intent.putExtra("filePath", content.getLocalPath().getPath());
                    view.getContext().startActivity(intent);
                } else {
                    // When preOpen returns false, the path goes to QbSdk.openFileReader, whose
                    // callback only logs the returned string.
                    QbSdk.openFileReader(view.getContext(), content.getLocalPath().getPath(), null, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            Log.e("data", s);
                        }
                    });
                }
            }else {

                // If the file is already downloaded, it takes the same open steps as a sent file.
                if (content.getLocalPath()!=null){
                    TbsReaderView tbsReaderView = new TbsReaderView(view.getContext(), new TbsReaderView.ReaderCallback() {
                        @Override
                        public void onCallBackAction(Integer integer, Object o, Object o1) {

                        }
                    });
                    boolean boo = tbsReaderView.preOpen(FileUtil.getFileType(content.getLocalPath().getPath()), false);
                    if (boo) {

                        Intent intent = new Intent(view.getContext(), FileOpenActivity.class);
                        intent.putExtra("filePath", content.getLocalPath().getPath());
                        view.getContext().startActivity(intent);
                    } else {
                        QbSdk.openFileReader(view.getContext(), content.getLocalPath().getPath(), null, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Log.e("data", s);
                            }
                        });
                    }
                }else {
                    // With no local copy the file is downloaded, but onSuccess opens nothing, so
                    // the user has to tap again after the download finishes.
                    RongIM.getInstance().downloadMediaMessage(message.getMessage(), new IRongCallback.IDownloadMediaMessageCallback() {
                        @Override
                        public void onSuccess(Message message) {
                            String s = content.getName();
                        }

                        @Override
                        public void onProgress(Message message, int i) {
                            // Progress appears on the progress bar from the default file item
                            // layout, set to the value i reported by the download.
                            ProgressBar pbFile = view.findViewById(R.id.rc_msg_pb_file_upload_progress);
                            pbFile.setVisibility(View.VISIBLE);
                            pbFile.setProgress(i);
                        }

                        @Override
                        public void onCanceled(Message message) {

                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            // On error the bar is hidden and a download-failed toast is shown; a
                            // cancel leaves the bar as it is.
                            view.findViewById(R.id.rc_msg_pb_file_upload_progress).setVisibility(View.GONE);
                            ToastUitl.showShort("文件下载失败");
                        }
                    });
                }
            }

        }else {
            // extraBean1 starts as the first parse, so it holds a value even if the reparse
            // throws.
            ExtraBean extraBean1 = extraBean;
            try{
                // The extra is parsed again inside a try that catches JsonSyntaxException; the
                // catch prints the exception and keeps the value from the first parse.
                extraBean1= new Gson().fromJson(content.getExtra(),ExtraBean.class);
                // An empty time skips the expiry check, so such messages never expire.
                if (!TextUtils.isEmpty(extraBean1.getTime())){
                    // The stored time is compared with the current time formatted with
                    // dateFormatYMDHMS; a negative result counts as expired and returns before any
                    // dialog.
                    if (TimeUtil.compare_date(extraBean1.getTime(),TimeUtil.getCurrentDate(TimeUtil.dateFormatYMDHMS))<0){
                        //已到期
                        ToastUitl.showShort("该消息已过期");
                        return;

                    }
                }

            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
            // A final copy is needed because the anonymous listeners below read it.
            final ExtraBean extraBean2 = extraBean1;

            // Sent messages with a local file need only the code, with no VIP check.
            if (message.getMessageDirection()== Message.MessageDirection.SEND && content.getLocalPath() != null){
                final DecryptDialog decryptDialog = new DecryptDialog(view.getContext());
                decryptDialog.show();
                decryptDialog.setDecry(new DecryptDialog.Decry() {
                    @Override
                    public void click(String edit) {
                        // The dialog closes before the check, so a wrong code also closes it and
                        // the user must tap again, unlike EncryptionMessageItemProvider, which
                        // keeps the dialog open.
                        decryptDialog.dismiss();
                        // The code must match getEncryCode exactly; a null code never matches, so
                        // the toast below is shown.
                        if (edit.equals(extraBean2.getEncryCode())) {

                            TbsReaderView tbsReaderView = new TbsReaderView(view.getContext(), new TbsReaderView.ReaderCallback() {
                                @Override
                                public void onCallBackAction(Integer integer, Object o, Object o1) {

                                }
                            });
                            boolean boo = tbsReaderView.preOpen(FileUtil.getFileType(content.getLocalPath().getPath()), false);
                            if (boo) {

                                Intent intent = new Intent(view.getContext(), FileOpenActivity.class);
                                intent.putExtra("filePath", content.getLocalPath().getPath());
                                view.getContext().startActivity(intent);
                            } else {
                                // This is the same fallback as the unencrypted path, used when
                                // preOpen rejects the file type.
                                QbSdk.openFileReader(view.getContext(), content.getLocalPath().getPath(), null, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {
                                        Log.e("data", s);
                                    }
                                });
                            }
                        } else {

                            ToastUitl.showShort("请输入正确的密钥");

                        }
                    }
                });


            }else {
                // A VIP value of 0 stops here with a prompt; any other value goes on to the code
                // dialog.
                if (CommonBean.getInstance().getVip()==0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    builder.setTitle("提示");
                    builder.setMessage("当前信息仅支持会员用户查看，是否成为会员？");
                    // Confirming opens VipLevelActivity; cancelling only closes the prompt.
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(view.getContext(), VipLevelActivity.class);
                            view.getContext().startActivity(intent);
                        }
                    });
                    // setNegativeButton returns the builder, so show() here builds and displays
                    // the dialog with both buttons.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }else {
                    // Logs the file's remote URL before either branch runs.
                    Log.e("local",content.getFileUrl().toString());
                    // A non-empty local path means the file is on the device, so only the code is
                    // asked for before opening.
                    if (content.getLocalPath()!=null && !TextUtils.isEmpty(content.getLocalPath().getPath())){
                        final DecryptDialog decryptDialog = new DecryptDialog(view.getContext());
                        // The dialog is shown first and its listener is attached right after; the
                        // click runs only once the user submits.
                        decryptDialog.show();
                        decryptDialog.setDecry(new DecryptDialog.Decry() {
                            @Override
                            public void click(String edit) {
                                decryptDialog.dismiss();
                                if (edit.equals(extraBean2.getEncryCode())) {
                                    // The FileMessage is read from the message object rather than
                                    // from the content parameter, and its local path is what gets
                                    // opened.
                                    FileMessage fileMessage = (FileMessage) message.getContent();

                                    TbsReaderView tbsReaderView = new TbsReaderView(view.getContext(), new TbsReaderView.ReaderCallback() {
                                        @Override
                                        public void onCallBackAction(Integer integer, Object o, Object o1) {

                                        }
                                    });
                                    boolean boo = tbsReaderView.preOpen(FileUtil.getFileType(fileMessage.getLocalPath().getPath()), false);
                                    if (boo) {

                                        Intent intent = new Intent(view.getContext(), FileOpenActivity.class);
                                        intent.putExtra("filePath", fileMessage.getLocalPath().getPath());
                                        view.getContext().startActivity(intent);
                                    } else {
                                        QbSdk.openFileReader(view.getContext(), fileMessage.getLocalPath().getPath(), null, new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String s) {
                                                Log.e("data", s);
                                            }
                                        });
                                    }
                                } else {

                                    ToastUitl.showShort("请输入正确的密钥");

                                }
                            }
                        });
                    }else {
                        // With no local copy, the code is checked first and the download starts
                        // only after a match.
                        final DecryptDialog decryptDialog = new DecryptDialog(view.getContext());
                        decryptDialog.show();
                        decryptDialog.setDecry(new DecryptDialog.Decry() {
                            @Override
                            public void click(String edit) {
                                decryptDialog.dismiss();
                                if (edit.equals(extraBean2.getEncryCode())) {
                                    // The download is started for the tapped message, and the file
                                    // opens in onSuccess, unlike the unencrypted download above.
                                    RongIM.getInstance().downloadMediaMessage(message.getMessage(), new IRongCallback.IDownloadMediaMessageCallback() {
                                        @Override
                                        public void onSuccess(Message message) {
                                            // Opening uses the FileMessage of the Message passed
                                            // to onSuccess, which is the one the download just
                                            // completed.
                                            FileMessage fileMessage = (FileMessage) message.getContent();

                                            TbsReaderView tbsReaderView = new TbsReaderView(view.getContext(), new TbsReaderView.ReaderCallback() {
                                                @Override
                                                public void onCallBackAction(Integer integer, Object o, Object o1) {

                                                }
                                            });
                                            boolean boo = tbsReaderView.preOpen(FileUtil.getFileType(fileMessage.getLocalPath().getPath()), false);
                                            if (boo) {

                                                Intent intent = new Intent(view.getContext(), FileOpenActivity.class);
                                                intent.putExtra("filePath", fileMessage.getLocalPath().getPath());
                                                view.getContext().startActivity(intent);
                                            } else {
                                                QbSdk.openFileReader(view.getContext(), fileMessage.getLocalPath().getPath(), null, new ValueCallback<String>() {
                                                    @Override
                                                    public void onReceiveValue(String s) {
                                                        Log.e("data", s);
                                                    }
                                                });
                                            }

                                        }

                                        @Override
                                        public void onProgress(Message message, int i) {
                                            // This is the same progress display as the unencrypted
                                            // download above.
                                            ProgressBar pbFile = view.findViewById(R.id.rc_msg_pb_file_upload_progress);
                                            pbFile.setVisibility(View.VISIBLE);
                                            pbFile.setProgress(i);
                                        }

                                        @Override
                                        public void onCanceled(Message message) {

                                        }

                                        @Override
                                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                            // Failure hides the bar and shows the download-failed
                                            // toast, and the file is not opened.
                                            view.findViewById(R.id.rc_msg_pb_file_upload_progress).setVisibility(View.GONE);
                                            ToastUitl.showShort("文件下载失败");
                                        }
                                    });
                                } else {

                                    ToastUitl.showShort("请输入正确的密钥");

                                }
                            }
                        });
                    }


                }

            }

        }


    }
}
