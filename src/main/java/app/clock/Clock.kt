/*
 * Defines a clock as a javax.inject Provider that supplies Long values.
 */
package app.clock

import javax.inject.Provider

interface Clock : Provider<Long>
