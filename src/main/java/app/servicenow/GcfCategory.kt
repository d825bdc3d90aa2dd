/*
 * Each category constant carries its lowercase text form in catStr.
 */
package app.servicenow

enum class GcfCategory(val catStr: String) {
    GCF_DATA_ACCESS("data_access"),
    GCF_API("api"),
    GCF_CUSTOM_METRIC("custom_metric"),
    GCF_SEARCH("search") ;
}
