package app.chart2

import android.content.res.Resources
import app.resources2.R

/**
 * ResourceStringProvider - Resource-based implementation of ChartStrings.
 *
 * @param resources Android Resources instance for accessing localized strings
 */
class ResourceStringProvider(
    private val resources: Resources
) : ChartStrings {

    /**
     * Resource: no_data_found
     */
    override val title: String
        get() = resources.getString(R.string.no_data_found)

    /**
     * Resource: err_multiple_y_values
     */
    override val subtitle: String
        get() = resources.getString(R.string.err_multiple_y_values)

    /**
     * Resource: content_couldnt_be_displayed
     */
    override val footer: String
        get() = resources.getString(R.string.content_couldnt_be_displayed)

    /**
     * Resource: required_to_view_content
     */
    override val emptyMessage: String
        get() = resources.getString(R.string.required_to_view_content)

    /**
     * Resource: err_unsupported_type
     */
    override val errorMessage: String
        get() = resources.getString(R.string.err_unsupported_type)
}
