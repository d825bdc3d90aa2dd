/*
 * Supplies a NowChatComponentProvider by calling the static AppModule2.provideComponentProvider on
 * every get(), so no module instance is held. One shared factory instance lives in the nested
 * Holder and is created the first time create() loads that class.
 */
package app.di3;

import com.zennetec.nowchat.di.NowChatComponentProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Chat Component Provider
 */

public final class NowChatComponentProviderFactory implements Factory<NowChatComponentProvider> {
    public NowChatComponentProviderFactory() {
    }

    public static NowChatComponentProviderFactory create() {

        return NowChatComponentProviderFactory.Holder.INSTANCE;
    }

    public static NowChatComponentProvider proxyProvideNowChatComponentProvider() {

        // A null from the module throws NullPointerException here instead of entering the graph.
        return Preconditions.checkNotNullFromProvides(AppModule2.provideComponentProvider());
    }

    @Override
    public NowChatComponentProvider get() {

        return proxyProvideNowChatComponentProvider();
    }

    private static final class Holder {
        private static final NowChatComponentProviderFactory INSTANCE = new NowChatComponentProviderFactory();
    }
}
