/*
 * Holds the group-by, x-axis key and category index of one chart mapping as a value object. Two
 * mappings are equal when all three match, and the component functions let callers destructure it
 * as val (groupBy, key, index).
 */
package app.chart2

import com.zennetec.sdk.rest.models.visualization.DataGroupBy

internal class GroupByMapping(
    val groupBy: DataGroupBy?,
    val xAxisKey: String?,
    val categoryIndex: Int
)
{
    operator fun component1() = groupBy
    operator fun component2() = xAxisKey
    operator fun component3() = categoryIndex

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupByMapping) return false

        if (groupBy != other.groupBy) return false
        if (xAxisKey != other.xAxisKey) return false
        if (categoryIndex != other.categoryIndex) return false

        return true
    }

    /**
     * A null groupBy or xAxisKey hashes as 0, which agrees with equals treating two nulls as
     * equal.
     */
    override fun hashCode(): Int {
        var result = groupBy.hashCode()
        result = 31 * result + xAxisKey.hashCode()
        result = 31 * result + categoryIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "GroupByMapping(groupBy=$groupBy, xAxisKey=$xAxisKey, categoryIndex=$categoryIndex)"
    }
}
