/*
 * Supplies URL prefetch rules, each pairing a URL with a predicate on ReleaseCodename that decides
 * whether the rule applies.
 */
package com.zennetec.mobilesky.utils

import app.servicenow.ReleaseCodename

class CachePrimerSiteProvider {
    /**
     * Rebuilt on each read; mesp applies to every release.
     */
    val prefetchRules: List<PrefetchUrlRule>
        get() = listOf(
            PrefetchUrlRule(
                url = "mobile_uxf_prefetch.do",
                isApplicable = { it.isVancouverGroup }
            ),
            PrefetchUrlRule(
                url = "mesp",
                isApplicable = { _ -> true },
            ),
        )

    class PrefetchUrlRule(
        val url: String,
        val isApplicable: (ReleaseCodename) -> Boolean
    )
}
