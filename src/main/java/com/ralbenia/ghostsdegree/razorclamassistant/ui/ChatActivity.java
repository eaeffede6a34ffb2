/*
 * Runs a one-to-one chat with the user named by the other extra. processLogic loads history into
 * the messages list that ChatAdapter shows, and pull to refresh puts older pages ahead of it.
 * Every send goes through EMHelper with the callback from sendCallBack, which appends the sent
 * message on the main thread. Pickers and the camera come back through onActivityResult, keyed by
 * the request codes below. A sign request first uploads images, then sends a text that carries the
 * returned sign info id, and a tap on that row opens it in SignFileActivity.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.ralbenia.ghostsdegree.razorclamassistant.R;
import com.ralbenia.ghostsdegree.razorclamassistant.adapter.ChatAdapter;
import com.ralbenia.ghostsdegree.razorclamassistant.base.BaseActivity;
import com.ralbenia.ghostsdegree.razorclamassistant.callback.EMHelperCallBack;
import com.ralbenia.ghostsdegree.razorclamassistant.domon.SignBean;
import com.ralbenia.ghostsdegree.razorclamassistant.network.RCANetUtils;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.AppManager;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.EMHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat with the user in extra "other": history, older messages on pull, text, live messages, and
 * the more-menu's picture, photo, file, location, card and document signing.
 */
public class ChatActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; they only need to
     * differ from each other.
     */
    private static final int PICK_IMAGE = 1;
    private static final int TAKE_PHOTO = 2;
    private static final int PICK_FILE = 3;
    private static final int PICK_CARD = 4;
    private static final int PICK_SIGN = 5;
    /**
     * Number of older messages asked for on each pull to refresh.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.lt_title)
    TextView ltTitle;
    @BindView(R.id.lt_back)
    TextView ltBack;
    @BindView(R.id.ac_recycler)
    RecyclerView acRecycler;
    @BindView(R.id.ac_swipe)
    SwipeRefreshLayout acSwipe;
    @BindView(R.id.ac_textPad)
    EditText acTextPad;
    @BindView(R.id.ac_more)
    ImageView acMore;
    @BindView(R.id.ac_b_pic)
    TextView acBPic;
    @BindView(R.id.ac_b_photo)
    TextView acBPhoto;
    @BindView(R.id.ac_b_sign)
    TextView acBSign;
    @BindView(R.id.ac_t_file)
    TextView acTFile;
    @BindView(R.id.ac_b_location)
    TextView acBLocation;
    @BindView(R.id.ac_b_card)
    TextView acBCard;
    @BindView(R.id.ac_bottom_menu)
    LinearLayout acBottomMenu;

    /**
     * Username of the peer, set once in processLogic. It is the recipient of every send and the
     * sender filter for incoming messages.
     */
    private String other;
    /**
     * Older pages are inserted at index 0 and new messages are appended, and the adapter reads
     * this same list.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private ChatAdapter adapter;
    /**
     * Target file of the last camera request, kept so that TAKE_PHOTO can send it once the camera
     * returns.
     */
    private File photo;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_chat);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        other = getIntent().getStringExtra("other");
        ltTitle.setText(other);
        adapter = new ChatAdapter(R.layout.item_chat, messages);
        acRecycler.setLayoutManager(new LinearLayoutManager(this));
        acRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row whose message has no signInfoId attribute ignores the tap; sendSignFile is
                // where this screen sets that attribute.
                String signInfoId = messages.get(position).getStringAttribute("signInfoId", null);
                if (signInfoId != null) {
                    Intent intent = new Intent();
                    intent.putExtra("signInfoId", signInfoId);
                    intent2Activity(SignFileActivity.class, intent);
                }
            }
        });
        messages.addAll(EMHelper.getHelper().getHistoryMessage(other));
        adapter.notifyDataSetChanged();
        acSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once because the page is fetched within this same
                // call. An empty list has no anchor message, so nothing is fetched.
                acSwipe.setRefreshing(false);
                if (!messages.isEmpty()) {
                    // E.g. with 20 rows shown, the id of row 0, the earliest, is the anchor. Up to
                    // PAGE_SIZE older messages are inserted ahead of it, and the former row 0
                    // moves down by their count.
                    messages.addAll(0, EMHelper.getHelper().getMoreHistoryMessage(other, messages.get(0).getMsgId(), PAGE_SIZE));
                    adapter.notifyDataSetChanged();
                }
            }
        });
        EMHelper.getHelper().setEmMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(final List<EMMessage> list) {
                // The list and adapter are only touched on the main thread. Messages from anyone
                // but the peer are skipped by this screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (EMMessage message : list) {
                            if (other.equals(message.getFrom())) show(message);
                        }
                    }
                });
            }
        });
    }

    private void show(EMMessage message) {
        // Appends one message and scrolls to its index, e.g. the 21st message lands at position
        // 20.
        messages.add(message);
        adapter.notifyDataSetChanged();
        acRecycler.scrollToPosition(messages.size() - 1);
    }

    /** Shows a message once it is sent. */
    private EMHelperCallBack<EMMessage> sendCallBack() {
        return new EMHelperCallBack<EMMessage>() {
            @Override
            public void onFinished(final EMMessage data) {
                // onFinished posts the append to the main thread; onError needs no post, because
                // showToast posts itself.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show(data);
                    }
                });
            }

            @Override
            public void onError(String error) {
                showToast("发送失败");
            }
        };
    }

    /** The pad's send action sends its text; an empty pad sends nothing. */
    @OnEditorAction(R.id.ac_textPad)
    public boolean onEditorAction(int actionId, KeyEvent event) {
        // Any editor action reads the pad, not only send. The pad is cleared only when its text
        // was handed to sendMessage, and returning true consumes the action.
        String text = acTextPad.getText().toString();
        if (!text.isEmpty()) {
            EMHelper.getHelper().sendMessage(text, other, sendCallBack());
            acTextPad.setText("");
        }
        return true;
    }

    @OnClick({R.id.lt_back, R.id.ac_more, R.id.ac_b_pic, R.id.ac_b_photo, R.id.ac_t_file, R.id.ac_b_location, R.id.ac_b_card, R.id.ac_b_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ac_more:
                acBottomMenu.setVisibility(acBottomMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ac_b_pic:
                pickContent("image/*", false, PICK_IMAGE);
                break;
            case R.id.ac_b_photo:
                photo = new File(getFilesDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes through a content Uri. Its authority must match the
                // FileProvider declared for this package, and the write grant lets the camera app
                // write to it.
                capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo));
                capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(capture, TAKE_PHOTO);
                break;
            case R.id.ac_t_file:
                pickContent("*/*", false, PICK_FILE);
                break;
            case R.id.ac_b_location:
                sendLocation();
                break;
            case R.id.ac_b_card:
                Intent card = new Intent(this, FriendListActivity.class);
                // Type 2 opens FriendListActivity as a picker, which returns the chosen username
                // under the username extra.
                card.putExtra("type", "2");
                startActivityForResult(card, PICK_CARD);
                break;
            case R.id.ac_b_sign:
                // Multiple selection lets several images be chosen as one document.
                pickContent("image/*", true, PICK_SIGN);
                break;
        }
    }

    private void sendLocation() {
        // Without the fine location permission, the system prompt is shown and this tap sends
        // nothing.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        // Takes the first non-null last known fix over the enabled providers, in the order
        // getProviders returns them. No new fix is requested, so a device with no cached position
        // gets the toast.
        for (String provider : locationManager.getProviders(true)) {
            if (location == null) location = locationManager.getLastKnownLocation(provider);
        }
        if (location == null) {
            showToast("无法获取当前位置");
            return;
        }
        // The address text is just the coordinates, e.g. 1.5,2.5, which ChatAdapter shows after
        // the location label.
        String address = location.getLatitude() + "," + location.getLongitude();
        EMMessage message = EMMessage.createLocationSendMessage(location.getLatitude(), location.getLongitude(), address, other);
        EMHelper.getHelper().sendMessage(message, other, sendCallBack());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Every branch reads data except TAKE_PHOTO, which uses the
        // stored photo file.
        if (resultCode != RESULT_OK) return;
        try {
            switch (requestCode) {
                case PICK_IMAGE:
                    // getFile copies a content Uri into the cache, so the SDK gets a plain path.
                    EMHelper.getHelper().sendImageMessage(getFile(data.getData()).getPath(), other, sendCallBack());
                    break;
                case TAKE_PHOTO:
                    EMHelper.getHelper().sendImageMessage(photo.getPath(), other, sendCallBack());
                    break;
                case PICK_FILE:
                    EMHelper.getHelper().sendFileMessage(getFile(data.getData()).getPath(), other, sendCallBack());
                    break;
                case PICK_CARD:
                    // The card is a text message whose card attribute holds the chosen username,
                    // next to the readable label.
                    String username = data.getStringExtra("username");
                    EMMessage card = EMMessage.createTxtSendMessage("[名片] " + username, other);
                    card.setAttribute("card", username);
                    EMHelper.getHelper().sendMessage(card, other, sendCallBack());
                    break;
                case PICK_SIGN:
                    List<File> files = new ArrayList<>();
                    ClipData clipData = data.getClipData();
                    // A single pick arrives through getData with no ClipData; a multiple pick
                    // lists each Uri in ClipData. The loop guard skips the loop when ClipData is
                    // null.
                    if (clipData == null) files.add(getFile(data.getData()));
                    for (int i = 0; clipData != null && i < clipData.getItemCount(); i++) {
                        files.add(getFile(clipData.getItemAt(i).getUri()));
                    }
                    sendSignFile(files);
                    break;
            }
        } catch (IOException e) {
            // One file that cannot be read aborts the whole branch, so a sign request with one
            // unreadable image uploads nothing.
            showToast("无法读取文件");
        }
    }

    /** Uploads the document's images as a new sign info and sends its Id to the peer. */
    private void sendSignFile(List<File> files) {
        RCANetUtils.getInstance().UploadSignFile(this, getUserid(), "", files, new RCANetUtils.CallBack() {
            @Override
            public void onResponse(String result) {
                SignBean bean = new Gson().fromJson(result, SignBean.class);
                // Only a status equal to the string true counts as success; anything else is
                // reported as a failed upload.
                if (!"true".equals(bean.getStatus())) {
                    showToast("上传失败");
                    return;
                }
                EMMessage message = EMMessage.createTxtSendMessage("[签章] 请签署文档", other);
                // The row click in processLogic reads this attribute to open the document.
                message.setAttribute("signInfoId", bean.getInfos().getSignInfo().getId());
                EMHelper.getHelper().sendMessage(message, other, sendCallBack());
            }

            @Override
            public void onError(String result) {
                showToast("上传失败");
            }
        });
    }
}
