package core

/**
 * The host app's adaptive-auth delegate as the SDK's set-up takes it (AppDependencies.authStore).
 */
interface AuthStore
