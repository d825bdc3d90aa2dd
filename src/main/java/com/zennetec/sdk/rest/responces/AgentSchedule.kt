package com.zennetec.sdk.rest.responces

/**
 * An agent's stored schedule and when it was stored ([timestamp], epoch milliseconds).
 */
data class AgentSchedule(
    val schedules: List<AgentDailySchedule?>?,
    val timestamp: Long = System.currentTimeMillis(),
)
