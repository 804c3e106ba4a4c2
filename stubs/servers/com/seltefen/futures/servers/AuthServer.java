package com.seltefen.futures.servers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for the sign-in service (the OpenID-Connect realm /auth/realms/futures, host 3 of
 * HOSTS.md): the token endpoint with the password grant (username, mobile or email and password),
 * the SMS-code grant (phone_number, sms_code; an unknown phone becomes a new user without a name)
 * and the refresh grant; POST rest/sms-code/{phone} (the code is printed and kept for smsCode),
 * PUT rest/myself {"username"} and PUT rest/reset-password/{password} for the bearer's user.
 * Users come from users.json and live in memory. Tokens are JWT-shaped (HS256 over a fixed key,
 * checked here), expire in ten years and grant no paid feature.
 */
public class AuthServer {
    private static final long LIFETIME = 10L * 365 * 86400;
    private final List<JSONObject> users;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static final byte[] KEY = "futures sign-in stand-in".getBytes(StandardCharsets.UTF_8);
    private final SecureRandom random = new SecureRandom();

    AuthServer(Path data) throws IOException {
        users = JSON.parseArray(new String(Files.readAllBytes(data.resolve("users.json")), StandardCharsets.UTF_8), JSONObject.class);
    }

    /** The last code sent to the phone and not yet used. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized MockResponse handle(RecordedRequest request) {
        List<String> path = request.getRequestUrl().pathSegments().subList(3, request.getRequestUrl().pathSize());
        String name = String.join("/", path);
        if (name.equals("protocol/openid-connect/token")) return token(form(request.getBody().readUtf8()));
        if (name.startsWith("rest/sms-code/")) {
            if (!path.get(2).matches("1\\d{10}")) return error(400, "{\"error\":\"手机号码格式不正确\"}");
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(path.get(2), code);
            System.out.println("SMS code for " + path.get(2) + ": " + code);
            return new MockResponse();
        }
        String auth = request.getHeader("Authorization");
        // The bearer token's exp claim is not checked either, unlike an OAuth 2.0 resource server,
        // which refuses an expired access token with 401.
        JSONObject user = auth == null ? null : find("id", payload(auth.substring(auth.indexOf(' ') + 1)).getString("id"));
        if (user == null) return error(401, "{\"error\":\"未登录\"}");
        if (name.equals("rest/myself")) {
            String username = JSON.parseObject(request.getBody().readUtf8()).getString("username");
            JSONObject other = find("username", username);
            if (other != null && other != user) return error(400, "{\"error\":\"用户名已存在\"}");
            user.put("username", username);
            return new MockResponse();
        }
        if (name.startsWith("rest/reset-password/")) {
            user.put("password", path.get(2));
            return new MockResponse();
        }
        return error(404, "{\"error\":\"not found\"}");
    }

    /**
     * Client credentials in the form are never read here, while an OAuth 2.0 token endpoint must
     * authenticate a confidential client or any client that was given credentials.
     */
    private MockResponse token(Map<String, String> form) {
        JSONObject user;
        if ("refresh_token".equals(form.get("grant_type"))) {
            // The refresh token's exp claim is never checked, so an expired one still gets new
            // tokens here; an OAuth 2.0 server answers invalid_grant for an expired refresh token.
            JSONObject claims = payload(form.get("refresh_token"));
            user = "Refresh".equals(claims.getString("typ")) ? find("id", claims.getString("sub")) : null;
            if (user == null) return error(400, "{\"error\":\"invalid_grant\",\"error_description\":\"登录已失效，请重新登录\"}");
        } else if (form.containsKey("phone_number")) {
            String phone = form.get("phone_number");
            if (!form.get("sms_code").equals(smsCodes.get(phone))) return error(400, "{\"error\":\"invalid_grant\",\"error_description\":\"验证码错误\"}");
            smsCodes.remove(phone);
            user = find("mobile", phone);
            if (user == null) {
                user = new JSONObject().fluentPut("id", UUID.randomUUID().toString()).fluentPut("username", "")
                        .fluentPut("password", "").fluentPut("mobile", phone).fluentPut("email", "");
                users.add(user);
            }
        } else {
            user = null;
            for (JSONObject u : users) {
                String login = form.get("username");
                if (!u.getString("password").isEmpty() && u.getString("password").equals(form.get("password"))
                        && (login.equals(u.getString("username")) || login.equals(u.getString("mobile")) || login.equals(u.getString("email")))) user = u;
            }
            if (user == null) return error(401, "{\"error\":\"invalid_grant\",\"error_description\":\"用户名或密码错误\"}");
        }
        long now = System.currentTimeMillis() / 1000;
        JSONObject access = new JSONObject(true).fluentPut("exp", now + LIFETIME).fluentPut("iat", now)
                .fluentPut("jti", UUID.randomUUID().toString()).fluentPut("sub", user.getString("id")).fluentPut("typ", "Bearer")
                .fluentPut("id", user.getString("id"));
        for (String claim : new String[]{"username", "mobile", "email"}) {
            if (!user.getString(claim).isEmpty()) access.put(claim, user.getString(claim));
        }
        if (!user.getString("username").isEmpty()) access.put("setname", "1");
        access.put("grants", new JSONObject(true).fluentPut("features", new JSONArray()).fluentPut("expiry_date", "")
                .fluentPut("accounts", new JSONArray()));
        JSONObject refresh = new JSONObject(true).fluentPut("exp", now + LIFETIME).fluentPut("iat", now)
                .fluentPut("jti", UUID.randomUUID().toString()).fluentPut("sub", user.getString("id")).fluentPut("typ", "Refresh");
        JSONObject body = new JSONObject(true).fluentPut("access_token", jwt(access)).fluentPut("refresh_token", jwt(refresh))
                .fluentPut("expires_in", LIFETIME).fluentPut("refresh_expires_in", LIFETIME).fluentPut("token_type", "bearer");
        return new MockResponse().addHeader("Content-Type", "application/json").setBody(body.toJSONString());
    }

    private JSONObject find(String field, String value) {
        for (JSONObject user : users) {
            if (user.getString(field).equals(value)) return user;
        }
        return null;
    }

    private static String jwt(JSONObject claims) {
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        return sign(base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toJSONString().getBytes(StandardCharsets.UTF_8)));
    }

    private static String sign(String headerAndPayload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            return headerAndPayload + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(headerAndPayload.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The claims of a token this server signed; empty for any other text. */
    private static JSONObject payload(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !sign(parts[0] + "." + parts[1]).equals(token)) return new JSONObject();
        return JSON.parseObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static MockResponse error(int code, String body) {
        return new MockResponse().setResponseCode(code).addHeader("Content-Type", "application/json").setBody(body);
    }
}
