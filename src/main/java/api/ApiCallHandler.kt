package api

/**
 * Runs the indoor map's network calls (IndoorMapRepositoryImpl holds one).
 */
interface ApiCallHandler
