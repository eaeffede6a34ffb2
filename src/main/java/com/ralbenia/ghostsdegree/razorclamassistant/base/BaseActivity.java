package com.ralbenia.ghostsdegree.razorclamassistant.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.ralbenia.ghostsdegree.razorclamassistant.utils.AppManager;

/**
 * Base of every screen: registers it with AppManager, sets the layout, binds the views with
 * ButterKnife, then lets the screen bind listeners and run its logic.
 */
public abstract class BaseActivity extends Activity {

    private ProgressDialog loading;

    protected abstract void loadViewLayout();

    protected abstract void bindViews();

    protected abstract void processLogic(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        loadViewLayout();
        ButterKnife.bind(this);
        bindViews();
        processLogic(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected void putSharedPreferences(String key, String value) {
        getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    protected String getUserid() {
        return getSharedPreferences("user", Context.MODE_PRIVATE).getString("UserId", "");
    }

    protected void intent2Activity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void intent2Activity(Class<?> cls, Intent intent) {
        intent.setClass(this, cls);
        startActivity(intent);
    }

    /** Safe from any thread: the toast is shown on the main thread. */
    protected void showToast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void showLog(String text) {
        Log.d(getClass().getSimpleName(), text);
    }

    protected void showLoading(String text) {
        if (loading == null) loading = new ProgressDialog(this);
        loading.setMessage(text);
        loading.show();
    }

    protected void stopLoading() {
        if (loading != null) loading.dismiss();
    }

    /** Lets the user pick content of the given type; the answer comes to onActivityResult. */
    protected void pickContent(String type, boolean multiple, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        startActivityForResult(intent, requestCode);
    }

    /** The picked content as a file: a file Uri as it is, other content copied into the cache. */
    protected File getFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        File file = new File(getCacheDir(), uri.getLastPathSegment());
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } finally {
            in.close();
            out.close();
        }
        return file;
    }
}
