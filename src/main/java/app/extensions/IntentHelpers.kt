/*
 * Provides stateless Context, Activity and PackageManager extensions that build Android intents
 * and launch them: a validated web URL with Custom Tabs extras, the Play Store listing, this app's
 * settings page and a prefilled email through a chooser. Each call builds a fresh Intent. openUrl
 * rejects bad URLs with a toast and logs launch failures through Logger2. The store, settings and
 * email launchers let any startActivity exception reach the caller. The SDK check helper gates
 * which PackageManager overload is used.
 */
package app.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns
import android.widget.Toast
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.core.view.WindowInsetsControllerCompat
import com.dranenix.authenticator.R
import com.dranenix.authenticator.shared.logger.LogWarningException
import logging.Logger2

private const val TAG = "OtpKeeper"

@SuppressLint("WrongConstant")
fun PackageManager.getPackageInfoCompat(flags: Int): PackageInfo? = try {
    if (isTiramisuOrLater()) {
        // From API 33, the Int flags must be wrapped in PackageInfoFlags; older releases only have
        // the Int overload.
        getPackageInfo("com.dranenix.lpandroid", PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo("com.dranenix.lpandroid", flags)
    }
} catch (e: PackageManager.NameNotFoundException) {
    null
}

@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
fun isTiramisuOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun Context.openUrl(url: String) {

    // Rejects anything Patterns.WEB_URL does not match as a whole, so no intent is built or
    // started for it.
    if (!Patterns.WEB_URL.matcher(url).matches()) {
        Toast.makeText(this@openUrl, android.R.string.httpErrorBadUrl, Toast.LENGTH_LONG).show()
        Logger2.logWarning(TAG, LogWarningException("bad url $url"))
        return
    }

    // ORing with 0xff000000 forces the alpha byte to opaque, for example 0x00336699 becomes
    // 0xff336699, so a translucent resource colour is never passed to the browser.
    val bgColor = getColor(R.color.lpColorPrimary) or 0xff000000.toInt()
    val toolbarColor = getColor(R.color.lpColorBackgroundHeader) or 0xff000000.toInt()

    val intent = Intent(Intent.ACTION_VIEW)
    val extras = Bundle().apply {
        val CUSTOM_TABS_EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR"
        val CUSTOM_TABS_EXTRA_NAVIGATION_BAR_COLOR = "androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR"

        putInt(CUSTOM_TABS_EXTRA_TOOLBAR_COLOR, toolbarColor)

        putInt(CUSTOM_TABS_EXTRA_NAVIGATION_BAR_COLOR, bgColor)
    }

    // Under the Custom Tabs protocol, the presence of the session extra, even with a null binder,
    // is what marks a VIEW intent as a Custom Tab request.
    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
        val sessionBundle = Bundle()
        sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
        intent.putExtras(sessionBundle)
    }

    val CUSTOM_TABS_EXTRA_ENABLE_INSTANT_APPS = "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS"
    val CUSTOM_TABS_EXTRA_SHARE_STATE = "androidx.browser.customtabs.extra.SHARE_STATE"

    intent.putExtra(CUSTOM_TABS_EXTRA_ENABLE_INSTANT_APPS, true)
    intent.putExtras(Bundle())

    intent.putExtras(extras)
    intent.putExtra(CUSTOM_TABS_EXTRA_SHARE_STATE, 0)

    val sdkInt = Build.VERSION.SDK_INT
    val headerKey = "com.android.browser.headers"
    val langHeader = "Accept-Language"

    // Uses only the first adjusted default locale. An empty list yields null, which skips the
    // header entirely.
    val acceptLang = LocaleList.getAdjustedDefault().takeIf { it.size() > 0 }?.get(0)?.toLanguageTag()
    if (!TextUtils.isEmpty(acceptLang)) {
        // An existing headers bundle is reused, and an Accept-Language already in it is never
        // overwritten.
        val extraHeaders = if (intent.hasExtra(headerKey)) intent.getBundleExtra(headerKey)!! else Bundle()
        if (!extraHeaders.containsKey(langHeader)) {
            extraHeaders.putString(langHeader, acceptLang)
            intent.putExtra(headerKey, extraHeaders)
        }
    }

    // On API 34 and later, identity sharing is turned off in the launch options so the opened
    // activity is not told who started it. Older releases pass null options.
    val tabsOptions = if (sdkInt >= 34) ActivityOptions.makeBasic().also { it.setShareIdentityEnabled(false) } else null
    val tabBundle = tabsOptions?.toBundle()

    // Parsing and launching are guarded together; any failure, such as no activity handling the
    // URL, is only logged.
    try {
        intent.data = Uri.parse(url)

        startActivity(intent, tabBundle)
    } catch (e: Exception) {
        Logger2.logException(TAG, e)
    }
}

fun ContextWrapper.openPlayStore() {
    // The Play Store package is tried first; the same https URL remains usable by any other
    // handler.
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        setPackage("com.android.vending")
    }
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else { // if the play app is not installed on device, then let the system decide
        intent.setPackage(null)
        startActivity(intent)
    }
}

fun Context.openAppSettings() {
    // Opens the system details page for this app's own package. NEW_TASK lets it start from a
    // non-Activity context.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Context.sendEmail(
    subject: String,
    email: String,
    body: String,
    forAuthenticator: Boolean,
) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // Recipients go in as an array because EXTRA_EMAIL expects String[].
        data = Uri.parse("mailto:") // only email apps should handle this
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
    }
    val chooserIntent = Intent.createChooser(intent, getString(R.string.choose_email_provider))
    // NEW_TASK is added only when forAuthenticator is true, for callers starting the chooser
    // outside an Activity task.
    if (forAuthenticator) {
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(chooserIntent)
}

fun Context.sendFeedbackEmail() {
    // The order matters: these fill the feedback body's format arguments as app version,
    // manufacturer plus model, then Android release.
    val info = arrayOf(
        "2.22.0",
        Build.MANUFACTURER + ' ' + Build.MODEL,
        "Android " + Build.VERSION.RELEASE,
    )

    val email = getString(R.string.supportEmail)
    val subject = getString(R.string.feedback_email_header)
    val body = getString(R.string.feedback_email_body, *info)
    sendEmail(subject, email, body, forAuthenticator = false)
}

/**
 * Binds the controller to this activity's window and its decor view.
 */
fun Activity.createInsetsController() = WindowInsetsControllerCompat(window, window.decorView)
