package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.rest.models.clp.AlpModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The applet launcher pages (ALPs) known to the session, by their id. ActionManager reads one when
 * a redirection opens an ALP, for its analytics. Nothing in the tree stores an ALP here, so
 * a lookup gives null until a caller that loads them does.
 */
@Singleton
public class AlpRepository {

    private final Map<String, AlpModel> alpModels = new ConcurrentHashMap<>();

    @Inject
    public AlpRepository() {
    }

    /** Null when no ALP with that id is known. */
    public AlpModel getAlpModel(String alpId) {
        return alpModels.get(alpId);
    }
}
