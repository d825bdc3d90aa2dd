package api

/**
 * The indoor map service of the instance, built by Retrofit on the instance's URL and HTTP client
 * (IndoorMapApiModule). No caller asks it for an endpoint.
 */
interface IndoorMapApi
