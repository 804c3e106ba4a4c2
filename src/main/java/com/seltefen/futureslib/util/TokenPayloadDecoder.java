package com.seltefen.futureslib.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class TokenPayloadDecoder {

    /**
     * The JSON payload of a JWT (header.payload.signature, base64url), or null when the token is
     * empty or not of that shape.
     */
    public static String decode(String token) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            String json = new String(payload, StandardCharsets.UTF_8).trim();
            return json.startsWith("{") ? json : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Collected binary client information as the one-line base64 text that log-in sends. */
    public static String decode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
