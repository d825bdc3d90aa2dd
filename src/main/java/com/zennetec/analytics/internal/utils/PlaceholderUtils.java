package com.zennetec.analytics.internal.utils;

public final class PlaceholderUtils {
}
