package com.zennetec.sdk.rest.models.clp.sections

import com.google.gson.annotations.SerializedName as Alias
import kotlin.reflect.KClass

/**
 * Type of an ALP section.
 */
public enum class AlpSectionType(val classOf: KClass<out AlpSectionModel> = AlpSectionModel::class) {

    /**
     * Alp Card Section type.
     */
    @Alias("Card")
    CARD(AlpCardSectionModel::class),

    /**
     * Alp Icon Section type.
     */
    @Alias("Icon")
    ICON(AlpNavigationSectionModel::class),

    /**
     * Alp Item Section type.
     */
    @Alias("Item")
    ITEM(AlpItemSectionModel::class),

    /**
     * Alp Media Section type
     */
    @Alias("Media")
    MEDIA(AlpMediaSectionModel::class),

    /**
     * Alp Chart Section type.
     */
    @Alias("Charts")
    CHART(AlpChartSectionModel::class),

    /**
     * Alp Visualization Section type.
     */
    @Alias("DataVisualization")
    DATA_VISUALIZATION(AlpVisualizationSectionModel::class),

    /**
     * Alp Carousel Section type.
     */
    @Alias("Content")
    CONTENT(AlpCarouselSectionModel::class),

    /**
     * Alp Navigation Section type
     */
    @Alias("Navigation")
    NAVIGATION(AlpNavigationSectionModel::class),

    /**
     * Alp Unknown Section type.
     */
    UNKNOWN
}
