/*
 * Lists the files that FileUtil.getDocFiles selects from the mydecryFile folder on external
 * storage, each with its name, path and last-modified date. Tapping a row asks for a key in a
 * DecryptDialog and checks it against the value SPUtils keeps under that file's name. On a match,
 * the file opens through the Tencent TBS reader, in FileOpenActivity when preOpen accepts its type
 * and through QbSdk otherwise. A long press offers a single delete option that deletes the file on
 * disk before dropping its row. initPresenter is empty, so everything is set up in initView.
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

public class TextFileFragment extends BaseFragment {


    @BindView(R.id.recycle)
    RecyclerView recycle;


    /**
     * Built once in initView and passed to FileAdapter; the click handlers read rows back through
     * fileAdapter.getData().
     */
    private List<FileInfoBean> fileInfoBeans;
    FileAdapter fileAdapter;
    /**
     * Computed once at class load from the external storage root plus a folder name with a
     * trailing slash.
     */
    private static final String FILE_PATH = Environment.getExternalStorageDirectory().toString() + "/mydecryFile/";

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The new empty list is handed to FileUtil, which fills and returns it. getDocFiles decides
        // which files are included.
        List<File> fileList = FileUtil.getDocFiles(FILE_PATH, new ArrayList<File>());

        fileInfoBeans = new ArrayList<>();
        // Files become beans in the order FileUtil returned them. The date is TimeUtil's string
        // for lastModified in milliseconds.
        for (File file : fileList) {
            FileInfoBean fileInfoBean = new FileInfoBean(file.getName(), file.getPath(), TimeUtil.getDate2String(file.lastModified()));
            fileInfoBeans.add(fileInfoBean);
        }

        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        fileAdapter = new FileAdapter(fileInfoBeans);
        recycle.setAdapter(fileAdapter);

        fileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The stored key is fetched when the row is tapped, keyed by the file name, and
                // falls back to an empty string when nothing is stored under that name.
                String password = (String) SPUtils.get(getContext(), fileAdapter.getData().get(i).getName(), "");

                DecryptDialog decryptDialog = new DecryptDialog(view.getContext());
                decryptDialog.show();

                // The callback is set after show(). The dialog closes before the comparison, so it
                // disappears on both outcomes.
                decryptDialog.setDecry(new DecryptDialog.Decry() {
                    @Override
                    public void click(String s) {
                        decryptDialog.dismiss();
                        if (s.equals(password)) {
                            // This reader view exists only for the preOpen check, so its action
                            // callback does nothing.
                            TbsReaderView tbsReaderView = new TbsReaderView(getContext(), new TbsReaderView.ReaderCallback() {
                                @Override
                                public void onCallBackAction(Integer integer, Object o, Object o1) {

                                }
                            });

                            // preOpen receives the type from FileUtil.getFileType. If it succeeds,
                            // the path is passed to FileOpenActivity under the "filePath" key; if
                            // not, QbSdk.openFileReader opens it and logs its result string.
                            if (tbsReaderView.preOpen(FileUtil.getFileType(fileAdapter.getData().get(i).getPath()), false)) {
                                Intent intent = new Intent(getContext(), FileOpenActivity.class);
                                intent.putExtra("filePath", fileAdapter.getData().get(i).getPath());
                                startActivity(intent);
                            } else {
                                QbSdk.openFileReader(view.getContext(), fileAdapter.getData().get(i).getPath(), null, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {
                                        Log.e("data", s);
                                    }
                                });
                            }

                        } else {

                            // On a mismatch, the user only sees a short toast.
                            ToastUitl.showShort("请输入正确的密钥");
                        }
                    }
                });
            }
        });


        fileAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only one option is offered, so which == 0 means delete.
                String[] operations = {view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)};
                OptionsPopupDialog.newInstance(view.getContext(), operations).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                    @Override
                    public void onOptionsItemClicked(int which) {
                        if (which == 0) {
                            // Position i was captured at the long press. The file is deleted from
                            // storage first; only once it is gone does its row leave the adapter.
                            FileInfoBean fileInfoBean = fileAdapter.getData().get(i);
                            File file = new File(fileInfoBean.getPath());
                            if (file.delete()) {
                                fileAdapter.remove(i);
                            } else {
                                ToastUitl.showShort("删除失败");
                            }
                        }
                    }
                }).show();
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        // Uses the same fragment_file layout as the other list fragments.
        return R.layout.fragment_file;
    }

    @Override
    protected void destroy() {

    }
}
