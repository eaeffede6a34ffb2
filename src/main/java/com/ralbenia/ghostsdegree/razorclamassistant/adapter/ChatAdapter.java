/*
 * Turns each chat message into one row that shows its sender and a one-line content string. The
 * adapter base class calls convert for every row it binds, reading from the message list given to
 * the constructor.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ralbenia.ghostsdegree.razorclamassistant.R;

import java.util.List;

/**
 * Chat rows: the sender, then the text, or a label with the image's or file's name or the location.
 */
public class ChatAdapter extends BaseQuickAdapter<EMMessage, BaseViewHolder> {

    public ChatAdapter(int layoutResId, List<EMMessage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMMessage item) {
        String content;
        // Image and file bodies both show the body's file name after a label, and a location shows
        // its address. Every other type, text included, is cast to a text body, so any type not
        // listed here must carry a text body.
        switch (item.getType()) {
            case IMAGE:
                content = "[图片] " + ((EMFileMessageBody) item.getBody()).getFileName();
                break;
            case FILE:
                content = "[文件] " + ((EMFileMessageBody) item.getBody()).getFileName();
                break;
            case LOCATION:
                content = "[位置] " + ((EMLocationMessageBody) item.getBody()).getAddress();
                break;
            default:
                content = ((EMTextMessageBody) item.getBody()).getMessage();
        }
        helper.setText(R.id.ic_from, item.getFrom()).setText(R.id.ic_content, content);
    }
}
