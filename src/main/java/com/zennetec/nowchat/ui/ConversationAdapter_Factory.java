/*
 * Creates ConversationAdapter objects by constructor injection. It holds eight Providers. get()
 * pulls one value from each and passes them to newInstance, which calls the adapter's
 * eight-argument constructor. Every get() call builds a new adapter, because this class keeps no
 * instance of its own. newInstance can also be called directly with explicit values, skipping the
 * Providers entirely.
 */
package com.zennetec.nowchat.ui;

import android.content.res.Resources;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.controls.inline.InlineControl;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.ImageLoader;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.zennetec.nowchat.utilities.date.DateFormatter;

import javax.inject.Provider;

import java.util.Map;

import dagger.internal.Factory;

public final class ConversationAdapter_Factory implements Factory<ConversationAdapter> {
    /**
     * The map's values are Providers, not controls. Obtaining an InlineControl for a given
     * subclass key is therefore deferred until the adapter calls get() on the entry, and each such
     * call may yield a new control.
     */
    private final Provider<Map<Class<? extends InlineControl>, Provider<InlineControl>>> inlineControlMapProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<ThemingManager> themingManagerProvider;

    private final Provider<LinkLauncher> linkLauncherProvider;

    private final Provider<MarkdownUtils> markdownUtilsProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

    private final Provider<DateFormatter> dateFormatterProvider;

    public ConversationAdapter_Factory(
            Provider<Map<Class<? extends InlineControl>, Provider<InlineControl>>> inlineControlMapProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<ThemingManager> themingManagerProvider,
            Provider<LinkLauncher> linkLauncherProvider,
            Provider<MarkdownUtils> markdownUtilsProvider, Provider<Resources> resourcesProvider,
            Provider<LongClickMenuManager> longClickMenuManagerProvider,
            Provider<DateFormatter> dateFormatterProvider) {
        this.inlineControlMapProvider = inlineControlMapProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.themingManagerProvider = themingManagerProvider;
        this.linkLauncherProvider = linkLauncherProvider;
        this.markdownUtilsProvider = markdownUtilsProvider;
        this.resourcesProvider = resourcesProvider;
        this.longClickMenuManagerProvider = longClickMenuManagerProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    /**
     * Returns a new factory on every call, unlike the parameterless factories in this package,
     * which hand back one shared instance.
     */
    public static ConversationAdapter_Factory create(
            Provider<Map<Class<? extends InlineControl>, Provider<InlineControl>>> inlineControlMapProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<ThemingManager> themingManagerProvider,
            Provider<LinkLauncher> linkLauncherProvider,
            Provider<MarkdownUtils> markdownUtilsProvider, Provider<Resources> resourcesProvider,
            Provider<LongClickMenuManager> longClickMenuManagerProvider,
            Provider<DateFormatter> dateFormatterProvider) {
        return new ConversationAdapter_Factory(inlineControlMapProvider, imageLoaderProvider, themingManagerProvider, linkLauncherProvider, markdownUtilsProvider, resourcesProvider, longClickMenuManagerProvider, dateFormatterProvider);
    }

    /**
     * The argument order must match ConversationAdapter's constructor. The parameters all have
     * different types, so a reordering is caught at compile time.
     */
    public static ConversationAdapter newInstance(
            Map<Class<? extends InlineControl>, Provider<InlineControl>> inlineControlMap,
            ImageLoader imageLoader, ThemingManager themingManager, LinkLauncher linkLauncher,
            MarkdownUtils markdownUtils, Resources resources,
            LongClickMenuManager longClickMenuManager, DateFormatter dateFormatter) {
        return new ConversationAdapter(inlineControlMap, imageLoader, themingManager, linkLauncher, markdownUtils, resources, longClickMenuManager, dateFormatter);
    }

    @Override
    public ConversationAdapter get() {
        // Evaluates the eight get() calls left to right, so the Providers are asked in the listed
        // order on every adapter built.
        return newInstance(inlineControlMapProvider.get(), imageLoaderProvider.get(), themingManagerProvider.get(), linkLauncherProvider.get(), markdownUtilsProvider.get(), resourcesProvider.get(), longClickMenuManagerProvider.get(), dateFormatterProvider.get());
    }
}
