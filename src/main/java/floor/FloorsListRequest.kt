/*
 * Holds the optional inputs of a floors list request, each defaulting to null, with equality,
 * hashing and a readable string built over all eleven fields. Two requests are equal only when
 * every field matches, so a field added to the constructor must also be added to equals, hashCode
 * and toString, or equal requests could hash differently.
 */
package floor

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * Calling the constructor with no arguments gives an all-null request; filterParams may be null
 * itself or may contain null entries.
 */
class FloorsListRequest(
    val paginationContext: JsonElement? = null,
    val attributes: Attributes? = null,
    val dependentValue: String? = null,
    val searchQueryString: String? = null,
    val context: JsonElement? = null,
    val parameterData: ParameterData? = null,
    val buttonId: String? = null,
    val currentValue: String? = null,
    val groupId: String? = null,
    val screenId: String? = null,
    val filterParams: List<ParamValue<*>?>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when (other) {
            is FloorsListRequest -> {
                // Fields are compared with ==, so null matches only null, and filterParams
                // compares its elements in order.
                this.paginationContext == other.paginationContext &&
                        this.attributes == other.attributes &&
                        this.dependentValue == other.dependentValue &&
                        this.searchQueryString == other.searchQueryString &&
                        this.context == other.context &&
                        this.parameterData == other.parameterData &&
                        this.buttonId == other.buttonId &&
                        this.currentValue == other.currentValue &&
                        this.groupId == other.groupId &&
                        this.screenId == other.screenId &&
                        this.filterParams == other.filterParams
            }

            else -> false
        }
    }

    override fun hashCode(): Int {
        // A null field contributes 0, and each step multiplies the running value by 31 before
        // adding the next field's hash. An all-null request therefore hashes to 0, because 31*0+0
        // stays 0 through all eleven steps.
        var result = paginationContext?.hashCode() ?: 0
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (dependentValue?.hashCode() ?: 0)
        result = 31 * result + (searchQueryString?.hashCode() ?: 0)
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (parameterData?.hashCode() ?: 0)
        result = 31 * result + (buttonId?.hashCode() ?: 0)
        result = 31 * result + (currentValue?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (screenId?.hashCode() ?: 0)
        result = 31 * result + (filterParams?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "FloorsListRequest(paginationContext=$paginationContext, " +
        "attributes=$attributes, " +
        "dependentValue=$dependentValue, " +
        "searchQueryString=$searchQueryString, " +
        "context=$context, " +
        "parameterData=$parameterData, " +
        "buttonId=$buttonId, " +
        "currentValue=$currentValue, " +
        "groupId=$groupId, " +
        "screenId=$screenId, " +
        "filterParams=$filterParams)"
}
