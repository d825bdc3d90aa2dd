/*
 * Maps render-type strings to enum constants; parse compares against each constant's string
 * ignoring case, so "Date-Time" gives DATE_TIME, and it returns null when nothing matches.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

enum class RenderType(val lowercaseStringValue: String) {
    TOGGLE("toggle"),
    CHECKBOX("checkbox"),
    PERCENTAGE("percentage"),
    LIKERT("likert"),
    IMAGE("image"),
    DATE("date"),
    DATE_TIME("date-time"),
    AUDIO("audio"),
    FILE("file"),
    BOX("box"),
    LINE("line"),
    INTEGER("integer");

    companion object {
        fun parse(stringValue: String): RenderType? {
            for (e in RenderType.values()) {
                if (e.lowercaseStringValue.equals(stringValue, true)) {
                    return e
                }
            }

            return null
        }
    }
}
