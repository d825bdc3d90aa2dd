package com.zennetec.analytics.internal.utils;

final class UtilityHolder {
    private UtilityHolder() {
    }
}
