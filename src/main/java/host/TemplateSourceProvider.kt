package host

import popups.PopupManager

/**
 * An activity that hands its document screens the source of the templates they show.
 */
interface TemplateSourceProvider {
    fun getTemplateSource(): PopupManager
}
