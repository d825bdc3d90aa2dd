package com.zennetec.analytics.internal.layers.store;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixSuffixFilter implements FilenameFilter {

    private String prefix;
    private String suffix;

    public PrefixSuffixFilter(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public boolean accept(File dir, String name) {
        String prefix = this.prefix;
        String suffix = this.suffix;

        if (prefix == null && suffix == null) {
            return false;
        }

        // Only one is null, so test the other one.
        if (prefix == null) {
            return name.endsWith(suffix);
        } else if (suffix == null) {
            return name.startsWith(prefix);
        } else {
            // Both not null
            return name.startsWith(prefix) && name.endsWith(suffix);
        }
    }
}
