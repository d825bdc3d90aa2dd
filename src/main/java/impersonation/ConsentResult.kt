package impersonation

/**
 * The result of an impersonation request.
 */
class ConsentResult
