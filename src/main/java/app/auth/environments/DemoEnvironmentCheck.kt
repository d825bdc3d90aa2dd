package app.auth.environments

import com.zennetec.sdk.auth.environments.EnvironmentModel

/**
 * A null demoEnvironment makes every match false; button visibility is fixed at construction and
 * does not depend on it.
 */
class DemoEnvironmentCheck(
    private val demoEnvironment: EnvironmentModel?,
    private val demoButtonVisible:Boolean
) {
    /**
     * Checks if a given environment matches the demo environment based on name and URL.
     *
     * @param environment The environment configuration to check against the demo environment
     *
     * @return `true` if both `name` and `url` properties match between the given environment
     *         and the demo environment, `false` otherwise
     */
    fun matchesDemoEnvironment(environment: EnvironmentModel) =
        demoEnvironment?.let { env ->
            env.name == environment.name && env.url == environment.url
        } ?: false

    /**
     * Checks if the demo button should be visible.
     *
     * @return `true` if the demo button is visible, `false` otherwise
     */
    fun isDemoButtonVisible(): Boolean = demoButtonVisible
}
