/*
 * Chart-specific LabelList subtype that passes the given strings to its superclass.
 */
package com.zennetec.mobilesky.ui.homepage

import labels.LabelList

internal class ChartLabelList(list: List<String>) : LabelList(list)
