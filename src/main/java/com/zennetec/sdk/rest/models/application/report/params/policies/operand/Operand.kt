package com.zennetec.sdk.rest.models.application.report.params.policies.operand

/**
 * An operand of a parameter policy's condition (symbols are looked up by name).
 */
open class Operand
