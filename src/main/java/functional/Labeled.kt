/*
 * Types that can report a String label, tagged by a type parameter R.
 */
package functional

interface Labeled<R> {
	fun label(): String
}
