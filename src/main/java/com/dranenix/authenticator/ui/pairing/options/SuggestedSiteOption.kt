/*
 * Fixed catalogue of 27 suggested sites, each with an icon resource, a display title and a help
 * web address. The add-account screen passes a chosen entry to the promo screen as a navigation
 * argument. Because an enum is Serializable and not Parcelable, that argument is stored with
 * putSerializable.
 */
package com.dranenix.authenticator.ui.pairing.options

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.dranenix.authenticator.R

@Keep
enum class SuggestedSiteOption(@DrawableRes val icon: Int, val title: String, val link: String) {
    /**
     * Declaration order fixes each constant's ordinal and the order of values(), so GENERIC,
     * listed last, has ordinal 26. Inserting or reordering entries shifts both. The second through
     * twenty-fifth entries run in alphabetical order of title, while the first and last two do
     * not.
     */
    LASTPASS(R.drawable.favicon_lastpass, "LastPass", "https://support.dranenix.com/help/set-up-lastpass-to-use-the-lastpass-authenticator"),
    AMAZON(R.drawable.favicon_amazon, "Amazon", "https://www.amazon.com/gp/help/customer/display.html?nodeId=G3PWZPU52FKN7PW4"),
    AWS(R.drawable.favicon_aws, "Amazon Web Services", "https://aws.amazon.com/iam/features/mfa/"),
    BETFAIR(R.drawable.favicon_betfair, "Betfair", "https://support.betfair.com/app/answers/detail/a_id/126"),
    BINANCE(R.drawable.favicon_binance, "Binance", "https://www.binance.com/en/support/faq/c-1?navId=1#11"),
    COINBASE(R.drawable.favicon_coinbase, "Coinbase", "https://help.coinbase.com/en/coinbase/getting-started/verify-my-account/how-do-i-set-up-2-factor-authentication"),
    DISCORD(R.drawable.favicon_discord, "Discord", "https://support.discord.com/hc/en-us/articles/219576828"),
    DROPBOX(R.drawable.favicon_dropbox, "Dropbox", "https://help.dropbox.com/teams-admins/team-member/enable-two-step-verification"),
    ETSY(R.drawable.favicon_etsy, "Etsy", "https://help.etsy.com/hc/en-us/articles/115015569567?segment=shopping#h_01EZCBHFZHS7NBB4VA7NFE9YMX"),
    EVERNOTE(R.drawable.favicon_evernote, "Evernote", "https://help.evernote.com/hc/en-us/articles/208314238"),
    FACEBOOK(R.drawable.favicon_facebook, "Facebook", "https://www.facebook.com/help/148233965247823"),
    FIGMA(R.drawable.favicon_figma, "Figma", "https://help.figma.com/hc/en-us/articles/360039817634"),
    GLASSDOOR(R.drawable.favicon_glassdoor, "Glassdoor", "https://help.glassdoor.com/s/article/Manage-Two-Factor-Authentication?language=en_US"),
    GOOGLE(R.drawable.favicon_google, "Google", "https://safety.google/authentication/"),
    INSTAGRAM(R.drawable.favicon_instagram, "Instagram", "https://help.instagram.com/566810106808145"),
    LINKEDIN(R.drawable.favicon_linkedin, "LinkedIn", "https://www.linkedin.com/help/linkedin/answer/544"),
    PAYPAL(R.drawable.favicon_paypal, "PayPal", "https://www.paypal.com/us/cshelp/article/what-is-2-step-verification-and-how-do-i-turn-it-on-or-off-help167"),
    REDDIT(R.drawable.favicon_reddit, "Reddit", "https://www.reddithelp.com/hc/en-us/articles/360043470031"),
    SEGMENT(R.drawable.favicon_segment, "Segment", "https://segment.com/docs/segment-app/iam/mfa/"),
    SLACK(R.drawable.favicon_slack, "Slack", "https://slack.com/intl/en-gb/help/articles/204509068-Set-up-two-factor-authentication"),
    SNAPCHAT(R.drawable.favicon_snapchat, "Snapchat", "https://support.snapchat.com/en-US/article/enable-login-verification"),
    TIKTOK(R.drawable.favicon_tiktok, "TikTok", "https://support.tiktok.com/en/safety-hc/account-and-user-safety/account-safety"),
    TWITCH(R.drawable.favicon_twitch, "Twitch", "https://help.twitch.tv/s/article/two-factor-authentication?language=en_US"),
    WORDPRESS(R.drawable.favicon_wordpress, "Wordpress", "https://wordpress.com/support/security/two-step-authentication/"),
    ZOOM(R.drawable.favicon_zoom, "Zoom", "https://support.zoom.us/hc/en-us/articles/360038247071"),
    X(R.drawable.favicon_x, "X", "https://help.twitter.com/en/managing-your-account/two-factor-authentication"),
    /**
     * GENERIC is the only constant whose title is empty.
     */
    GENERIC(R.drawable.favicon_generic, "", "https://support.dranenix.com/help/how-do-i-add-an-account-to-the-lastpass-authenticator-for-a-third-party-app-or-website")
}
