package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public final class ThirdPartyInstanceManager {

    private static final String NAMESPACE = "SNAnalytics_3p";
    private static ThirdPartyInstanceManager instance;
    private HashMap<String, InstanceConfig> entries;

    private ThirdPartyInstanceManager() {
        this.entries = new HashMap<String, InstanceConfig>();
    }

    // Reverses the alternating XOR applied to encoded string constants.
    public static String unscramble(Object _x) {
        String s = (String)_x;
        int n = s.length();
        char[] c = new char[n];
        int i = n - 1;
        do {
            if (i < 0) break;
            c[i] = (char)(s.charAt(i) ^ 0x75); --i;
            if (i < 0) break;
            c[i] = (char)(s.charAt(i) ^ 0x7D); --i;
        } while (true);
        return new String(c);
    }
    public static synchronized ThirdPartyInstanceManager getInstance() {
        if (instance == null) {
            instance = new ThirdPartyInstanceManager();
        }

        return instance;
    }

    public static InstanceConfig parseConfig(String key) {
        InstanceConfig instance = new InstanceConfig();
        String token = key.substring(15);
        int lastIndex = token.lastIndexOf(CollectionUtils.decodeString(""));
        instance.setName(token.substring(0, lastIndex));
        token = token.substring(lastIndex + 1);
        instance.setPersistent(token.charAt(1) == '1');
        instance.setTracked(token.charAt(3) == '1');
        return instance;
    }

    private static String buildKey(String name, boolean persistent, boolean tracked) {
        int _persistent = persistent ? 1:0;
        int _tracked = tracked ? 1:0;
        String key = String.format(Locale.US, CollectionUtils.decodeString(""), NAMESPACE,
                name, _persistent, _tracked);
        return key;
    }

    public String getOrCreateId(String name, boolean tracked) {
        if (StringHelper.isBlank(name)) {
            Logger.logSimple(3, com.zennetec.analytics.internal.utils.ElapsedTimer.unscramble(""));
            return null;
        }

        name = name.trim().toLowerCase();

        synchronized (this) {
            String key = buildKey(name, false, tracked);
            if (!this.entries.containsKey(key)) {
                String token = UUID.randomUUID().toString().replace(CollectionUtils.decodeString(""), "");
                this.entries.put(key, new InstanceConfig(name, token, false, tracked));

                if (tracked) {
                    SdkSession sdkContext = com.zennetec.analytics.SNAnalytics.currInstanceContext;
                    if (sdkContext == null) {
                        Logger.logSimple(3, com.zennetec.analytics.internal.utils.ElapsedTimer.unscramble(""));
                        return null;
                    }

                    sdkContext.getSettings().putEntry(key, token);
                }
            }

            return this.entries.get(key).getToken();
        }
    }

    public void clear() {
        synchronized (this) {
            this.entries.clear();
            reload();
        }
    }

    void reload() {
        synchronized (this) {
            this.entries.clear();
            SdkSession sdkContext = com.zennetec.analytics.SNAnalytics.currInstanceContext;
            if (sdkContext != null) {
                this.entries.putAll(sdkContext.getSettings().loadEntries(NAMESPACE));
            }
        }
    }

    public synchronized HashMap<String, InstanceConfig> snapshotEntries(boolean reload) {
        HashMap<String, InstanceConfig> tokens = this.entries;
        if (reload) {
            this.entries = new HashMap<String, InstanceConfig>();
            reload();
        }

        return tokens;
    }

    public void updateEntry(String name, String token, boolean tracked) {
        if (StringHelper.isBlank(name)) {
            Logger.logSimple(3, com.zennetec.analytics.internal.utils.ElapsedTimer.unscramble(""));
            return;
        }

        name = name.trim().toLowerCase();

        synchronized (this) {
            String key = buildKey(name, true, tracked);
            if (StringHelper.isBlank(token)) {
                this.entries.remove(key);
            } else {
                this.entries.put(key, new InstanceConfig(name, token, true, tracked));
            }

            if (tracked) {
                SdkSession sdkContext = com.zennetec.analytics.SNAnalytics.currInstanceContext;
                if (sdkContext == null) {
                    Logger.logSimple(3, CollectionUtils.decodeString(""));
                    return;
                }

                sdkContext.getSettings().putEntry(key, token);
            }
        }
    }
}
