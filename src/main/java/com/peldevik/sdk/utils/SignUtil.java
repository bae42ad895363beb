/*
 * Builds a request signature from an object's own declared fields. sign reads every field by
 * reflection into a map, and buildSignString sorts the entries and appends a key. The resulting
 * string is passed to Encryptor.encrypt and lowercased. An object with no declared fields, or a
 * reflection failure, yields an empty string.
 */
package com.peldevik.sdk.utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class SignUtil {
    public static String sign(Object obj) {
        String sign = "";
        try {
            // getDeclaredFields includes static and private fields but not inherited ones, so
            // superclass fields never enter the signature.
            Field[] fields = obj.getClass().getDeclaredFields();
            Map<String, Object> objMap = new HashMap<>();
            for (Field field : fields) {
                field.setAccessible(true);
                objMap.put(field.getName(), field.get(obj));
            }
            LogUtil.i(objMap);
            if (objMap.size() > 0) {
                sign = Encryptor.encrypt(buildSignString(objMap)).toLowerCase();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        LogUtil.i("========>>>加密后" + sign);
        return sign;
    }

    private static String buildSignString(Map<String, Object> params) {
        String queryString = "";
        TreeMap<String, Object> paramMap = new TreeMap<>();
        for (Map.Entry<String, Object> item : params.entrySet()) {
            // The trimmed name is used only for the comparison; the map keeps the original key,
            // and a field named sign is excluded.
            String key = item.getKey().trim();
            if (!"sign".equals(key)) {
                paramMap.put(item.getKey(), item.getValue());
            }
        }
        StringBuilder builder = new StringBuilder();
        // TreeMap orders keys by String.compareTo, so b=2 and a=1 give a=1&b=2& before the key
        // part; uppercase names sort first, and a null value prints as null.
        for (Map.Entry<String, Object> item : paramMap.entrySet()) {
            builder.append(item.getKey())
                    .append("=")
                    .append(item.getValue())
                    .append("&");
        }
        String signKey = "YOUR_SIGN_KEY";
        builder.append("key=").append(signKey);
        int len = builder.length();
        if (len > 0) {
            queryString = builder.substring(0);
        }
        // the key is masked so it never reaches the log
        LogUtil.i("=========>>>>加密前" + queryString.replace(signKey, "***"));
        return queryString;
    }
}
