package labels

/**
 * A read-only list of label strings.
 */
open class LabelList(list: List<String>) : List<String> by list
