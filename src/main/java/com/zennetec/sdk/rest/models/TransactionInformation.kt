package com.zennetec.sdk.rest.models

/**
 * The state of a transaction on the instance (transaction info API).
 */
class TransactionInformation
