/*
 * Returns the larger of two Comparable values, and returns a when they tie.
 */
package unnamed

open class MathUtils : BaseUtils() {

    companion object {
        @JvmStatic
        fun <T : Comparable<T>> max(a: T, b: T): T {
            return if (a < b) b else a
        }
    }
}
