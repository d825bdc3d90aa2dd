package com.zennetec.mobilesky.parameter

/**
 * The screen ParameterActivity shows: the form itself, or the screen of the input being edited.
 */
enum class ParameterFragmentState {
    PARAMETER_TEMPLATE_FRAGMENT,
    TEXT_INPUT_FRAGMENT,
    CHOICE_FRAGMENT,
    RANKING_FRAGMENT,
    REFERENCE_LIST_FRAGMENT,
    BARCODE_FRAGMENT,
    BARCODE_MULTI_SCAN_FRAGMENT,
    CUSTOM_MAP_FRAGMENT,
    SIGNATURE_FRAGMENT,
    ATTACHMENT_FRAGMENT
}
