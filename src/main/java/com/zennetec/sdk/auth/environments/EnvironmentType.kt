/*
 * Distinguishes custom, predefined and demo environments.
 */
package com.zennetec.sdk.auth.environments

enum class EnvironmentType {
    CUSTOM,

    PREDEFINED,

    DEMO;
}
