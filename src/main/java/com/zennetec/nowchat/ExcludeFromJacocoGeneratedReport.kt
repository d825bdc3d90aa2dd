package com.zennetec.nowchat

/**
 * Marks code that the coverage report leaves out (previews and other UI-only code).
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class ExcludeFromJacocoGeneratedReport
