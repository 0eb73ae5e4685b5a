/*
 * Turns an otpauth URI into a TotpResult that holds the secret, issuer, account name, period,
 * digits, hash algorithm and an optional push setup token. parse checks the scheme, then the
 * secret, then the host. It splits the path label with parseLabel and fills defaults (30 seconds,
 * 6 digits, SHA1) for missing or empty parameters. Every rejection surfaces as TotpException,
 * which parseFromUriWithSecret turns into null. TotpResult is Parcelable: writeToParcel and
 * CREATOR must read and write the fields in the same order.
 */
package com.dranenix.authenticator.manager

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.database.Totp

object TotpParser {

    val DEFAULT_ALGORITHM = Totp.HashAlgorithm.SHA1

    fun parse(data: Uri): TotpResult {

        try {

            // A null scheme becomes the empty string and fails the check, and "OTPAUTH" is
            // accepted because case is ignored.
            if ((data.scheme ?: "").equals("otpauth", ignoreCase = true).not()) {
                throw TotpException("Bad scheme")
            }

            // The secret is checked before the host, so an hotp link without a secret reports
            // "Incomplete account data" rather than "HOTP format".
            val secret = data.getQueryParameter("secret")
            if (secret.isNullOrEmpty()) {
                throw TotpException("Incomplete account data")
            }

            if ((data.host ?: "").equals("totp", ignoreCase = true).not()) {
                throw if ((data.host ?: "").equals("hotp", ignoreCase = true)) TotpException("HOTP format") else TotpException(
                    "Unsupported type"
                )
            }

            // May throw TotpException when the path does not start with "/", before any optional
            // parameter is read.
            val label = parseLabel(data)
            val issuerParam = data.getQueryParameter("issuer")
            // A non-blank issuer parameter wins over the label prefix: "/Acme:bob" with no issuer
            // gives "Acme", with issuer=" Foo " gives "Foo", and a blank issuer parameter trims to
            // empty and falls back to "Acme".
            val issuer = (issuerParam?.trim() ?: "").run {
                when {
                    isNotEmpty() -> {
                        this
                    }
                    label.first.isNotEmpty() -> {
                        label.first
                    }
                    else -> {
                        ""
                    }
                }
            }



            // Missing or empty gives 30, and return@let skips the lower-bound check; "abc" throws
            // "Unsupported period abc"; "4" throws; "60" gives 60, with no upper bound.
            val period = data.getQueryParameter("period")?.takeIf { it.isNotEmpty() }.let { param ->
                val value = param?.toIntOrNull() ?: param?.let { throw TotpException("Unsupported period $it") } ?: return@let 30
                if (value < 5) {
                    throw TotpException("Unsupported period $param")
                } else {
                    value
                }
            }

            // Missing or empty gives 6; only 6 to 9 inclusive pass, so "5" and "10" throw and "8"
            // gives 8.
            val digits = data.getQueryParameter("digits")?.takeIf { it.isNotEmpty() }.let { param ->
                val value = param?.toIntOrNull() ?: param?.let { throw TotpException("Unsupported digits $it") } ?: return@let 6
                if (value < 6 || value > 9) {
                    throw TotpException("Unsupported digits $param")
                } else {
                    value
                }
            }

            // A missing or empty parameter falls back to DEFAULT_ALGORITHM without calling find.
            val algorithm = data.getQueryParameter("algorithm")?.takeIf { it.isNotEmpty() }?.let {
                Totp.HashAlgorithm.find(it)
            } ?: DEFAULT_ALGORITHM

            // Null when absent; hasPushSetupRequestToken reports exactly that.
            val pushToken = data.getQueryParameter("lmirequesttoken")


            return TotpResult(
                secretKey = secret,
                accountName = label.second,
                issuer = issuer,
                period = period,
                digits = digits,
                algorithm = algorithm,
                pushSetupRequestToken = pushToken
            )

        } catch (e : UnsupportedOperationException) {
            // Uri.getQueryParameter throws UnsupportedOperationException for opaque URIs such as
            // "otpauth:totp", and this maps them to TotpException.
            throw TotpException("Bad URI")
        }
    }

    /** The parsed account and its secret, or null when the URI is no supported otpauth link. */
    fun parseFromUriWithSecret(data: Uri): Pair<TotpResult, String>? = try {
        // The second element repeats the result's own secretKey.
        parse(data).let { it to it.secretKey }
    } catch (e: TotpException) {
        null
    }

    @Throws(TotpException::class)
    fun parseLabel(data: Uri): Pair<String, String> {
        // The leading "/" is stripped and the rest trimmed; a null path or one without "/" throws
        // with the path in the message.
        val totpAccount = data.path?.takeIf { it.startsWith("/") }?.substring(1)?.trim() ?: throw TotpException("invalid path ${data.path}")

        // Without a colon the whole label is the account and the issuer is empty, e.g. "/bob"
        // gives ("", "bob").
        if (!totpAccount.contains(":")) {
            return Pair("", totpAccount)
        }

        val dataList = totpAccount.split(":")
        if (dataList.size == 1) {
            return Pair(dataList[0].trim(), "")
        }

        // Only the first two parts are used: "/Acme: bob:x" gives ("Acme", "bob").
        return Pair(dataList[0].trim(), dataList[1].trim())
    }

    /**
     * Immutable value passed between components, including through Parcels.
     */
    class TotpResult(
        val secretKey: String,
        val issuer: String,
        val accountName: String,
        val period: Int,
        val digits: Int,
        val algorithm: Totp.HashAlgorithm,
        val pushSetupRequestToken: String?
    ) : Parcelable {


        fun hasPushSetupRequestToken(): Boolean {
            return pushSetupRequestToken != null
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * All seven fields take part, including the secret and the nullable push token.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is TotpResult) {
                return false
            }

            if (secretKey != other.secretKey) {
                return false
            }

            if (issuer != other.issuer) {
                return false
            }

            if (accountName != other.accountName) {
                return false
            }

            if (period != other.period) {
                return false
            }

            if (digits != other.digits) {
                return false
            }

            if (algorithm != other.algorithm) {
                return false
            }

            if (pushSetupRequestToken != other.pushSetupRequestToken) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = secretKey.hashCode()
            result = 31 * result + issuer.hashCode()
            result = 31 * result + accountName.hashCode()
            result = 31 * result + period
            result = 31 * result + digits
            result = 31 * result + algorithm.hashCode()
            // A null push token hashes to 0 through Kotlin's nullable hashCode.
            result = 31 * result + pushSetupRequestToken.hashCode()
            return result
        }

        override fun toString(): String {
            return "Result(" +
                    "secretKey=$secretKey, " +
                    "issuer=$issuer, " +
                    "accountName=$accountName, " +
                    "period=$period, " +
                    "digits=$digits, " +
                    "algorithm=$algorithm, " +
                    "pushSetupRequestToken=$pushSetupRequestToken" +
                    ")"
        }

        /**
         * The algorithm is written by enum name and restored with valueOf, so renaming an enum
         * constant breaks reading older parcels.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(secretKey)
            dest.writeString(issuer)
            dest.writeString(accountName)
            dest.writeInt(period)
            dest.writeInt(digits)
            dest.writeString(algorithm.name)
            dest.writeString(pushSetupRequestToken)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TotpResult> =
                object : Parcelable.Creator<TotpResult> {
                    // The three non-null strings are read with !!, which holds because
                    // writeToParcel always writes non-null values for them.
                    override fun createFromParcel(parcel: Parcel) =
                        TotpResult(
                            secretKey = parcel.readString()!!,
                            issuer = parcel.readString()!!,
                            accountName = parcel.readString()!!,
                            period = parcel.readInt(),
                            digits = parcel.readInt(),
                            algorithm = Totp.HashAlgorithm.valueOf(parcel.readString()!!),
                            pushSetupRequestToken = parcel.readString()
                        )

                    override fun newArray(size: Int): Array<TotpResult?> {
                        return arrayOfNulls(size)
                    }
                }
        }


    }

    /**
     * Open so that more specific failures can subclass it; the message carries the reason.
     */
    open class TotpException(message: String) : Exception(message)

}
