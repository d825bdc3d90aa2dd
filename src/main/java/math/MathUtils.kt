package math

/** Float helpers of the layout managers. */
object MathUtils {
    /** The smaller of [a] and [b]. */
    @JvmStatic
    fun min(a: Float, b: Float): Float = kotlin.math.min(a, b)
}
