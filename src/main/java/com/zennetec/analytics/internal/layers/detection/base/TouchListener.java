package com.zennetec.analytics.internal.layers.detection.base;

import android.view.View;

/**
 * An {@link View.OnTouchListener} used by the detection layer.
 */
public interface TouchListener extends View.OnTouchListener {}
