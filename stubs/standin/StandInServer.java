/*
 * Stand-in for the app's interface server (InterfaceHandler.ashx) and its news site, which cannot
 * be had here: a small program on the JDK's HttpServer, on 127.0.0.1, port 1789 for the interface
 * and the uploaded files, port 1790 for the news page (stubs/news.html). Users, verification codes,
 * sign infos and files are kept in memory. The SMS gateway is replaced by printing
 * "code for <phone>: <code>" on this console. It answers in the JSON shapes the app parses.
 * Run it alone with: java -cp target/classes standin.StandInServer (from the project folder).
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    /** The last code sent to each phone number. */
    public static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, String> nicknames = new HashMap<>();
    private static final Map<String, Map<String, Object>> signInfos = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server on http://127.0.0.1:1789/ and http://127.0.0.1:1790/");
    }

    /** Starts both servers, unless they are running already. */
    public static synchronized void start() throws IOException {
        HttpServer api;
        try {
            api = HttpServer.create(new InetSocketAddress("127.0.0.1", 1789), 0);
        } catch (BindException e) {
            return;
        }
        api.createContext("/", StandInServer::handle);
        api.setExecutor(Executors.newCachedThreadPool());
        api.start();
        HttpServer news = HttpServer.create(new InetSocketAddress("127.0.0.1", 1790), 0);
        news.createContext("/", exchange -> send(exchange, "text/html; charset=utf-8",
                Files.readAllBytes(Paths.get("stubs", "news.html"))));
        news.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] file;
        synchronized (StandInServer.class) {
            file = files.get(path);
        }
        if (file != null) {
            send(exchange, "application/octet-stream", file);
            return;
        }
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        Map<String, String[]> uploads = new TreeMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("boundary=")) {
            uploads = multipart(readAll(exchange.getRequestBody()), type.substring(type.indexOf("boundary=") + 9));
        }
        Object answer;
        synchronized (StandInServer.class) {
            answer = answer(String.valueOf(query.get("action")), query, uploads);
        }
        send(exchange, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static Object answer(String action, Map<String, String> query, Map<String, String[]> uploads) {
        String username = query.get("username");
        switch (action) {
            case "GetVerifyCode":
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(username, code);
                System.out.println("code for " + username + ": " + code);
                return ok(new HashMap<String, Object>());
            case "Register":
            case "Login":
                String sent = codes.get(username);
                if (sent == null) return fail("-1");
                if (!sent.equals(query.get("verifyCode"))) return fail("-2");
                if (!nicknames.containsKey(username)) nicknames.put(username, username);
                return ok(user(username));
            case "UpdateUser":
                nicknames.put(username, query.get("nickname"));
                return ok(user(username));
            case "GetUserList":
                List<Object> users = new ArrayList<>();
                if (nicknames.containsKey(username)) users.add(user(username));
                return ok(users);
            case "GetSignInfo":
                Map<String, Object> found = signInfos.get(query.get("signInfoId"));
                return found == null ? fail("-1") : ok(found);
            case "UploadSignFile":
                return uploadSignFile(username, query.get("signInfoId"), query.get("signIndex"), uploads);
            case "UploadFile":
                if (!uploads.containsKey("ss")) return fail("-1");
                return ok(filePath(store(query.get("bizType"), uploads.get("ss"))));
            default:
                return fail("-4");
        }
    }

    /**
     * Without signInfoId a new sign info whose file list is the upload; with one, the upload is
     * the Sender's or the receiver's sign file.
     */
    private static Object uploadSignFile(String username, String signInfoId, String signIndex, Map<String, String[]> uploads) {
        if (uploads.isEmpty()) return fail("-1");
        String now = new SimpleDateFormat("yyyy/M/d H:mm:ss").format(new Date());
        Map<String, Object> infos;
        if (signInfoId == null) {
            Map<String, Object> signInfo = new LinkedHashMap<>();
            signInfo.put("Sender", username);
            signInfo.put("SignState", -1);
            signInfo.put("OperateTime", now);
            signInfo.put("Id", UUID.randomUUID().toString().replace("-", ""));
            List<Object> fileList = new ArrayList<>();
            for (String[] upload : uploads.values()) fileList.add(filePath(store("sign", upload)));
            infos = new LinkedHashMap<>();
            infos.put("signInfo", signInfo);
            infos.put("fileList", fileList);
            signInfos.put((String) signInfo.get("Id"), infos);
        } else {
            infos = signInfos.get(signInfoId);
            if (infos == null) return fail("-1");
            @SuppressWarnings("unchecked")
            Map<String, Object> signInfo = (Map<String, Object>) infos.get("signInfo");
            String side = username.equals(signInfo.get("Sender")) ? "senderSignFile" : "receiveSignFile";
            infos.put(side, filePath(store("sign", uploads.values().iterator().next())));
            if (signIndex != null) signInfo.put("SignState", Integer.parseInt(signIndex));
            signInfo.put("OperateTime", now);
        }
        return ok(infos);
    }

    private static String store(String bizType, String[] upload) {
        String name = upload[0];
        String path = "Upload/" + bizType + "/" + UUID.randomUUID() + name.substring(Math.max(0, name.lastIndexOf('.')));
        files.put(path, upload[1].getBytes(StandardCharsets.ISO_8859_1));
        return path;
    }

    private static Map<String, Object> filePath(String path) {
        return Collections.<String, Object>singletonMap("FilePath", path);
    }

    private static Map<String, Object> user(String username) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("username", username);
        user.put("nickname", nicknames.get(username));
        return user;
    }

    private static Map<String, Object> ok(Object infos) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Status", "true");
        answer.put("Infos", infos);
        return answer;
    }

    private static Map<String, Object> fail(String errorCode) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Status", "false");
        answer.put("Infos", Collections.singletonMap("ErrorCode", errorCode));
        return answer;
    }

    /** The file parts of a multipart body: name to {file name, bytes as ISO-8859-1 text}. */
    private static Map<String, String[]> multipart(byte[] body, String boundary) {
        Map<String, String[]> parts = new TreeMap<>();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + boundary)) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(part);
            if (end < 0 || !name.find() || name.group(3) == null) continue;
            parts.put(name.group(1), new String[]{name.group(3), part.substring(end + 4, part.length() - 2)});
        }
        return parts;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
