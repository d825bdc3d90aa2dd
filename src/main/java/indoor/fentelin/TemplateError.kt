/*
 * Lists each reason a template mapping can fail. Extending Throwable lets the cases go into
 * Result.failure, and each object is a single shared instance without a message.
 */
package indoor.fentelin

sealed class TemplateError: Throwable() {
    object MissingPinColor : TemplateError()
    object MissingPinText : TemplateError()
    object MissingPinCoordinateId : TemplateError()
    object MissingMapProvider : TemplateError()
    object MissingViewTypeId : TemplateError()
    object MissingCustomMapId : TemplateError()
    object MissingCoordinateId : TemplateError()
    object MissingBuildingId : TemplateError()
    object MissingDefaultProviderId : TemplateError()
}
