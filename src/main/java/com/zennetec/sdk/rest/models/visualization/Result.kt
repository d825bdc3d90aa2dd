package com.zennetec.sdk.rest.models.visualization

/** The result of one data source of a visualization. */
data class Result(
    val response: Response,
) {
    /**
     * The data of a result: a table whose first row holds the column ids, its metadata and its
     * targets.
     */
    data class Response(
        val data: List<List<String>>? = null,
        val metadata: BaseVisualizationDataMetadata? = null,
        val targets: List<Target>? = null,
    )
}
