/*
 * Builds request URLs for the server's InterfaceHandler.ashx and sends them through XutilsHttp,
 * passing each result to a caller-supplied CallBack unchanged. Each public method, such as Login
 * or UploadSignFile, fills a fresh map of request fields and picks one of the private senders.
 * Those senders turn the map into query parameters appended after the server_address string
 * resource and an action name. Uploads pass their files as a separate map to
 * XutilsHttp.upLoadFile. Beyond the shared instance the class keeps no state, so calls are
 * independent, and the Context is used to read the address and is handed to XutilsHttp.
 */
package com.ralbenia.ghostsdegree.razorclamassistant.network;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.ralbenia.ghostsdegree.razorclamassistant.R;
import com.ralbenia.ghostsdegree.razorclamassistant.base.XutilsHttp;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RCANetUtils {
    /**
     * Created eagerly when the class loads; getInstance returns this same object.
     */
    public static RCANetUtils instance = new RCANetUtils();

    public static RCANetUtils getInstance() {
        return instance;
    }

    /**
     * UTF-8 is supported on every Java platform, so the checked exception is not expected here and
     * is rethrown unchecked rather than declared on every caller.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @param Action
     * @param content
     */
    private void NetUtils(final Context context, String Action, Map<String, Object> content, final CallBack callBack) {
        // Each non-null entry becomes &key=value with both sides encoded, and values pass through
        // String.valueOf first. Null values are skipped, so encodeParam never receives null.
        // Example: {username=a b, verifyCode=12} yields &username=a+b&verifyCode=12, in HashMap
        // order, which is unspecified.
        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, Object> entry : content.entrySet()) {
            if (entry.getValue() != null)
                params.append("&").append(encodeParam(entry.getKey())).append("=").append(encodeParam(String.valueOf(entry.getValue())));
        }
        Log.d("TAG", "NetUtils: " + content.keySet());

        // Action is appended unencoded after action=, and params already begins with &, giving for
        // example server_address + InterfaceHandler.ashx?action=Login&username=a+b; server_address
        // must end with a path separator for the pieces to join.
        String url = context.getString(R.string.server_address) + "InterfaceHandler.ashx?action=" + Action + params;
        Log.d("TAG", "NetUtils: action=" + Action);
        // Both outcomes are forwarded to the caller's CallBack with the string untouched; this
        // method adds no parsing or retry.
        XutilsHttp.getInstance().get(url, null, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                callBack.onResponse(result);
            }

            @Override
            public void onError(String result) {
                callBack.onError(result);
            }
        }, context);
    }


    /**
     * @param Action
     * @param content
     * @param file
     */
    private void NetUtilsUpLoad(final Context context, String Action, Map<String, String> content, Map<String, File> file, final CallBack callBack) {
        // Builds the query the same way as NetUtils, but the values are already Strings; the files
        // are not put in the URL and travel separately to upLoadFile.
        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, String> entry : content.entrySet()) {
            if (entry.getValue() != null)
                params.append("&").append(encodeParam(entry.getKey())).append("=").append(encodeParam(entry.getValue()));
        }
        Log.d("TAG", "NetUtils: " + content.keySet());

        String url = context.getString(R.string.server_address) + "InterfaceHandler.ashx?action=" + Action + params;
        Log.d("TAG", "NetUtils: action=" + Action);
        XutilsHttp.getInstance().upLoadFile(url, null, file, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                callBack.onResponse(result);
            }

            @Override
            public void onError(String result) {
                callBack.onError(result);
            }
        }, context);
    }

    private void NetUtilsPOST(final Context context, String Action, Map<String, String> content, final CallBack callBack) {
        // Serializes the whole map as one JSON object, wraps it in brackets to form a one-element
        // array, and sends it encoded as orderList; here the parameter is spelled Action with a
        // capital A. Example: {id=1} becomes [{"id":"1"}], then %5B%7B%22id%22%3A%221%22%7D%5D.
        Gson gson = new Gson();
        String url = context.getString(R.string.server_address) + "InterfaceHandler.ashx?Action=" + Action +
                "&orderList=" + encodeParam("[" + gson.toJson(content) + "]");
        Log.d("zxc", "NetUtilsPOST: " + url);
        XutilsHttp.getInstance().get(url, null, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                callBack.onResponse(result);
            }

            @Override
            public void onError(String result) {
                callBack.onError(result);
            }
        }, context);
    }

    private void NetUtilsPOSTN(final Context context, String Action, Map<String, Object> content, final CallBack callBack) {
        Gson gson = new Gson();
        // Each key becomes its own parameter, and keys are appended unencoded.
        StringBuffer param = new StringBuffer();
        for (String ss : content.keySet()) {
            // imgList is appended as the value's toString form with no JSON or URL encoding, so
            // whatever string form the caller supplies goes into the URL as is.
            if ("imgList".equals(ss)) {
                param.append("&").append(ss).append("=");
                Log.d("TAG", "NetUtilsPOSTN: " + content.get(ss));
                param.append(content.get(ss));
            } else {
                param.append("&").append(ss).append("=");
                // All other values are JSON-serialized before encoding, so a String abc is sent as
                // %22abc%22 with its quotes, and a null value as the text null.
                param.append(encodeParam(gson.toJson(content.get(ss))));
            }
        }
        String url = context.getString(R.string.server_address) + "InterfaceHandler.ashx?Action=" + Action + param;
        Log.d("zxc", "NetUtilsPOST: " + url);
        XutilsHttp.getInstance().get(url, null, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                callBack.onResponse(result);
            }

            @Override
            public void onError(String result) {
                callBack.onError(result);
            }
        }, context);
    }

    /**
     * 注册
     * @param context
     * @param username
     * @param verifyCode 验证码
     * @param callBack
     */
    public void Register(Context context, String username, String verifyCode, CallBack callBack) {
        // Register and Login send the same two fields and differ only in the action name.
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("verifyCode", verifyCode);
        NetUtils(context, "Register", map, callBack);
    }

    /**
     * 获取验证码
     * @param context
     * @param username
     * @param callBack
     */
    public void GetVerifyCode(Context context, String username, CallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        NetUtils(context, "GetVerifyCode", map, callBack);
    }

    /**
     * 登录接口
     * @param context
     * @param username
     * @param verifyCode
     * @param callBack
     */
    public void Login(Context context, String username, String verifyCode, CallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("verifyCode", verifyCode);
        NetUtils(context, "Login", map, callBack);
    }

    /**
     * 更新用户昵称
     *
     * @param context
     * @param username
     * @param nickname
     * @param callBack
     */
    public void UpdateUser(Context context, String username, String nickname, CallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("nickname", nickname);
        NetUtils(context, "UpdateUser", map, callBack);
    }

    /**
     * 获取签章所需图片
     *
     * @param context
     * @param signInfoId
     * @param callBack
     */
    public void GetSignInfo(Context context, String signInfoId, CallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("signInfoId", signInfoId);
        NetUtils(context, "GetSignInfo", map, callBack);
    }

    /**
     * signIndex为接受方签章顺序号，代表自己对文档的第几次签章
     * 上传用 单张图片
     *
     * @param context
     * @param signInfoId
     * @param callBack
     */
    public void UploadSignFile(Context context, String username, String signInfoId, File sign, CallBack callBack) {
        Map<String, String> map = new HashMap<>();
        // Sends a fixed signIndex of 0. An empty signInfoId is left out, and a null one is also
        // dropped because NetUtilsUpLoad skips null values.
        map.put("signIndex", "0");
        if (!"".equals(signInfoId))
            map.put("signInfoId", signInfoId);
        map.put("username", username);
        Map<String, File> file = new HashMap<>();
        // The single file goes under the part name ss.
        file.put("ss", sign);
        NetUtilsUpLoad(context, "UploadSignFile", map, file, callBack);
    }

    /**
     * signIndex为接受方签章顺序号，代表自己对文档的第几次签章,默认0
     * 上传用 多张图片
     *
     * @param context
     * @param username
     * @param signInfoId
     * @param callBack
     */
    public void UploadSignFile(Context context, String username, String signInfoId, List<File> sign, CallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("signIndex", String.valueOf(0));
        // sign.size() is read before anything else, so a null list throws NullPointerException
        // before any request is built.
        Log.d("TAG", "UploadSignFile: " + sign.size());
        if (!"".equals(signInfoId))
            map.put("signInfoId", signInfoId);
        map.put("username", username);

        Map<String, File> file = new HashMap<>();

        // Part names run ss10, ss11 and so on, one per file in list order, so three files give
        // ss10 to ss12; an empty list still sends the request, with no file parts.
        int i = 10;
        for (File signFile : sign) {
            file.put("ss" + i, signFile);
            i++;
        }

        NetUtilsUpLoad(context, "UploadSignFile", map, file, callBack);
    }

    /**
     * @param context
     * @param username
     * @param signIndex  接收方签章的顺序号,代表自己的
     * @param signInfoId
     * @param sign
     * @param callBack
     */
    public void UploadSignFile(Context context, String username, String signIndex, String signInfoId, List<File> sign, CallBack callBack) {
        Map<String, String> map = new HashMap<>();
        // Unlike the other overloads, an empty signIndex omits the field entirely instead of
        // defaulting to 0.
        if (!"".equals(signIndex))
            map.put("signIndex", signIndex);
        if (!"".equals(signInfoId))
            map.put("signInfoId", signInfoId);
        map.put("username", username);

        Map<String, File> file = new HashMap<>();

        int i = 10;
        for (File signFile : sign) {
            file.put("ss" + i, signFile);
            i++;
        }

        NetUtilsUpLoad(context, "UploadSignFile", map, file, callBack);
    }

    /**
     * 上传文件通用接口
     *
     * @param context
     * @param bizType  上传文件业务类型，表示上传至服务器后存放的最顶层目录，用以区别不同业务
     * @param callBack
     */
    public void UploadFile(Context context, String username, String bizType, File sign, CallBack callBack) {
        Map<String, String> map = new HashMap<>();
        // A null bizType or username is dropped by NetUtilsUpLoad's null check rather than sent.
        map.put("bizType", bizType);
        map.put("username", username);
        Map<String, File> file = new HashMap<>();
        file.put("ss", sign);
        NetUtilsUpLoad(context, "UploadFile", map, file, callBack);
    }

    /**
     * 获取好友列表
     *
     * @param context
     * @param username
     * @param callBack
     */
    public void GetUserList(Context context, String username, CallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        NetUtils(context, "GetUserList", map, callBack);
    }

    /**
     * Result channel for every public method here; each side receives XutilsHttp's result string
     * as is.
     */
    public interface CallBack {
        void onResponse(String result);

        void onError(String result);
    }
}
