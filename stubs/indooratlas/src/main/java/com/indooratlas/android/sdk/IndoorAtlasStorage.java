/*
 * Stand-in for the IndoorAtlas SDK (com.indooratlas.android.sdk), which Maven Central does not
 * serve: only the members that this tree's callers use, written from those callers. Where the SDK keeps its cached data
 * by key: a stream to read (null when there is none) and one to write.
 */
package com.indooratlas.android.sdk;

import java.io.InputStream;
import java.io.OutputStream;

public interface IndoorAtlasStorage {
    InputStream get(String key);

    OutputStream set(String key);
}
