package com.zennetec.velvirex

/**
 * The page's signal that the flow it runs has ended, with a message and whether it failed.
 */
class FlowControlVelvirexPlugin {
    interface FlowControlVelvirexCallback {
        fun handleFlowEnded(message: String?, isError: Boolean)
    }
}
