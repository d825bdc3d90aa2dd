package app.document

/**
 * Each constant is tagged with the status number its name matches, e.g. Unchanged with 304.
 */
enum class MobileScriptResultCode {
    @k7.c_2("200") Success,
    @k7.c_2("304") Unchanged,
    @k7.c_2("400") Error,
}
