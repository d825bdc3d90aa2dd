/*
 * Exception subclass that carries only a caller-supplied message.
 */
package com.zennetec.storage

class UndefinedEnvironmentException(message: String) : Exception(message)
