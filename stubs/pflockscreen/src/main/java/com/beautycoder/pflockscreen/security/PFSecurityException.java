/*
 * Stand-in for PFLockScreen's security exception (com.beautycoder:pflockscreen is not served by
 * Maven Central). Written from the app's callers: a checked exception for keystore failures while
 * encoding or decoding the PIN.
 */
package com.beautycoder.pflockscreen.security;

public class PFSecurityException extends Exception {
    public PFSecurityException(String message, Throwable cause) {
        super(message, cause);
    }
}
