package app.support

import android.util.Patterns
import java.util.regex.Pattern

/**
 * The patterns the app reads URLs, hosts, lyrics and comment text with: the site's own hosts (whose
 * pages get the client headers and open in the web view), the site pages that map to native
 * screens, LRC time tags, links and @mentions in text, and GIF comments.
 */
object UrlPatterns {

    /** The site's host and its alternate host. */
    const val SITE_HOST = "musicsite.example"
    const val SITE_ALT_HOST = "musicportal.example"

    private const val SITE = "(?:www\\.|m\\.)?(?:musicsite|musicportal)\\.example"

    /** Any host of the site, subdomains included. */
    val hostPattern = Regex("(?:^|\\.)(?:musicsite|musicportal)\\.example$")
    val primaryHostRegex = Regex("musicsite\\.example")
    val secondaryHostRegex = Regex("musicportal\\.example")

    /** Hosts whose pages get the client id, secret and token headers. */
    val HEADER_HOST_PATTERN = Regex("(?:^|\\.)musicsite\\.example$")
    val HEADER_ALT_HOST_PATTERN = Regex("(?:^|\\.)musicportal\\.example$")

    /** The merch shop's hosts. */
    val SHOP_URI_PATTERN = Regex("^shop\\.(?:musicsite|musicportal)\\.example$")

    /** Hosts of outside sites (stores, video, social) that the web view hands to other apps. */
    val externalHostRegex = Regex("(?:^|\\.)play\\.google\\.com$")
    val externalHostAltRegex = Regex("(?:^|\\.)youtube\\.com$|(?:^|\\.)youtu\\.be$")
    val externalHostExtraRegex = Regex("(?:^|\\.)weibo\\.com$|(?:^|\\.)weixin\\.qq\\.com$")

    /** The site's home page and a page that the home page opens in place. */
    val PAGE_URL = Regex("https?://$SITE/?(?:\\?.*)?")
    val PAGE_TARGET_URL = Regex("https?://$SITE/(?:accounts|explore|search)/.*")

    /** An LRC time tag such as [01:23.45] at the start of a lyrics line. */
    val LRC_TIME_PATTERN: Pattern = Pattern.compile("\\[\\d{2}:\\d{2}\\.\\d{2,3}]")
    val LYRICS_TIMESTAMP: Pattern = LRC_TIME_PATTERN

    /** Web links in text. */
    val URL: Pattern = Patterns.WEB_URL
    val urlPattern: Pattern = Patterns.WEB_URL
    val pattern: Pattern = Patterns.WEB_URL
    val PATTERN: Pattern = Patterns.WEB_URL

    /** A comment that is only a GIF: [gif](url); group 1 is the url. */
    val animatedImageCommentPattern: Pattern = Pattern.compile("^\\s*\\[gif]\\((\\S+)\\)\\s*$")

    /** An image file path: a url whose path ends in an image extension. */
    val imagePathRegex = Regex("\\.(?:gif|png|jpe?g|webp)(?:\\?.*)?$", RegexOption.IGNORE_CASE)

    /** Names of mentionRegex's two groups: a mention at the start of the text, or after a space. */
    val mentionGroupNames = listOf("start", "inner")

    /**
     * An @mention being typed: "@" and the name so far, at the start or after whitespace; the match
     * starts at the "@", so the picked mention replaces it and keeps the space before it.
     */
    val mentionRegex = Regex("^@(?<start>[^\\s@]*)|(?<=\\s)@(?<inner>[^\\s@]*)")

    /**
     * Pages that the hybrid web view keeps in the app. The sign-up's last page is none of them: it
     * hands its token to the login screen (UrlPattern2.RegisterSignupDone).
     */
    enum class UrlPattern(val regex: Regex) {
        OAuthLogin(Regex("https?://$SITE/(?:accounts/)?oauth/(?:login|authorize)/?.*")),
        Accounts(Regex("https?://$SITE/accounts/(?!signup/done/).*")),
        Manage(Regex("https?://$SITE/(?:music|lorderio)/manage/.*"))
    }

    /**
     * Site pages with a native screen or action; DeepLinkRouter tries them in this order and
     * DeeplinkResolver reads the last group (an id or a token).
     */
    enum class UrlPattern2(val regex: Regex) {
        RegisterSignupDone(Regex("https?://$SITE/accounts/signup/done/([^/?#]+)/?")),
        Login(Regex("https?://$SITE/accounts/login/?(?:\\?.*)?$")),
        SubmitVenueActivity(Regex("https?://$SITE/venue/activities/submit/?")),
        EditProfile(Regex("https?://$SITE/accounts/profile/edit/?")),
        PhoneBinding(Regex("https?://$SITE/accounts/phone/binding/?")),
        MailBinding(Regex("https?://$SITE/accounts/mail/binding/?")),
        EditSong(Regex("https?://$SITE/music/manage/song/([^/?#]+)/edit/?")),
        Gig(Regex("https?://$SITE/venue/activities/([^/?#]+)/?")),
        Feed(Regex("https?://$SITE/feeds?/([^/?#]+)/?")),
        Album(Regex("https?://$SITE/[^/?#]+/songs/album/([^/?#]+)/?")),
        Playlist(Regex("https?://$SITE/playlists?/([^/?#]+)/?")),
        SongList(Regex("https?://$SITE/([^/?#]+)/songs/?(?:\\?.*)?$")),
        Song(Regex("https?://$SITE/[^/?#]+/songs/([^/?#]+)/?")),
        User(Regex("https?://$SITE/(?!(?:accounts|music|venue|playlists?|feeds?|lorderio)(?:[/?#]|$))([^/?#]+)/?(?:\\?.*)?$"))
    }
}
