package com.zennetec.analytics;

import com.zennetec.analytics.internal.utils.StringHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.Charset;

/**
 * StringHelper takes its charset from one of the SDK's hidden strings, which this build keeps as
 * they are, so its static initializer can't run. For the tests it runs with the platform's default
 * charset instead; nothing is decoded.
 */
@Implements(StringHelper.class)
public class ShadowStringHelper {

    @Implementation
    protected static void __staticInitializer__() {
        ReflectionHelpers.setStaticField(StringHelper.class, "CHARSET", Charset.defaultCharset());
    }
}
