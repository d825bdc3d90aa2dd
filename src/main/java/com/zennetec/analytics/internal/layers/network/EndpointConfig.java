package com.zennetec.analytics.internal.layers.network;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class EndpointConfig {
    private String url;
    private String apiKey;
    private List<String> tags;

    public EndpointConfig(String url, String apiKey, final JSONArray tags) {
        this.url = url;
        this.apiKey = apiKey;
        this.tags = new ArrayList<>();

        if (tags != null && tags.length() > 0) {
            for (int i = 0; i < tags.length(); i++) {
                final String tag = tags.optString(i);
                this.tags.add(tag);
            }
        }
    }

    // Walks from the end, XOR-ing chars alternately with 0x7c and 5.
    public static String decodeString(Object key) {
        char[] keyObj2 = ((String) key).toCharArray();
        for (int index = keyObj2.length - 1; index >= 0; index--) {
            keyObj2[index] ^= 124;
            if (index - 1 < 0) {
                break;
            }
            keyObj2[index - 1] ^= 5;
            index -= 1;
        }
        return new String(keyObj2);
    }

    public String getApiKey() {
        return this.apiKey;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getUrl() {
        return this.url;
    }
}
