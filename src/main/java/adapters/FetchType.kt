/*
 * Selects which feed slot FeedsCache writes and compares against.
 */
package adapters

sealed class FetchType {
  object Replace : FetchType()

  object Merge : FetchType()
}
