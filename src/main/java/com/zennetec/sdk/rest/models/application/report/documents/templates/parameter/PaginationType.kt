package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName as c_2

/**
 * Represents the pagination modes for parameter pages.
 */
enum class PaginationType {
  /**
   * Annotated strings are lowercase while constant names are uppercase; keep both as they are.
   */
  @c_2("all")
  ALL,

  @c_2("category")
  CATEGORY,

  @c_2("off")
  OFF
}
