/*
 * Wraps xUtils HTTP. Both calls put the given params into the query string; the upload also adds
 * each file as a multipart body part and posts. A StringCallback turns xUtils' four callbacks into
 * the two of XCallBack, and getInstance hands out one shared instance.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.base;

import android.content.Context;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.Map;

/**
 * GET and multipart upload over xUtils. Answers arrive on the main thread.
 */
public class XutilsHttp {
    private static final XutilsHttp instance = new XutilsHttp();

    public static XutilsHttp getInstance() {
        return instance;
    }

    public void get(String url, Map<String, String> params, XCallBack callBack, Context context) {
        x.http().get(requestParams(url, params), new StringCallback(callBack));
    }

    public void upLoadFile(String url, Map<String, String> params, Map<String, File> files, XCallBack callBack, Context context) {
        RequestParams requestParams = requestParams(url, params);
        requestParams.setMultipart(true);
        for (Map.Entry<String, File> entry : files.entrySet()) {
            requestParams.addBodyParameter(entry.getKey(), entry.getValue());
        }
        x.http().post(requestParams, new StringCallback(callBack));
    }

    /**
     * A null params map yields a request with only the URL. Entries become query-string parameters
     * even for the multipart POST.
     */
    private RequestParams requestParams(String url, Map<String, String> params) {
        RequestParams requestParams = new RequestParams(url);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                requestParams.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        }
        return requestParams;
    }

    private static class StringCallback implements Callback.CommonCallback<String> {
        private final XCallBack callBack;

        StringCallback(XCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onSuccess(String result) {
            callBack.onResponse(result);
        }

        /**
         * Errors and cancellation both reach onError as the throwable's string form, and
         * String.valueOf turns a null throwable into "null" instead of throwing.
         */
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            callBack.onError(String.valueOf(ex));
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
            callBack.onError(String.valueOf(cex));
        }

        /**
         * Nothing is done here, because onSuccess or onError has already told the caller.
         */
        @Override
        public void onFinished() {
        }
    }

    public interface XCallBack {
        void onResponse(String result);

        void onError(String result);
    }
}
