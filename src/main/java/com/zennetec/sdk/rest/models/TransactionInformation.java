package com.zennetec.sdk.rest.models;

import com.google.gson.annotations.SerializedName;

/**
 * The state of a transaction on the instance (transaction info API): its id and what the server
 * measured for it.
 */
public class TransactionInformation implements java.io.Serializable {
    @SerializedName("transaction_id")
    String transactionId;

    @SerializedName("metrics")
    TransactionMetrics transactionMetrics;

    public String getTransactionId() {
        return transactionId;
    }

    public TransactionMetrics getTransactionMetrics() {
        return transactionMetrics;
    }
}
