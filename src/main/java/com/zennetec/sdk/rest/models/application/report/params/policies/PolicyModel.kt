package com.zennetec.sdk.rest.models.application.report.params.policies

/**
 * A policy of a parameter form: a rule the form applies to its fields as values are entered.
 */
class PolicyModel
