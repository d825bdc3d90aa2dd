package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): transaction information request: the ids of the transactions to look up.
 */
class TransactionInformationRequest(
    @c_2("transaction_ids")
    val transactionIds: List<String>,
)
