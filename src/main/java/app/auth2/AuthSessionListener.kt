/*
 * Declares a member-less interface that implementers satisfy without adding any methods.
 */
package app.auth2

interface AuthSessionListener
