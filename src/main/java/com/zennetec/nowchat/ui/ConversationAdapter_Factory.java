package com.zennetec.nowchat.ui;

import android.content.res.Resources;

import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.controls.inline.InlineControl;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.ImageLoader;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.zennetec.nowchat.utilities.date.DateFormatter;

import gv.a;

import java.util.Map;

import tt.e;

/**
 * Builds a new ConversationAdapter on every get() and keeps no instance, so any sharing depends on
 * how this factory is used.
 */
public final class ConversationAdapter_Factory implements e<ConversationAdapter> {
    /**
     * The map's values are themselves holders and are passed on unresolved. The adapter therefore
     * decides when, and whether, each InlineControl is fetched. There is at most one entry per
     * InlineControl subclass key.
     */
    private final a<Map<Class<? extends InlineControl>, a<InlineControl>>> inlineControlMapProvider;

    private final a<ImageLoader> imageLoaderProvider;

    private final a<ThemingManager> themingManagerProvider;

    private final a<LinkLauncher> linkLauncherProvider;

    private final a<MarkdownUtils> markdownUtilsProvider;

    private final a<Resources> resourcesProvider;

    private final a<LongClickMenuManager> longClickMenuManagerProvider;

    private final a<DateFormatter> dateFormatterProvider;

    public ConversationAdapter_Factory(
            a<Map<Class<? extends InlineControl>, a<InlineControl>>> inlineControlMapProvider,
            a<ImageLoader> imageLoaderProvider,
            a<ThemingManager> themingManagerProvider,
            a<LinkLauncher> linkLauncherProvider,
            a<MarkdownUtils> markdownUtilsProvider, a<Resources> resourcesProvider,
            a<LongClickMenuManager> longClickMenuManagerProvider,
            a<DateFormatter> dateFormatterProvider) {
        this.inlineControlMapProvider = inlineControlMapProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.themingManagerProvider = themingManagerProvider;
        this.linkLauncherProvider = linkLauncherProvider;
        this.markdownUtilsProvider = markdownUtilsProvider;
        this.resourcesProvider = resourcesProvider;
        this.longClickMenuManagerProvider = longClickMenuManagerProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static ConversationAdapter_Factory create(
            a<Map<Class<? extends InlineControl>, a<InlineControl>>> inlineControlMapProvider,
            a<ImageLoader> imageLoaderProvider,
            a<ThemingManager> themingManagerProvider,
            a<LinkLauncher> linkLauncherProvider,
            a<MarkdownUtils> markdownUtilsProvider, a<Resources> resourcesProvider,
            a<LongClickMenuManager> longClickMenuManagerProvider,
            a<DateFormatter> dateFormatterProvider) {
        return new ConversationAdapter_Factory(inlineControlMapProvider, imageLoaderProvider, themingManagerProvider, linkLauncherProvider, markdownUtilsProvider, resourcesProvider, longClickMenuManagerProvider, dateFormatterProvider);
    }

    /**
     * Argument order must match the ConversationAdapter constructor. All eight types differ, so a
     * mismatch fails to compile.
     */
    public static ConversationAdapter newInstance(
            Map<Class<? extends InlineControl>, a<InlineControl>> inlineControlMap,
            ImageLoader imageLoader, ThemingManager themingManager, LinkLauncher linkLauncher,
            MarkdownUtils markdownUtils, Resources resources,
            LongClickMenuManager longClickMenuManager, DateFormatter dateFormatter) {
        return new ConversationAdapter(inlineControlMap, imageLoader, themingManager, linkLauncher, markdownUtils, resources, longClickMenuManager, dateFormatter);
    }

    /**
     * Reads all eight holders on each call, in constructor order.
     */
    @Override
    public ConversationAdapter get() {
        return newInstance(inlineControlMapProvider.get(), imageLoaderProvider.get(), themingManagerProvider.get(), linkLauncherProvider.get(), markdownUtilsProvider.get(), resourcesProvider.get(), longClickMenuManagerProvider.get(), dateFormatterProvider.get());
    }
}
