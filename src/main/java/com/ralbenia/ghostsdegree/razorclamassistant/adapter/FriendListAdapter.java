/*
 * Binds each username to a row with the nickname that the NickDao opened for the given user id
 * holds for it. The lookup runs on every bind, so notifyDataSetChanged after NickDao changes makes
 * the rows show new nicknames.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbenia.ghostsdegree.razorclamassistant.R;
import com.ralbenia.ghostsdegree.razorclamassistant.domon.Nick;
import com.ralbenia.ghostsdegree.razorclamassistant.utils.NickDao;

import java.util.List;

/**
 * Rows of usernames, each with the nickname that the signed-in user's NickDao table holds for it.
 */
public class FriendListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final NickDao nickDao;

    public FriendListAdapter(Context context, String userid, int layoutResId, List<String> data) {
        super(layoutResId, data);
        nickDao = new NickDao(context, userid);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null result leaves the nickname empty; otherwise the first matching row's nickname is
        // shown.
        List<Nick> nicks = nickDao.queryUsername(item);
        helper.setText(R.id.ifl_username, item)
                .setText(R.id.ifl_nickname, nicks == null ? "" : nicks.get(0).nickname);
    }
}
