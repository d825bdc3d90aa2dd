package app.search

import javax.inject.Inject

/**
 * The global search's state object that the object graph provides (NoArgFactory builds a new one
 * for each request). No file names any of its members.
 */
class GlobalSearchState @Inject constructor()
