/*
 * A settings screen that shows the name and avatar passed in the "name" and "avatar" extras.
 * Tapping the avatar opens an image picker. The chosen image is resolved to a file path and
 * uploaded, and on uploadSuccess its URL goes to saveAvatar; responseAvatar then shows the new
 * image. Saving a name and logging out go through the presenter as well. logout clears the stored
 * token, closes every activity and opens LoginActivity.
 */
package com.fendato.encryption.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fendato.encryption.R;
import com.fendato.encryption.bean.FileBean;
import com.fendato.encryption.constant.Constant;
import com.fendato.encryption.presenter.SettingPresenter;
import com.fendato.encryption.utils.FileProviderUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.SPUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 设置: change the name, change the avatar (pick, upload, save its URL), log out.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingPresenter.View {
    /**
     * Matched in onActivityResult so that only the picker's result starts an upload.
     */
    private static final int PICK_IMAGE = 1;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        tvName.setText(getIntent().getStringExtra("name"));
        showAvatar(getIntent().getStringExtra("avatar"));
    }

    private void showAvatar(String url) {
        // The logo shows while loading and also when the URL is null or the load fails.
        Glide.with(this).load(url).placeholder(R.mipmap.ic_logo).error(R.mipmap.ic_logo).into(ivAvatar);
    }

    @OnClick({R.id.iv_back, R.id.iv_avatar, R.id.btn_save_name, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_avatar:
                // Any app offering images can answer; the result comes back as a content Uri, not
                // a file path.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case R.id.btn_save_name:
                // The trimmed name is sent even when empty; nothing is checked here.
                String name = etName.getText().toString().trim();
                mPresenter.saveName(name);
                break;
            case R.id.btn_logout:
                mPresenter.logout();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early on another request code, a cancelled pick or a result without a Uri, so
        // nothing is uploaded.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = FileProviderUtils.getFileAbsolutePath(this, data.getData());
        File file = new File(path);
        mPresenter.upload(MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file)));
    }

    @Override
    public void uploadSuccess(FileBean bean) {
        // The upload only stores the file; this second call, with the returned URL, sets it as the
        // avatar.
        mPresenter.saveAvatar(bean.getUrl());
    }

    @Override
    public void uploadError() {
    }

    @Override
    public void responseAvatar(String url) {
        showAvatar(url);
    }

    @Override
    public void responseAcatarError() {
    }

    @Override
    public void responseNameSuccess(String name) {
        tvName.setText(name);
        // Clears the input once the saved name is shown.
        etName.setText("");
    }

    @Override
    public void responseNameError() {
    }

    @Override
    public void logout() {
        // An empty token makes Api's interceptor stop adding the token header. The activity stack
        // is then cleared before the login screen starts.
        SPUtils.put(this, Constant.TOKEN, "");
        AppManager.getAppManager().finishAllActivity();
        startActivity(LoginActivity.class);
    }
}
