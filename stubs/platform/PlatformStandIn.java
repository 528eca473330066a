// Stand-in of the Suning open platform, for running and testing this service on one machine
// (stubs/, see README.md). It answers from a data file, not from Suning's data.
package platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivaro.api.DefaultSuningClient;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.springframework.util.StreamUtils;

/**
 * Serves on 127.0.0.1. The data file holds appKey, appSecret and, under "calls", for each method
 * one reply name and its records. A call with the wrong key or signature, or an unknown method,
 * gets {"error": ...}; else {"snbody": {name: {"resultInfo": records}}}, keeping the records that
 * match every request field they also have.
 * Usage: PlatformStandIn PORT DATA_FILE
 */
public class PlatformStandIn {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Platform stand-in listening on 127.0.0.1:" + args[0]);
    }

    public static HttpServer start(int port, String dataFile) throws IOException {
        final JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String content = StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8);
            byte[] reply = answer(data, exchange.getRequestHeaders(), content).toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    static JSONObject answer(JSONObject data, Headers headers, String content) {
        String method = headers.getFirst("appMethod");
        if (!data.getString("appKey").equals(headers.getFirst("appKey"))
                || !DefaultSuningClient.sign(data.getString("appSecret"), method + content).equals(headers.getFirst("signInfo"))) {
            return new JSONObject().fluentPut("error", "wrong app key or signature");
        }
        JSONObject call = data.getJSONObject("calls").getJSONObject(method);
        if (call == null) {
            return new JSONObject().fluentPut("error", "unknown method " + method);
        }
        JSONObject request = JSON.parseObject(content);
        JSONObject body = new JSONObject();
        for (String name : call.keySet()) {
            JSONArray kept = new JSONArray();
            for (Object record : call.getJSONArray(name)) {
                if (matches((JSONObject) record, request)) {
                    kept.add(record);
                }
            }
            body.put(name, new JSONObject().fluentPut("resultInfo", kept));
        }
        return new JSONObject().fluentPut("snbody", body);
    }

    private static boolean matches(JSONObject record, JSONObject request) {
        for (String field : request.keySet()) {
            if (record.containsKey(field) && !String.valueOf(record.get(field)).equals(String.valueOf(request.get(field)))) {
                return false;
            }
        }
        return true;
    }
}
