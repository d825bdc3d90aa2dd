/*
 * Gson fills the package-private fields straight from the snake_case keys, and nothing in the
 * class sets them afterwards. Each getter returns its boxed field as it is, so a caller must check
 * for null before unboxing.
 */
package com.zennetec.sdk.rest.models;

import com.google.gson.annotations.SerializedName;

/**
 * What the instance measured for one transaction (times in milliseconds), as the transaction info
 * API reports it; a metric the server did not report is null.
 */
public class TransactionMetrics implements java.io.Serializable {
    /**
     * Integer caps every value at 2,147,483,647; a larger or fractional number in the JSON makes
     * Gson fail the parse rather than cut the value down.
     */
    @SerializedName("network_time") Integer networkTime;
    @SerializedName("response_time") Integer responseTime;
    @SerializedName("sql_time") Integer sqlTime;
    /**
     * A count of statements, not a time.
     */
    @SerializedName("sql_count") Integer sqlCount;
    @SerializedName("business_rule_time") Integer businessRuleTime;
    /**
     * A count of rules that ran, not a time.
     */
    @SerializedName("business_rule_count") Integer businessRuleCount;
    @SerializedName("cpu_time") Integer cpuTime;
    @SerializedName("acl_time") Integer aclTime;
    @SerializedName("semaphore_wait_time") Integer semaphoreWaitTime;
    @SerializedName("session_wait_time") Integer sessionWaitTime;
    @SerializedName("total_wait_time") Integer totalWaitTime;
    @SerializedName("transaction_number") Integer transactionNumber;
    @SerializedName("transaction_processing_time") Integer transactionProcessingTime;

    /**
     * Assigning a null result to an int throws NullPointerException.
     */
    public Integer getNetworkTime() { return networkTime; }
    public Integer getResponseTime() { return responseTime; }
    public Integer getSqlTime() { return sqlTime; }
    public Integer getSqlCount() { return sqlCount; }
    public Integer getBusinessRuleTime() { return businessRuleTime; }
    public Integer getBusinessRuleCount() { return businessRuleCount; }
    public Integer getCpuTime() { return cpuTime; }
    public Integer getAclTime() { return aclTime; }
    public Integer getSemaphoreWaitTime() { return semaphoreWaitTime; }
    public Integer getSessionWaitTime() { return sessionWaitTime; }
    public Integer getTotalWaitTime() { return totalWaitTime; }
    public Integer getTransactionNumber() { return transactionNumber; }
    public Integer getTransactionProcessingTime() { return transactionProcessingTime; }
}
