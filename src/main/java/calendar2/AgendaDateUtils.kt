package calendar2

import javax.inject.Inject

/**
 * The agenda's date helper that the calendar template hands its agenda adapter; no file of the
 * tree calls a member of it, so it has none.
 */
class AgendaDateUtils @Inject constructor()
