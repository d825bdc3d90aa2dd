/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served here):
 * only the members the app calls, written from its callers. Traces are kept in memory; nothing is
 * sent anywhere.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private static FirebasePerformance instance;

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) {
            instance = new FirebasePerformance();
        }
        return instance;
    }

    /** A new trace with the name, not started yet. */
    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
