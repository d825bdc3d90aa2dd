package com.zennetec.analytics.internal.utils;

import android.view.View;

interface ViewPredicate {
    /**
     * Evaluates this {@code ViewPredicate} on the given input view.
     *
     * @param view the input argument
     * @return {@code true} if the input argument matches the predicate, otherwise {@code false}.
     */
    boolean test(View view);
}
