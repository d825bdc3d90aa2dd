/*
 * Names the top-level type keys of the metadata cache; for example BUTTON's "Buttons" is the key
 * ButtonTypeResolver reads, and "Templates" and "ButtonInstances" match the keys
 * getTemplateButtons uses.
 */
package app.metadata

enum class MetadataType(val value: String) {
    BUTTON("Buttons"),
    DATA_ITEM("DataItems"),
    EMPTY_STATE("EmptyStates"),
    ITEM_STREAM("ItemStreams"),
    ITEM_VIEW("ItemViews"),
    ITEM_CONFIG("ItemConfigs"),
    SECTIONS("Sections"),
    TEMPLATE("Templates"),
    ICONS("Icons"),
    RECORD("Record"),
    BUTTON_INSTANCE("ButtonInstances"),
    ACTION_ITEM("ActionItems"),
    PROPERTIES("UserClientProperties"),
    TABLE_SCHEMA("Tables"),
    LOCALIZATION("Localizations"),
    UI_STYLE("UIStyles"),
    UI_POLICY("UIPolicies"),
    LOCATION_TRACKING("LocationTracking");
}
