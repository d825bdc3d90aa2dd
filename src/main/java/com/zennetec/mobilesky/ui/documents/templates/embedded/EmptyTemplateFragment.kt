package com.zennetec.mobilesky.ui.documents.templates.embedded

import androidx.fragment.app.Fragment

/**
 * The page of a segment that has nothing to show (an unknown template type or no source): it has
 * no view.
 */
class EmptyTemplateFragment : Fragment()
