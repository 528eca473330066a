// Stand-in for the Suning open-platform SDK, which no registry serves (stubs/, see README.md).
package com.mivaro.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.mivaro.api.exception.SuningApiException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.util.StreamUtils;

/**
 * Sends a request over HTTP to serverUrl: its fields as JSON in the body; the app key, the method,
 * the format and an HMAC-SHA256 signature of method and body, made with the secret, as headers.
 */
public class DefaultSuningClient {
    private final String serverUrl;
    private final String appKey;
    private final String appSecret;
    private final String format;

    public DefaultSuningClient(String serverUrl, String appKey, String appSecret, String format) {
        this.serverUrl = serverUrl;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.format = format;
    }

    public <T extends SuningResponse> T excute(SuningRequest<T> request) throws SuningApiException {
        String method = request.getClass().getSimpleName().replace("Request", "");
        String content = JSON.toJSONString(request, new SerializeConfig(true));
        String text;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            connection.setRequestProperty("appKey", appKey);
            connection.setRequestProperty("appMethod", method);
            connection.setRequestProperty("format", format);
            connection.setRequestProperty("signInfo", sign(appSecret, method + content));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                text = StreamUtils.copyToString(in, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new SuningApiException(e.toString());
        }
        JSONObject reply = JSON.parseObject(text);
        if (reply.containsKey("error")) {
            throw new SuningApiException(reply.getString("error"));
        }
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) ((ParameterizedType) request.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T response = JSON.parseObject(text, type, Feature.SupportNonPublicField);
        response.setBody(text);
        return response;
    }

    public static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return String.format("%064x", new BigInteger(1, mac.doFinal(text.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
