package com.zennetec.analytics.internal.layers.store;

final class SessionTypeMap {
}
