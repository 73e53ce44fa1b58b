/*
 * Lists the files found under a fixed folder on external storage and guards opening each one with
 * a per-file key. A tap asks for the key in a DecryptDialog and compares it with the value saved
 * in SPUtils under the file's name. On a match the file opens in FileOpenActivity when the TBS
 * reader can pre-open its type, and otherwise through QbSdk's file reader. A long press offers a
 * single delete option that removes the file from disk and then its row from the list. The list is
 * built once in initView and only shrinks through deletion.
 */
package com.fendato.encryption.fragment;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;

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

public class VideoFragment extends BaseFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Evaluated once when the class loads: the external storage root followed by the folder name,
     * ending in a slash.
     */
    private static final String FILE_PATH = Environment.getExternalStorageDirectory()
            .toString() + "/mydecryFile/";
    private List<FileInfoBean> fileInfoBeans;
    FileAdapter fileAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_file;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Each file that FileUtil.getVideoFiles collects from the folder into the fresh list
        // becomes one row, holding its name, its path and its last-modified time formatted by
        // TimeUtil.
        List<File> files = FileUtil.getVideoFiles(FILE_PATH, new ArrayList<File>());

        fileInfoBeans = new ArrayList<>();
        for (File file : files) {
            FileInfoBean fileInfoBean = new FileInfoBean(file.getName(), file.getPath(), TimeUtil.getDate2String(file.lastModified()));
            fileInfoBeans.add(fileInfoBean);
        }
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        fileAdapter = new FileAdapter(fileInfoBeans);
        recycle.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The expected key is read before the dialog opens and is keyed only by the file
                // name, so any listed files with the same name share one stored key.
                String pwd = (String) SPUtils.get(getContext(), fileAdapter.getData().get(position).getName(), "");
                DecryptDialog decryptDialog = new DecryptDialog(view.getContext());
                decryptDialog.show();
                decryptDialog.setDecry(new DecryptDialog.Decry() {
                    @Override
                    public void click(String str) {
                        // The dialog closes before the check, so after a wrong key the row must be
                        // tapped again to retry.
                        decryptDialog.dismiss();
                        if (str.equals(pwd)) {
                            TbsReaderView tbsReaderView = new TbsReaderView(getContext(), new TbsReaderView.ReaderCallback() {
                                @Override
                                public void onCallBackAction(Integer integer, Object o, Object o1) {

                                }
                            });
                            // This TbsReaderView is built only to ask preOpen whether the file's
                            // type is supported; its callback does nothing and the view is never
                            // attached to the screen.
                            boolean flag = tbsReaderView.preOpen(FileUtil.getFileType(fileAdapter.getData().get(position).getPath()), false);
                            if (flag) {
                                Intent intent = new Intent(getContext(), FileOpenActivity.class);
                                // FileOpenActivity receives only the path, under the extra name
                                // filePath.
                                intent.putExtra("filePath", fileAdapter.getData().get(position).getPath());
                                startActivity(intent);
                            } else {
                                //使用第三方应用打开
                                QbSdk.openFileReader(view.getContext(), fileAdapter.getData().get(position).getPath(), null, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {
                                        Log.e("data", s);
                                    }
                                });
                            }
                        } else {
                            // A mismatch shows a toast asking for the correct key and opens
                            // nothing.
                            ToastUitl.showShort("请输入正确的密钥");
                        }
                    }
                });
            }
        });
        fileAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The menu holds one entry, so index 0 is the only choice and it is the one that
                // deletes.
                String[] items = new String[]{view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)};
                OptionsPopupDialog.newInstance(view.getContext(), items)
                        .setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                            @Override
                            public void onOptionsItemClicked(int which) {
                                // The file is deleted from disk first, and once it is gone its row is
                                // removed from the adapter at the same position.
                                if (which == 0) {
                                    //删除本地文件
                                    FileInfoBean fileInfoBean = fileAdapter.getData().get(position);
                                    File file = new File(fileInfoBean.getPath());
                                    if (file.delete()) {
                                        fileAdapter.remove(position);
                                    } else {
                                        // When the delete fails, the row stays in the list and
                                        // only a toast reports it.
                                        ToastUitl.showShort("删除失败");
                                    }
                                }
                            }
                        }).show();
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    @Override
    protected void destroy() {

    }
}
