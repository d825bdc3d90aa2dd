/*
 * Maps each template type name found in JSON to the model class that holds that template's data.
 * Gson reads and writes each annotated constant through its @SerializedName string, so a payload
 * value such as "Sections" becomes ITEM_SECTIONS. getClassOf then gives ItemSectionsTemplateModel,
 * the class a caller can use to build the concrete model. The enum keeps no other state.
 */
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

import com.google.gson.annotations.SerializedName;

//specify aliases to deserialize those enums according to json convention except for UNKNOWN, which maps to BaseTemplateModel
public enum TemplateType {
    UNKNOWN(BaseTemplateModel.class),
    /**
     * MASTER_DETAILS and LIST both map to ListTemplateModel, so the JSON names "MasterDetail" and
     * "List" yield the same model class while staying distinct constants.
     */
    @SerializedName("MasterDetail")
    MASTER_DETAILS(ListTemplateModel.class),
    @SerializedName("ActivityStream")
    ACTIVITY_STREAM(ActivityStreamTemplateModel.class),
    @SerializedName("Cells")
    CELLS(CellsTemplateModel.class),
    @SerializedName("Redirections")
    REDIRECTIONS(RedirectionsTemplateModel.class),
    @SerializedName("Map")
    MAP(MapTemplateModel.class),
    @SerializedName("CustomMap")
    CUSTOM_MAP(CustomMapTemplateModel.class),
    /**
     * The JSON name "Browser" differs from the constant name URL, so payloads carry "Browser"
     * while Java code uses URL.
     */
    @SerializedName("Browser")
    URL(UrlTemplateModel.class),
    @SerializedName("Calendar")
    CALENDAR(CalendarTemplateModel.class),
    @SerializedName("Calendar2")
    CALENDAR2(CalendarV2TemplateModel.class),
    @SerializedName("List")
    LIST(ListTemplateModel.class),
    @SerializedName("Search")
    SEARCH(SearchTemplateModel.class),
    @SerializedName("Form")
    FORM(FormScreenTemplateModel.class),
    @SerializedName("Chart")
    CHART(ChartTemplateModel.class),
    @SerializedName("Parameter")
    PARAMETER(ParameterTemplateModel.class),
    @SerializedName("DataVisualization")
    DATA_VISUALIZATION(DataVisualizationTemplateModel.class),
    @SerializedName("Sections")
    ITEM_SECTIONS(ItemSectionsTemplateModel.class);

    /**
     * Bounded to BaseTemplateModel subclasses, so every constant names a class that can stand in
     * for a BaseTemplateModel; it is set once by the constructor and not changed afterwards.
     */
    private Class<? extends BaseTemplateModel> classOf;

    TemplateType(Class<? extends BaseTemplateModel> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends BaseTemplateModel> getClassOf() {
        return classOf;
    }
}
