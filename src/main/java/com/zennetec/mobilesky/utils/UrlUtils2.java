/*
 * Static helpers that normalize a URL or host string and build a permission-denial message from
 * string resources.
 */
package com.zennetec.mobilesky.utils;

import android.content.res.Resources;

import app.resources2.ResourceIds;

public class UrlUtils2 {
    public static String fallbackHost(String resolvedHost, String prefLabel) {
        if (resolvedHost == null || resolvedHost.length() == 0) {
            // prefLabel must be non-null here; every occurrence of either scheme is removed, not
            // just a leading one.
            return prefLabel.toLowerCase().replace("https://", "").replace("http://", "");
        }
        return resolvedHost;
    }

    public static String normalizeUrl(String raw, String defaultEndpoint) {
        String updated = raw.toLowerCase().startsWith("http://")
                ? "http://" + raw.substring(7)
                : raw.toLowerCase().startsWith("https://")
                ? "https://" + raw.substring(8)
                : "https://" + raw;

        if (!updated.endsWith(defaultEndpoint) && !updated.contains(".")) {
            updated += defaultEndpoint;
        }

        return StringExtensionsKt.trimTrailingSlash(updated);
    }

    public static String buildPermissionMessage(boolean permissionDenied, boolean showRationale, String rationale, Resources res) {
        if (!permissionDenied) {
            // No message is built when the permission was not denied.
            return null;
        }

        StringBuilder sb = new StringBuilder();
        if (showRationale) {
            sb.append(res.getString(ResourceIds.permission_rationale_app_denied));
        } else {
            sb.append(res.getString(ResourceIds.permission_rationale_app_should_show));
        }

        if (rationale != null) {
            sb.append(" ");
            sb.append(res.getString(ResourceIds.permission_rationale_generic, rationale));
        }

        return sb.toString();
    }

    public static String normalizeHost(String raw, String defaultEndpoint) {
        String normalized = normalizeUrl(raw, defaultEndpoint);
        return normalized.replace("https://", "").replace("http://", "");
    }
}
