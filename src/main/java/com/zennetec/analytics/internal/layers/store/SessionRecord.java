package com.zennetec.analytics.internal.layers.store;

import com.zennetec.analytics.internal.layers.AnalyticsEvent;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;

import java.io.File;
import java.util.List;

public interface SessionRecord {
    File getFile();

    Session getSession();

    List<AnalyticsEvent> getLayers();
}
