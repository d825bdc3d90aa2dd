package filtering;

/**
 * Which screen the filter activity shows: the list of filters (backend filter screen), the values
 * of one filter, the sort values, or a reference list's values.
 */
public enum FilterState {
    BACKEND_FILTER_STATE_FRAGMENT,
    VALUE_FILTER_FRAGMENT,
    FILTER_VALUE_SORT_LIST,
    REFERENCE_LIST_FRAGMENT
}
