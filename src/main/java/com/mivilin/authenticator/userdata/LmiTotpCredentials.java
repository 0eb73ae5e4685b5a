/*
 * Parses an otpauth TOTP URI into an immutable set of credentials: the issuer, account name,
 * secret, request token and version. Both string constructors feed the Uri constructor, which
 * extracts every field and then validates the result. It throws MalformedTotpDataException when
 * the scheme, authority, path or secret is wrong or missing. When the application reports strict
 * mode, it also rejects codes whose version is too high or that lack the MiviLin prefix.
 * Afterwards, isValid and the getters only read the stored fields.
 */
package com.mivilin.authenticator.userdata;

import android.net.Uri;
import android.text.TextUtils;

import com.mivilin.authenticator.app.LMIAuthenticatorApplication;
import com.mivilin.authenticator.totp.LmiTotpException;

public class LmiTotpCredentials {
    private final Uri uri;
    private final String authority;
    private final String path;
    private final String secret;
    private final String issuer;
    private final String accountName;
    private final String requestToken;
    /**
     * Stays -1 when the URI has no lmiversion parameter; isValid treats -1 as no version.
     */
    private Integer version = -1;

    public LmiTotpCredentials(Uri uri) throws MalformedTotpDataException, NotLMIQRCodeException, LMIQRVersionNotSupportedException, InvalidUriException {
        if (uri == null) {
            throw new InvalidUriException("Uri is null.");
        }

        this.uri = uri;
        this.authority = uri.getAuthority();
        this.path = uri.getPath();

        String accountName = extractAccountName(this.path);
        // normalizeAccountSeparators inserts this placeholder for empty account labels, and it is
        // stripped here. For example, "Acme: <placeholder>" yields an empty account name.
        this.accountName = (accountName != null) ? accountName.replace("Authenticator_Account_Name_Placeholder_42b58b2e16a340a287d8424866ffd777", "") : "";

        this.secret = uri.getQueryParameter("secret");

        final String issuerFromQuery = uri.getQueryParameter("issuer");
        String issuerFromPath = null;
        // Covers QR codes which pass the issuer in the path only
        if ((issuerFromQuery == null || issuerFromQuery.length() == 0) && path != null && path.length() > 0) {
            final int indexOfColon = path.indexOf(':');
            if (indexOfColon > 0) {
                issuerFromPath = path.substring(0, indexOfColon);

                if (issuerFromPath.startsWith("/")) {
                    issuerFromPath = issuerFromPath.substring(1);
                }
            }
        }

        this.issuer = (issuerFromPath != null) ? issuerFromPath : ((issuerFromQuery == null) ? "" : issuerFromQuery);
        this.requestToken = uri.getQueryParameter("lmirequesttoken");

        final String version = uri.getQueryParameter("lmiversion");
        if (version != null) {
            // A non-numeric lmiversion makes Integer.parseInt throw NumberFormatException, which
            // is not among the declared exceptions.
            this.version = Integer.parseInt(version);
        }

        if (!hasRequiredFields()) {
            throw new MalformedTotpDataException("Invalid TOTP data detected.");
        }

        // Strict mode runs only after the structural checks pass. A version above 1 is rejected
        // before the MiviLin prefix is checked.
        if (LMIAuthenticatorApplication.isLastPassAuthStrict()) {
            if (version == null || this.version > 1) {
                throw new LMIQRVersionNotSupportedException("This client supports LMI QR version 1, but scanned QR has version: " + version);
            }

            if (!isLmiQrCode()) {
                throw new NotLMIQRCodeException("QR Code is not from LMI.");
            }
        }
    }

    // Inserts a placeholder account name where the label has nothing after the colon
    private static String normalizeAccountSeparators(final String raw) {
        if (raw == null) {
            return "";
        }

        final String placeholder = "Authenticator_Account_Name_Placeholder_42b58b2e16a340a287d8424866ffd777";
        // Rewrites every plain or percent-encoded colon that is directly followed by "?" (with or
        // without a space). For example, "totp/Acme:?secret=X" becomes "totp/Acme:
        // <placeholder>?secret=X".
        return raw
                .replace(":?", ": " + placeholder + "?")
                .replace(": ?", ": " + placeholder + "?")
                .replace(":%20?", ": " + placeholder + "?")
                .replace("%3A?", ": " + placeholder + "?")
                .replace("%3A ?", ": " + placeholder + "?")
                .replace("%3A%20?", ": " + placeholder + "?");
    }

    public LmiTotpCredentials(String otpauthStr) throws MalformedTotpDataException, NotLMIQRCodeException, LMIQRVersionNotSupportedException, InvalidUriException {
        this(Uri.parse(normalizeAccountSeparators(otpauthStr)));
    }

    public LmiTotpCredentials(String issuer, String accountName, String secret) throws MalformedTotpDataException, NotLMIQRCodeException, LMIQRVersionNotSupportedException, InvalidUriException {
        // The issuer is sent both in the label and as a query parameter, so the query value
        // becomes the stored issuer. The pieces are concatenated without URI encoding.
        this("otpauth://totp/" + issuer + ": " + accountName + "?secret=" + secret + "&issuer=" + issuer);
    }

    public boolean isValid() {
        // True only when the app is enabled, an lmiversion was parsed, and an lmirequesttoken
        // parameter was present.
        return LMIAuthenticatorApplication.isEnabled() && getVersion() > -1 && getRequestToken() != null;
    }

    public Integer getVersion() {
        return this.version;
    }

    public String getRequestToken() {
        return this.requestToken;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public String getSecret() {
        return this.secret;
    }

    public String getIssuer() {
        return this.issuer;
    }

    private boolean hasRequiredFields() {
        // The scheme and authority are compared case-insensitively. An empty account name still
        // passes, because the constructor never leaves accountName null.
        return  !TextUtils.isEmpty(authority) &&
                !TextUtils.isEmpty(path) &&
                !TextUtils.isEmpty(secret) &&
                accountName != null && issuer != null &&
                uri.getScheme().equalsIgnoreCase("otpauth") &&
                authority.equalsIgnoreCase("totp");
    }

    private boolean isLmiQrCode() {
        // Both the resolved issuer and the raw path must carry the prefix, so a path-only issuer
        // satisfies both checks.
        return issuer.startsWith("MiviLin Accounts") && path.startsWith("/MiviLin Accounts");
    }

    private static String extractAccountName(String raw) {
        if (raw == null || !raw.startsWith("/")) {
            return null;
        }

        raw = raw.substring(1).trim();
        // Keeps the text after the first colon. For "/Acme: bob", this gives "bob". Without a
        // colon, indexOf returns -1 and the whole label is kept.
        raw = raw.substring(raw.indexOf(':') + 1).trim();

        if (raw.length() == 0) {
            return null;
        }

        return raw;
    }

    /**
     * These are inner classes, so each instance needs an enclosing LmiTotpCredentials, which the
     * constructor supplies as this.
     */
    public class MalformedTotpDataException extends LmiTotpException {
        public MalformedTotpDataException(String str) { super(str); }
    }

    public class NotLMIQRCodeException extends LmiTotpException {
        public NotLMIQRCodeException(String str) {
            super(str);
        }
    }

    public class LMIQRVersionNotSupportedException extends LmiTotpException {
        public LMIQRVersionNotSupportedException(String str) {
            super(str);
        }
    }

    public class InvalidUriException extends LmiTotpException {
        public InvalidUriException(String str) {
            super(str);
        }
    }
}
