package com.zennetec.velvirex

/**
 * The page's requests about the native screen around it: title, buttons, back button, spinner.
 */
class ViewLayoutVelvirexPlugin {
    interface ViewLayoutVelvirexCallback {
        fun onSetTitle(title: String?)
        fun onSetBottomButtons(buttons: List<VelvirexButton>)
        fun onSetNavigationButtons(buttons: List<VelvirexButton>)
        fun velvirexHideBackButton()
        fun velvirexShowBackButton()
        fun showSpinner(useCustomSpinner: Boolean, backgroundColor: String?)
        fun hideSpinner()
        fun initializePage(message: String?)
        fun requestToolbarFocus()
    }
}
