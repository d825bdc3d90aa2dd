package com.zennetec.mobilesky

/**
 * Ends the launch's property check when the instance's versions call for a deep refresh.
 */
class DeepRefreshException : Exception()
