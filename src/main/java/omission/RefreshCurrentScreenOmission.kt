package omission

/**
 * Marks that the screen shown now is left out of a refresh; the refresh handlers take it as a
 * dependency.
 */
class RefreshCurrentScreenOmission
