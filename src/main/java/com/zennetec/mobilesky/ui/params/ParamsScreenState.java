package com.zennetec.mobilesky.ui.params;

/**
 * The screen the params flow shows (ParamsViewModel2.getScreenState): the params list, one of the
 * input screens of a single param, or the multi-entry screens.
 */
public enum ParamsScreenState {
    PARAMS_FRAGMENT,
    PARAM_INPUT_LIST_FRAGMENT,
    PARAM_INPUT_SEARCH_LIST_FRAGMENT,
    PARAM_INPUT_EDIT_TEXT_FRAGMENT,
    PARAM_INPUT_SIGNATURE_FRAGMENT,
    PARAMS_MULTI_ENTRY_FRAGMENT,
    PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT
}
