/*
 * Shows the files that FileUtil.getAudioFiles picks from the mydecryFile folder of external
 * storage, and lets the user open or delete them. initView turns each file into a FileInfoBean
 * holding its name, path and formatted modification time, and feeds the list to FileAdapter. A tap
 * opens DecryptDialog and compares the entered text with the key saved in SPUtils under the file's
 * name. On a match, the file goes to FileOpenActivity when a TbsReaderView can pre-open its type,
 * and to the QbSdk file reader otherwise. A long press offers deletion, which removes the row only
 * after the file is gone from disk.
 */
package com.fendato.encryption.fragment;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.fendato.encryption.R;
import com.fendato.encryption.activity.FileOpenActivity;
import com.fendato.encryption.adapter.FileAdapter;
import com.fendato.encryption.bean.FileInfoBean;
import com.fendato.encryption.ui.DecryptDialog;
import com.fendato.encryption.utils.FileUtil;
import com.fendato.encryption.utils.TimeUtil;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;

import io.rong.imkit.utilities.OptionsPopupDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioFragment extends BaseFragment {
    /**
     * Resolved once when the class loads; it is the same folder AllFragment scans.
     */
    private static final String FILE_PATH = Environment.getExternalStorageDirectory().toString()+"/mydecryFile/";

    @BindView(R.id.recycle)
    RecyclerView recycle;
    FileAdapter fileAdapter;
    private List<FileInfoBean> fileInfoBeans;

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Only the selection call differs from AllFragment; the item handling below is the same.
        List<File> files = FileUtil.getAudioFiles(FILE_PATH, new ArrayList<File>());
        fileInfoBeans=new ArrayList<>();
        for (File file : files) {
            FileInfoBean fileInfoBean = new FileInfoBean(file.getName(), file.getPath(), TimeUtil.getDate2String(file.lastModified()));
            fileInfoBeans.add(fileInfoBean);
        }
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        fileAdapter = new FileAdapter(fileInfoBeans);
        recycle.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The key is read by file name before the dialog opens, so the comparison later
                // uses this captured value.
                String key = (String) SPUtils.get(getContext(), fileAdapter.getData().get(position).getName(), "");
                DecryptDialog decryptDialog = new DecryptDialog(view.getContext());
                decryptDialog.show();
                decryptDialog.setDecry(new DecryptDialog.Decry() {
                    @Override
                    public void click(String str) {
                        decryptDialog.dismiss();
                        // A wrong entry shows only a toast asking for the correct key, because the
                        // dialog has already closed.
                        if (str.equals(key)) {
                            // Used just for its preOpen answer about the file type; the view is
                            // never attached to the screen.
                            TbsReaderView mTbsReaderView = new TbsReaderView(getContext(), new TbsReaderView.ReaderCallback() {
                                @Override
                                public void onCallBackAction(Integer integer, Object o, Object o1) {

                                }
                            });
                            boolean b = mTbsReaderView.preOpen(FileUtil.getFileType(fileAdapter.getData().get(position).getPath()), false);
                            if (b) {
                                // FileOpenActivity reads the path from the filePath extra.
                                Intent intent = new Intent(getContext(), FileOpenActivity.class);
                                intent.putExtra("filePath", fileAdapter.getData().get(position).getPath());
                                startActivity(intent);

                            } else {
                                // Fallback for types preOpen rejects; the reader's callback value
                                // is only logged.
                                QbSdk.openFileReader(view.getContext(), fileAdapter.getData().get(position).getPath(), null, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {
                                        Log.e("data",s);
                                    }
                                });
                            }
                        } else {
                            ToastUitl.showShort("请输入正确的密钥");
                        }
                    }
                });

            }
        });
        fileAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // One menu entry only, so index 0 means delete.
                String[] items = {
                        view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)
                };
                OptionsPopupDialog.newInstance(view.getContext(), items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                    @Override
                    public void onOptionsItemClicked(int which) {
                        if (which == 0) {
                            FileInfoBean remove = fileAdapter.getData().get(position);
                            File file = new File(remove.getPath());
                            // The list keeps the row and a delete-failed toast appears when
                            // File.delete returns false.
                            if (file.delete()) {
                                fileAdapter.remove(position);
                            } else {
                                ToastUitl.showShort("删除失败");
                            }
                        }
                    }
                }).show();
                // The long press is reported as consumed.
                return true;
            }
        });
    }

    @Override
    protected void destroy() {

    }

    @Override
    protected int getLayoutResource() {
        // Same layout as AllFragment, which provides the recycle view bound here.
        return R.layout.fragment_file;
    }


}
