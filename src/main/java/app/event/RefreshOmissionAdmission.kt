package app.event

import javax.inject.Inject

/**
 * Handed down the document view models' constructors (DocumentTemplateViewModel keeps it) for
 * whether a refresh of the current screen may be left out; its callers call none of its members.
 */
class RefreshOmissionAdmission @Inject constructor()
