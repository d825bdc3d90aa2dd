package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.CalendarV2TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.chart.ChartTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.data_visualization.DataVisualizationTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource.SearchTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.itemsections.ItemSectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.url_template.UrlTemplateModel;

import serialization.Alias;

//specify aliases to deserialize those enums according to json convention except for UNKNOWN, which maps to BaseTemplateModel
public enum TemplateType {
    /**
     * UNKNOWN carries no alias and maps to the plain BaseTemplateModel rather than to one of the
     * specific template subclasses.
     */
    UNKNOWN(BaseTemplateModel.class),
    /**
     * MasterDetail and List both map to ListTemplateModel, so the model class alone cannot tell
     * these two types apart. Compare the enum constant instead.
     */
    @Alias("MasterDetail")
    MASTER_DETAILS(ListTemplateModel.class),
    @Alias("ActivityStream")
    ACTIVITY_STREAM(ActivityStreamTemplateModel.class),
    @Alias("Cells")
    CELLS(CellsTemplateModel.class),
    @Alias("Redirections")
    REDIRECTIONS(RedirectionsTemplateModel.class),
    @Alias("Map")
    MAP(MapTemplateModel.class),
    @Alias("CustomMap")
    CUSTOM_MAP(CustomMapTemplateModel.class),
    /**
     * The JSON name "Browser" deserializes into URL. Search for the alias, not the constant name,
     * when tracing payloads.
     */
    @Alias("Browser")
    URL(UrlTemplateModel.class),
    @Alias("Calendar")
    CALENDAR(CalendarTemplateModel.class),
    @Alias("Calendar2")
    CALENDAR2(CalendarV2TemplateModel.class),
    @Alias("List")
    LIST(ListTemplateModel.class),
    @Alias("Search")
    SEARCH(SearchTemplateModel.class),
    @Alias("Form")
    FORM(FormScreenTemplateModel.class),
    @Alias("Chart")
    CHART(ChartTemplateModel.class),
    @Alias("Parameter")
    PARAMETER(ParameterTemplateModel.class),
    @Alias("DataVisualization")
    DATA_VISUALIZATION(DataVisualizationTemplateModel.class),
    @Alias("Sections")
    ITEM_SECTIONS(ItemSectionsTemplateModel.class);

    /**
     * The model class built for this template type. The bound keeps every constant tied to a
     * BaseTemplateModel subtype.
     */
    private Class<? extends BaseTemplateModel> classOf;

    TemplateType(Class<? extends BaseTemplateModel> classOf) {
        this.classOf = classOf;
    }

    /**
     * Never null, because every constant passes a class literal to the constructor.
     */
    public Class<? extends BaseTemplateModel> getClassOf() {
        return classOf;
    }
}
