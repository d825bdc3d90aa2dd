/*
 * Maps each homepage section to an integer view type that picks the row holder. getViewType looks
 * up the section by position and switches on its type. For charts, navigation, items,
 * visualizations and carousels it refines the choice from loading state, offline state,
 * orientation, display type or size. -1 marks an out-of-range position or an unknown type. Loading
 * placeholders share type 6; ignoreLoading suppresses them, and so does offline state from the
 * OfflineModeController for chart and visualization sections.
 */
package app.homepage.sections;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.clp.chart.ReportType;
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.SectionOrientation;

import java.util.List;

import app.resources2.OfflineModeController;
import app.ui.DimensionUtils2;

public class SectionViewTypeResolver {
    OfflineModeController callbacks;

    public SectionViewTypeResolver(OfflineModeController callbacks) {
        this.callbacks = callbacks;
    }
    /**
     * Tablet time-series charts return 9 before orientation is checked, so a horizontal
     * time-series chart on a tablet gets 9 rather than 10. Elsewhere, horizontal charts get 10,
     * vertical time-series, bar and pie charts get 9, and any other report type gets 8.
     */
    private int chartViewType(AlpChartSectionModel section, Context context) {
        if (DimensionUtils2.isTablet(context)) {
            if (section.getChartReportType() == ReportType.TimeSeries) {
                return 9;
            }
        }

        if (section.getOrientation() == BaseAlpChartSectionModel.Orientation.HORIZONTAL) {return 10;}

        switch (section.getChartReportType()) {
            case TimeSeries:
            case Bar:
            case Pie:
                return 9;
            default:
                return 8;
        }
    }

    /**
     * Sections that are not single-score get 25 whatever their orientation; single-score sections
     * get 27 when horizontal and 26 otherwise.
     */
    private int visualizationViewType(AlpVisualizationSectionModel sectionModel) {
        if (!sectionModel.isSingleScoreSection()) {
            return 25;
        }
        else if (sectionModel.getOrientation() == BaseAlpChartSectionModel.Orientation.HORIZONTAL) {
            return 27;
        }
        else {
            return 26;
        }
    }

    /**
     * Returns the view type used to render the section at the given position
     *
     * @param sections List containing all the sections
     * @return item type as integer
     */
    public int getViewType(int position, List<AlpSectionModel> sections, boolean ignoreLoading, Context context) {
        // NO_POSITION or a position past the end yields -1 instead of an IndexOutOfBoundsException
        // from get.
        if (position == RecyclerView.NO_POSITION || position >= sections.size()) return -1;

        AlpSectionModel sectionModel = sections.get(position);
        switch (sectionModel.getType()) {
            case CARD: {
                return 1;
            }

            case CHART: {
                // Charts use the loading type only while online; offline, a loading chart goes
                // straight to its chart type.
                if (sectionModel.isLoading() && !callbacks.isOffline() && !ignoreLoading) {
                    return 6;
                }
                return chartViewType((AlpChartSectionModel) sectionModel, context);
            }

            case ICON:
            case NAVIGATION: {
                AlpNavigationSectionModel nav = (AlpNavigationSectionModel) sectionModel;
                // Horizontal orientation is checked before tiles, so a horizontal tiled section
                // uses the horizontal types.
                if (nav.getOrientation() == SectionOrientation.HORIZONTAL) {
                    switch (nav.getDisplayType()) {
                        case BASIC: /* Basic, horizontal */ return 22;
                        case ICON: /* Icon, horizontal */ return 16;
                        case IMAGE: /* Image, horizontal */ return 19;
                    }
                } else if ((nav.isTiles())) {
                    switch (nav.getDisplayType()) {
                        case BASIC: /* Basic, tiles */ return 24;
                        case ICON: /* Icon, tiles */ return 18;
                        case IMAGE: /* Image, tiles */ return 21;
                    }
                } else {
                    switch (nav.getDisplayType()) {
                        case BASIC: /* Basic, vertical */ return 23;
                        case ICON: /* Icon, vertical */ return 17;
                        case IMAGE: /* Image, vertical */ return 20;
                    }
                }
                // Any other display type falls through to the item handling below.
            }

            case ITEM: {
                AlpItemSectionModel item = (AlpItemSectionModel) sectionModel;

                // Items ignore offline state: a loading item gives 6 whenever ignoreLoading is
                // false, and any orientation other than VERTICAL gives 5.
                if (item.isLoading() && !ignoreLoading) return 6;
                else if (item.getOrientation() == SectionOrientation.VERTICAL) return 4;
                else return 5;
            }

            case MEDIA: {
                return 7;
            }

            case DATA_VISUALIZATION: {
                if (sectionModel.isLoading() && !callbacks.isOffline() && !ignoreLoading) {
                    return 6;
                }
                return visualizationViewType((AlpVisualizationSectionModel) sectionModel);
            }
            case CONTENT: {
                AlpCarouselSectionModel dsm = (AlpCarouselSectionModel) sectionModel;
                // Like items, carousels return the loading type even while offline.
                if (dsm.isLoading() && !ignoreLoading) return 6;
                else if (dsm.isSectionHeightBig()) return 12;
                else return 11;
            }
            default:
                return -1;
        }
    }

}
