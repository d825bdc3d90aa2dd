package com.zennetec.sdk.rest.models.application.report.params.policies.statements

/**
 * A statement of a parameter policy, run when the policy's condition holds.
 */
open class Statement
