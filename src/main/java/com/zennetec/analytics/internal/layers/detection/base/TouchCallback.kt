package com.zennetec.analytics.internal.layers.detection.base

import android.view.View

interface TouchCallback : View.OnTouchListener
