package com.zennetec.analytics.internal.layers.api.broadcasts;

import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public final class InitBroadcast extends Event2 {

}
