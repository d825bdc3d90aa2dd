/*
 * Lists every kind of chat message the client knows, each tied to a descriptor that says how it is
 * recognised. A rich control is matched by its uiType string and has an input or output kind, an
 * action message by its type string, and a system message by a template file; some entries have
 * null. The two companion lookups map incoming type strings to an entry by scanning values() in
 * declaration order and taking the first match. The isInput and isOutput properties classify rich
 * controls for callers.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.network.RichControl.Type.INPUT
import com.zennetec.nowchat.network.RichControl.Type.OUTPUT

enum class MessageType(val controlType: ControlType?) {
    INPUT_TEXT_CONTROL_MESSAGE(RichControl("InputText", INPUT)),
    BOOLEAN_CONTROL_MESSAGE(RichControl("Boolean", INPUT)),
    LIST_PICKER_CONTROL_MESSAGE(RichControl("Picker", INPUT)),
    DATE_PICKER_CONTROL_MESSAGE(RichControl("Date", INPUT)),
    TIME_PICKER_CONTROL_MESSAGE(RichControl("Time", INPUT)),
    DATE_TIME_PICKER_CONTROL_MESSAGE(RichControl("DateTime", INPUT)),
    FILE_UPLOAD_CONTROL_MESSAGE(RichControl("FileUpload", INPUT)),
    CUSTOM_CONTROL_MESSAGE(RichControl("CustomControl", INPUT)),
    TOPIC_PICKER_MESSAGE(RichControl("TopicPicker", INPUT)),
    OUTPUT_TEXT_CONTROL_MESSAGE(RichControl("OutputText", OUTPUT)),
    OUTPUT_TABLE_CONTROL_MESSAGE(RichControl("OutputTable", OUTPUT)),
    OUTPUT_HTML_CONTROL_MESSAGE(RichControl("OutputHtml", OUTPUT)),
    OUTPUT_CARD_CONTROL_MESSAGE(RichControl("OutputCard", OUTPUT)),
    OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE(RichControl("OutputUnfurlingCard", OUTPUT)),
    LINK_CONTROL_MESSAGE(RichControl("OutputLink", OUTPUT)),
    IMAGE_OUTPUT_CONTROL_MESSAGE(RichControl("OutputImage", OUTPUT)),
    MULTI_PART_CONTROL_MESSAGE(RichControl("MultiPartOutput", OUTPUT)),
    GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE(RichControl("GroupedPartsOutputControl", OUTPUT)),
    SYSTEM_ERROR_CONTROL_MESSAGE(RichControl("SystemError", OUTPUT)),
    SET_TOP_ACTIONS_MESSAGE(RichControl("SetTopActions", OUTPUT)),
    UNKNOWN_RICH_CONTROL(null),
    SWITCH_TO_LIVE_AGENT(ActionMessage("SwitchToLiveAgent")),
    AMB_REFLECTED_CLIENT_MESSAGE(SystemMessage("nowchat/templates/amb_reflected_client_message.json")),
    AMB_CLIENT_ECHO(SystemMessage("nowchat/templates/amb_client_echo.json")),
    CHAT_SUB_HEADER_MESSAGE(ActionMessage("ChatSubHeader")),
    LIVE_AGENT_MESSAGE(null),
    SYSTEM(ActionMessage("System")),
    SEPARATOR(ActionMessage("Separator")),
    SUBSCRIBE_TO_SUPPORT_QUEUE(ActionMessage("SubscribeToSupportQueue")),
    START_SPINNER(ActionMessage("StartSpinner")),
    STOP_SPINNER(ActionMessage("StopSpinner")),
    CONNECT_TO_LIVE_AGENT(ActionMessage("ConnectToLiveAgent")),
    SUBSCRIBE_TO_CHAT_PRESENCE(ActionMessage("SubscribeToChatPresence")),
    TOPIC_FINISHED(ActionMessage("TopicFinished")),
    PROCESSING_MESSAGE(ActionMessage("ProcessingMessage")),
    SWITCH_TO_AUTO_PILOT(ActionMessage("SwitchToAutoPilot")),
    SWITCH_TO_VIRTUAL_AGENT(ActionMessage("SwitchToVirtualAgent")),
    DOWNLOAD(null),
    UNKNOWN_MESSAGE(null);

    /**
     * True only for entries whose descriptor is a RichControl of kind INPUT; entries with a null
     * or non-rich descriptor, such as UNKNOWN_RICH_CONTROL, give false.
     */
    val isInputRichControl: Boolean
        get() = (controlType as? RichControl)?.type == INPUT

    val isOutputRichControl: Boolean
        get() = (controlType as? RichControl)?.type == OUTPUT

    companion object {
        /**
         * Never yields null despite the nullable type: a uiType with no rich-control match, for
         * example "Carousel", falls back to UNKNOWN_RICH_CONTROL, so callers route it to the
         * handler for unknown controls.
         */
        @JvmStatic
        fun fromUiTypeString(uiType: String): MessageType? =
            values().firstOrNull { (it.controlType as? RichControl)?.uiType == uiType }
                ?: UNKNOWN_RICH_CONTROL

        /**
         * Unlike fromUiTypeString, returns null when no ActionMessage entry has the given type,
         * while "StartSpinner" gives START_SPINNER.
         */
        @JvmStatic
        fun fromActionMessageTypeString(type: String): MessageType? =
            values().firstOrNull { (it.controlType as? ActionMessage)?.actionMessageType == type }
    }
}
