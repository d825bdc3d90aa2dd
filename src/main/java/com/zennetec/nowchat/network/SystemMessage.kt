package com.zennetec.nowchat.network

/**
 * A system message is recognised by the JSON template in assets/[templateFileName]: a message
 * matches when it contains every key and value of the template.
 */
data class SystemMessage(val templateFileName: String) : ControlType()
