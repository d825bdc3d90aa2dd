package app.sgv.button

/**
 * Listener that can be attached to a [CampaignVideoView].
 */
interface CardListener
