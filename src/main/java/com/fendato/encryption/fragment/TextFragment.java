/*
 * Shows the text records stored in the table named by MySQLiteOpenHelper.TABLE_NAME. Each row
 * becomes a Student with id, msg, encry and password fields. initView loads every row through
 * query and wires two listeners. A tap asks for a key and, when it equals the row's password,
 * copies msg into encry in memory and redraws the list. A long press offers delete, which removes
 * the row by id from the table and then from the adapter. When the table has no rows, query
 * returns null and no adapter or listeners are set.
 */
package com.fendato.encryption.fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.fendato.encryption.R;
import com.fendato.encryption.adapter.EncryTextAdapter;
import com.fendato.encryption.ui.DecryptDialog;
import com.fendato.encryption.utils.MySQLiteOpenHelper;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUitl;

import io.rong.imkit.utilities.OptionsPopupDialog;

import java.util.ArrayList;
import java.util.List;

public class TextFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;


    EncryTextAdapter encryTextAdapter;

    /**
     * Holds one table row, filled column by column in query. After a correct key, encry is
     * replaced by msg only in this object, and the table itself is not updated.
     */
    public static class Student {
        public int id;
        public String msg;
        public String encry;
        public String password;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_file;
    }

    @Override
    protected void initView() {
        // query closes the readable database before it returns, so nothing here reuses it.
        List<Student> studentList = query(MySQLiteOpenHelper.getInstance(getContext()).getReadableDatabase());

        // null stands for zero rows. In that case the RecyclerView gets no layout manager, no
        // adapter and no listeners.
        if (studentList != null) {

            recycle.setLayoutManager(new LinearLayoutManager(getContext()));
            encryTextAdapter = new EncryTextAdapter(studentList);
            recycle.setAdapter(encryTextAdapter);

            encryTextAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                    DecryptDialog decryptDialog = new DecryptDialog(view.getContext());
                    decryptDialog.show();
                    decryptDialog.setDecry(new DecryptDialog.Decry() {
                        @Override
                        public void click(String s) {

                            decryptDialog.dismiss();
                            // The password is read from the row at position i when the dialog
                            // callback fires, not when the tap happened.
                            if (s.equals(encryTextAdapter.getData().get(i).password)) {
                                encryTextAdapter.getData().get(i).encry = encryTextAdapter.getData().get(i).msg;
                                // This redraws every row, including the one whose encry just
                                // changed.
                                encryTextAdapter.notifyDataSetChanged();
                            } else {

                                ToastUitl.showShort("请输入正确的密钥");
                            }
                        }
                    });

                }
            });

            encryTextAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    String[] operations = {view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)};
                    OptionsPopupDialog.newInstance(view.getContext(), operations).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                        @Override
                        public void onOptionsItemClicked(int which) {
                            if (which == 0) {
                                // A writable database is opened for each delete and closed right
                                // after it.
                                SQLiteDatabase db = MySQLiteOpenHelper.getInstance(getContext()).getWritableDatabase();
                                // The row is deleted by its id, so only position i leaves the table
                                // and the list.
                                db.delete(MySQLiteOpenHelper.TABLE_NAME, "id=?", new String[]{encryTextAdapter.getData().get(i).id + ""});
                                db.close();
                                encryTextAdapter.remove(i);
                            }
                        }
                    }).show();
                    return true;
                }
            });
        }
    }

    /**
     * Reads every row of TABLE_NAME into Students. It returns null rather than an empty list when
     * there are no rows, and it always closes the cursor and db.
     */
    private List<Student> query(SQLiteDatabase db) {
        // Columns are later looked up by name, so their order in the table does not matter.
        String sql = "SELECT * FROM " + MySQLiteOpenHelper.TABLE_NAME;
        List<Student> studentList = null;
        Cursor cursor = db.rawQuery(sql, null);
        // For example, an empty table gives getCount() of 0, so studentList stays null and that is
        // what the method returns.
        if (cursor != null && cursor.getCount() > 0) {
            studentList = new ArrayList<Student>();
            while (cursor.moveToNext()) {
                Student student = new Student();
                student.id = cursor.getInt(cursor.getColumnIndex("id"));
                student.msg = cursor.getString(cursor.getColumnIndex("msg"));
                student.encry = cursor.getString(cursor.getColumnIndex("encry"));
                student.password = cursor.getString(cursor.getColumnIndex("password"));

                studentList.add(student);
            }
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        db.close();
        return studentList;
    }

    @Override
    protected void destroy() {

    }
}
