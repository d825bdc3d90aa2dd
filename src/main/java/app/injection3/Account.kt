package app.injection3

import javax.inject.Inject

/**
 * The signed-in account as the dynamic menu receives it. The menu keeps it and reads no member of
 * it, so it has none.
 */
class Account @Inject constructor()
