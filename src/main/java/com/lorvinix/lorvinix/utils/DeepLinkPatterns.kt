package com.lorvinix.lorvinix.utils

import app.support.UrlPatterns

/**
 * Host patterns that decide where a web link opens: the site's own hosts, the host of pages shown
 * in the hybrid web view, the app-link host, and external hosts handed to other apps. DeepLinkTarget
 * lists the site pages that have a native screen.
 */
object DeepLinkPatterns {

    /** The site's hosts, subdomains included. */
    val lorviNixHostPattern = UrlPatterns.hostPattern

    /** The host of the site's pages that run inside the hybrid web view. */
    val hybridHostPattern = Regex("(?:^|\\.)hybrid\\.(?:musicsite|musicportal)\\.example$")

    /** The host of the app's own links. */
    val deepLinkHostPattern = Regex("(?:^|\\.)link\\.(?:musicsite|musicportal)\\.example$")

    /** Hosts opened outside the app: the store, video sites, social networks. */
    val externalHostPattern1 = UrlPatterns.externalHostRegex
    val externalHostPattern2 = UrlPatterns.externalHostAltRegex
    val externalHostPattern3 = UrlPatterns.externalHostExtraRegex

    /**
     * Site pages with a native screen, matched against the whole URL.
     */
    enum class DeepLinkTarget(val regex: Regex) {
        PhoneBinding(UrlPatterns.UrlPattern2.PhoneBinding.regex),
        MailBinding(UrlPatterns.UrlPattern2.MailBinding.regex),
        EditProfile(UrlPatterns.UrlPattern2.EditProfile.regex)
    }
}
