/*
 * Loads sign info for the id passed in the starting intent, shows up to four of its file images,
 * and lets the user pick an image to upload as their sign. The initial request and the upload
 * share one response handler from signCallBack. That handler parses the reply with Gson, toasts on
 * failure, and redraws the images; for the upload it also toasts a success text. PICK_SIGN ties
 * the picker request to the result handler.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralbenia.ghostsdegree.razorclamassistant.R;
import com.ralbenia.ghostsdegree.razorclamassistant.base.BaseActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.domon.SignBean;
import com.ralbenia.ghostsdegree.razorclamassistant.network.RCANetUtils;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.AppManager;

import org.xutils.x;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the document of the sign info in extra "signInfoId" and lets the user sign it with an
 * image of their sign.
 */
public class SignFileActivity extends BaseActivity {

    /**
     * This request code is sent with pickContent and checked in onActivityResult, so both must use
     * the same value.
     */
    private static final int PICK_SIGN = 1;

    @BindView(R.id.lt_title)
    TextView ltTitle;
    @BindView(R.id.lt_back)
    TextView ltBack;
    @BindView(R.id.asf_image_1)
    ImageView asfImage1;
    @BindView(R.id.asf_image_2)
    ImageView asfImage2;
    @BindView(R.id.asf_image_3)
    ImageView asfImage3;
    @BindView(R.id.asf_image_4)
    ImageView asfImage4;
    @BindView(R.id.asf_sign_button)
    Button asfSignButton;
    @BindView(R.id.asf_show)
    LinearLayout asfShow;

    /**
     * Kept from the intent because the upload in onActivityResult needs it again.
     */
    private String signInfoId;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_sign_file);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        ltTitle.setText("签章");
        signInfoId = getIntent().getStringExtra("signInfoId");
        // A null success text means the first load shows no success toast. If the extra is
        // missing, signInfoId is null and is still sent.
        RCANetUtils.getInstance().GetSignInfo(this, signInfoId, signCallBack(null));
    }

    /** Shows the sign info in the answer, toasting success first when there is a message. */
    private RCANetUtils.CallBack signCallBack(final String success) {
        return new RCANetUtils.CallBack() {
            @Override
            public void onResponse(String result) {
                SignBean bean = new Gson().fromJson(result, SignBean.class);
                // Comparing against the literal means a null status counts as failure rather than
                // throwing.
                if (!"true".equals(bean.getStatus())) {
                    showToast("获取签章信息失败");
                    return;
                }
                if (success != null) showToast(success);
                show(bean.getInfos());
            }

            @Override
            public void onError(String result) {
                showToast("网络错误");
            }
        };
    }

    /** The file list first, then the sign files; the first four. */
    private void show(SignBean.InfosBean infos) {
        // Example: two files, a sender sign and no receiver sign give three paths. Images 1 to 3
        // load and image 4 is hidden; a fifth path would be dropped.
        List<String> paths = new ArrayList<>();
        if (infos.getFileList() != null) {
            for (SignBean.InfosBean.FileListBean file : infos.getFileList()) paths.add(file.getFilePath());
        }
        if (infos.getSenderSignFile() != null) paths.add(infos.getSenderSignFile().getFilePath());
        if (infos.getReceiveSignFile() != null) paths.add(infos.getReceiveSignFile().getFilePath());
        ImageView[] images = {asfImage1, asfImage2, asfImage3, asfImage4};
        for (int i = 0; i < images.length; i++) {
            images[i].setVisibility(i < paths.size() ? View.VISIBLE : View.GONE);
            // The server_address string is joined directly to the path, with no separator added.
            if (i < paths.size()) x.image().bind(images[i], getString(R.string.server_address) + paths.get(i));
        }
        // The container becomes visible only after a successful reply.
        asfShow.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.lt_back, R.id.asf_sign_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_back:
                // Finishes AppManager's top screen, which is this one only if it was the last one
                // added.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.asf_sign_button:
                pickContent("image/*", false, PICK_SIGN);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes return without any message.
        if (requestCode != PICK_SIGN || resultCode != RESULT_OK) return;
        try {
            RCANetUtils.getInstance().UploadSignFile(this, getUserid(), signInfoId, getFile(data.getData()), signCallBack("签章成功"));
        } catch (IOException e) {
            showToast("无法读取文件");
        }
    }
}
