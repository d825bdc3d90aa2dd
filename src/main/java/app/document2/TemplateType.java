/*
 * Maps template name strings to enum constants, falling back to DUMMY for any null, empty or
 * unknown name.
 */
package app.document2;

import android.text.TextUtils;

/**
 * Supported document templates.
 */
public enum TemplateType {
    /**
     * Fallback constant, returned by fromTemplateName for empty input before any comparison is
     * made.
     */
    DUMMY(""),
    MASTER_DETAIL("Template-MasterDetail"),
    TEMPLATE_MAP("Template-Map"),
    TEMPLATE_CUSTOM_MAP("Template-Custom-Map"),
    TEMPLATE_URL("Template-Browser"),
    TEMPLATE_CALENDAR("Template-Calendar"),
    TEMPLATE_CALENDAR2("Template-Calendar2"),
    TEMPLATE_LIST("Template-List"),
    TEMPLATE_FORM("Template-Form"),
    TEMPLATE_SEARCH("Template-Search"),
    TEMPLATE_CHART("Template-Chart"),
    TEMPLATE_DATA_VISUALIZATION("Template-DataVisualization"),
    TEMPLATE_PARAMETER("Template-Parameter");

    private final String name;

    TemplateType(String templateName) {
        name = templateName;
    }

    /**
     * Matching is exact and case-sensitive: "Template-List" gives TEMPLATE_LIST, but
     * "template-list" gives DUMMY. values() returns a new array on each call.
     */
    public static TemplateType fromTemplateName(String name) {
        if (TextUtils.isEmpty(name)) {
            return DUMMY;
        }
        for (TemplateType type : TemplateType.values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return DUMMY;
    }
}
