package com.zennetec.nowchat.repo

/**
 * Where the user's answer to an item stands.
 */
enum class ResponseDeliveredStatus {
    AWAITING_USER_RESPONSE,
    PENDING,
    DELIVERED_OR_NA,
    FAILED,
    UNANSWERED_PAST_ITEM
}
