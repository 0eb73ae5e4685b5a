// Writes the importer tests' backup files, each format encrypted by its own scheme, from three
// known accounts. Run from this folder:
//   java -cp <bcprov-jdk18on.jar> MakeBackups.java
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.util.*;
import javax.crypto.*;
import javax.crypto.spec.*;
import org.bouncycastle.crypto.generators.SCrypt;

/**
 * Most encrypted outputs use fresh salts, nonces or keys from RND, so rerunning changes their
 * bytes; only totpAuthenticator(), with its zero IV and unsalted key, writes the same encrypted
 * file on each run.
 */
public class MakeBackups {
    /**
     * Every encryption in this class derives its key from this one password.
     */
    static final String PW = "correct horse";
    /**
     * Secrets are base32 text; base32() turns them into raw bytes where a format stores bytes or
     * hex.
     */
    static final String S1 = "JBSWY3DPEHPK3PXP";                 // GitHub / alice@example.com, SHA1, 6, 30
    static final String S2 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ"; // Example / bob, SHA256, 8, 60
    static final String S3 = "MFRGGZDFMZTWQ2LK";                 // Bank / carol, HOTP (not supported)
    /**
     * None of the random salts, nonces or master keys is kept here; each file stores what a reader
     * needs to rebuild or unwrap them.
     */
    static final SecureRandom RND = new SecureRandom();

    public static void main(String[] a) throws Exception {
        // Each writer puts its files in the current working directory, replacing files of the same
        // name.
        lastpass(); aegis(); twofas(); freeotpplus(); andotp(); freeotp(); bitwarden(); totpAuthenticator();
    }

    static void write(String name, byte[] b) throws IOException { Files.write(Paths.get(name), b); }
    static void write(String name, String s) throws IOException { write(name, s.getBytes(StandardCharsets.UTF_8)); }
    static byte[] rnd(int n) { byte[] b = new byte[n]; RND.nextBytes(b); return b; }
    /**
     * Two lowercase hex digits per byte; %02x prints a negative byte unsigned, so -1 gives ff.
     */
    static String hex(byte[] b) { StringBuilder sb = new StringBuilder(); for (byte x : b) sb.append(String.format("%02x", x)); return sb.toString(); }
    static String b64(byte[] b) { return Base64.getEncoder().encodeToString(b); }
    /**
     * JSON number array of signed bytes as Java prints them, so a byte 0xff appears as -1.
     */
    static String arr(byte[] b) { StringJoiner j = new StringJoiner(",", "[", "]"); for (byte x : b) j.add(Byte.toString(x)); return j.toString(); }
    /**
     * Backslashes are escaped before quotes so the backslashes added for quotes are not doubled.
     */
    static String q(String s) { return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
    /**
     * AES-GCM with a 128-bit tag; every key passed in this class is 32 bytes, which selects
     * AES-256.
     */
    static byte[] gcm(byte[] key, byte[] iv, byte[] plain, byte[] aad) throws Exception {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        if (aad != null) c.updateAAD(aad);
        return c.doFinal(plain); // ciphertext followed by the 16-byte tag
    }
    /**
     * it is the iteration count and bits the derived key length; getEncoded() returns the raw key
     * bytes.
     */
    static byte[] pbkdf2(String alg, String pw, byte[] salt, int it, int bits) throws Exception {
        return SecretKeyFactory.getInstance(alg).generateSecret(new PBEKeySpec(pw.toCharArray(), salt, it, bits)).getEncoded();
    }
    /**
     * Each character adds 5 bits to buf, and once 8 or more are waiting the top 8 go out as a
     * byte; leftover bits under 8 are dropped. For example, 16 characters give 80 bits, so 10
     * bytes.
     */
    static byte[] base32(String s) {
        String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"; ByteArrayOutputStream o = new ByteArrayOutputStream(); int buf = 0, bits = 0;
        // buf overflows its high bits after a few characters, but only the low bits still waiting
        // are read, so the output stays correct.
        for (char c : s.toCharArray()) { buf = (buf << 5) | abc.indexOf(c); bits += 5; if (bits >= 8) { o.write((buf >> (bits - 8)) & 0xff); bits -= 8; } }
        return o.toByteArray();
    }

    /**
     * Written only unencrypted; the first account has no folderData and is a favorite, the second
     * points at folder id 2, position 0.
     */
    static void lastpass() throws IOException {
        write("lastpass.json", "{\"version\":3,\"deviceId\":\"dev-1\",\"deviceSecret\":\"sec-1\","
            + "\"folders\":[{\"id\":0,\"name\":\"Other\",\"isOpened\":true},{\"id\":1,\"name\":\"Favorites\",\"isOpened\":true},{\"id\":2,\"name\":\"Work\",\"isOpened\":false}],"
            + "\"accounts\":[{\"accountID\":\"a1\",\"lmiUserId\":\"\",\"issuerName\":\"GitHub\",\"originalIssuerName\":\"GitHub\",\"userName\":\"alice@example.com\",\"originalUserName\":\"alice@example.com\",\"pushNotification\":false,\"secret\":\"" + S1 + "\",\"timeStep\":30,\"digits\":6,\"creationTimestamp\":1700000000000,\"isFavorite\":true,\"algorithm\":\"SHA1\"},"
            + "{\"accountID\":\"a2\",\"lmiUserId\":\"u2\",\"issuerName\":\"Example\",\"originalIssuerName\":\"Example\",\"userName\":\"bob\",\"originalUserName\":\"bob\",\"pushNotification\":false,\"secret\":\"" + S2 + "\",\"timeStep\":60,\"digits\":8,\"creationTimestamp\":1700000000001,\"isFavorite\":false,\"algorithm\":\"SHA256\",\"folderData\":{\"folderId\":2,\"position\":0}}],"
            + "\"backupInfo\":{\"creationDate\":\"2026-12-15\",\"deviceOS\":\"android\",\"appVersion\":\"2.22.0\"}}");
    }

    /**
     * Vault JSON shared by the plain and encrypted files: two TOTP entries, one in group Work, and
     * one hotp entry with a counter.
     */
    static String aegisDb() {
        return "{\"version\":2,\"entries\":["
            + "{\"type\":\"totp\",\"uuid\":\"1\",\"name\":\"alice@example.com\",\"issuer\":\"GitHub\",\"group\":null,\"favorite\":true,\"info\":{\"secret\":\"" + S1 + "\",\"algo\":\"SHA1\",\"digits\":6,\"period\":30}},"
            + "{\"type\":\"totp\",\"uuid\":\"2\",\"name\":\"bob\",\"issuer\":\"Example\",\"group\":\"Work\",\"info\":{\"secret\":\"" + S2 + "\",\"algo\":\"SHA256\",\"digits\":8,\"period\":60}},"
            + "{\"type\":\"hotp\",\"uuid\":\"3\",\"name\":\"carol\",\"issuer\":\"Bank\",\"info\":{\"secret\":\"" + S3 + "\",\"algo\":\"SHA1\",\"digits\":6,\"counter\":1}}]}";
    }

    // Aegis: scrypt(password, salt) wraps the master key (AES-GCM, hex key/nonce/tag); the master
    // key encrypts the database (AES-GCM, base64 db, hex nonce/tag).
    static void aegis() throws Exception {
        // The plain variant has null slots and params and embeds the database as a JSON object,
        // while the encrypted one stores it as a base64 string.
        write("aegis_plain.json", "{\"version\":1,\"header\":{\"slots\":null,\"params\":null},\"db\":" + aegisDb() + "}");
        byte[] master = rnd(32), salt = rnd(32), slotNonce = rnd(12), dbNonce = rnd(12);
        // The scrypt costs are written into the slot so a reader derives the same key;
        // SCrypt.generate requires n to be a power of two above 1.
        int n = 1024, r = 8, p = 1;
        byte[] kek = SCrypt.generate(PW.getBytes(StandardCharsets.UTF_8), salt, n, r, p, 32);
        // The output is 48 bytes: the 32-byte wrapped master key followed by the 16-byte tag,
        // split into key and tag below.
        byte[] wrapped = gcm(kek, slotNonce, master, null);
        // The ciphertext ends with its 16-byte tag; the tag goes to params.tag and the rest, as
        // base64, to db.
        byte[] db = gcm(master, dbNonce, aegisDb().getBytes(StandardCharsets.UTF_8), null);
        // Slot key, nonces, tags and salt are hex; only db is base64.
        write("aegis_encrypted.json", "{\"version\":1,\"header\":{\"slots\":[{\"type\":1,\"uuid\":\"s1\",\"key\":\"" + hex(Arrays.copyOf(wrapped, 32))
            + "\",\"key_params\":{\"nonce\":\"" + hex(slotNonce) + "\",\"tag\":\"" + hex(Arrays.copyOfRange(wrapped, 32, 48)) + "\"},\"n\":" + n + ",\"r\":" + r + ",\"p\":" + p
            + ",\"salt\":\"" + hex(salt) + "\",\"repaired\":true}],\"params\":{\"nonce\":\"" + hex(dbNonce) + "\",\"tag\":\"" + hex(Arrays.copyOfRange(db, db.length - 16, db.length))
            + "\"}},\"db\":\"" + b64(Arrays.copyOf(db, db.length - 16)) + "\"}");
    }

    /**
     * Two TOTP services and one HOTP service without a period; only the second has groupId g1, the
     * group twofas() writes.
     */
    static String twofasServices() {
        return "[{\"name\":\"GitHub\",\"secret\":\"" + S1 + "\",\"otp\":{\"account\":\"alice@example.com\",\"digits\":6,\"period\":30,\"algorithm\":\"SHA1\",\"tokenType\":\"TOTP\"},\"order\":{\"position\":0}},"
            + "{\"name\":\"Example\",\"secret\":\"" + S2 + "\",\"otp\":{\"account\":\"bob\",\"digits\":8,\"period\":60,\"algorithm\":\"SHA256\",\"tokenType\":\"TOTP\"},\"order\":{\"position\":1},\"groupId\":\"g1\"},"
            + "{\"name\":\"Bank\",\"secret\":\"" + S3 + "\",\"otp\":{\"account\":\"carol\",\"digits\":6,\"algorithm\":\"SHA1\",\"tokenType\":\"HOTP\"},\"order\":{\"position\":2}}]";
    }

    // 2FAS: each encrypted field is base64(ciphertext+tag):base64(salt):base64(iv), the key
    // PBKDF2-HMAC-SHA256 (10 000 rounds, 256 bits) of the password and salt.
    static String twofasField(byte[] plain) throws Exception {
        // Each call draws a new 256-byte salt and 12-byte IV and runs PBKDF2 again, so the
        // services and reference fields are sealed under different keys.
        byte[] salt = rnd(256), iv = rnd(12);
        return b64(gcm(pbkdf2("PBKDF2WithHmacSHA256", PW, salt, 10_000, 256), iv, plain, null)) + ":" + b64(salt) + ":" + b64(iv);
    }

    static void twofas() throws Exception {
        String groups = "[{\"id\":\"g1\",\"name\":\"Work\"}]";
        // The plain file carries the services as JSON; the encrypted one leaves services empty and
        // puts them in servicesEncrypted, with groups still in the clear.
        write("twofas_plain.2fas", "{\"services\":" + twofasServices() + ",\"groups\":" + groups + ",\"schemaVersion\":4,\"appVersionCode\":5000000}");
        // reference seals a known plaintext under the same password.
        write("twofas_encrypted.2fas", "{\"services\":[],\"groups\":" + groups + ",\"schemaVersion\":4,\"servicesEncrypted\":\""
            + twofasField(twofasServices().getBytes(StandardCharsets.UTF_8)) + "\",\"reference\":\"" + twofasField("reference".getBytes(StandardCharsets.UTF_8)) + "\"}");
    }

    static void freeotpplus() throws IOException {
        // Unencrypted; secrets are signed byte arrays from base32(), and tokenOrder names each
        // token as issuer:label.
        write("freeotpplus.json", "{\"tokenOrder\":[\"GitHub:alice@example.com\",\"Example:bob\",\"Bank:carol\"],\"tokens\":["
            + "{\"algo\":\"SHA1\",\"counter\":0,\"digits\":6,\"issuerExt\":\"GitHub\",\"label\":\"alice@example.com\",\"period\":30,\"secret\":" + arr(base32(S1)) + ",\"type\":\"TOTP\"},"
            + "{\"algo\":\"SHA256\",\"counter\":0,\"digits\":8,\"issuerExt\":\"Example\",\"label\":\"bob\",\"period\":60,\"secret\":" + arr(base32(S2)) + ",\"type\":\"TOTP\"},"
            + "{\"algo\":\"SHA1\",\"counter\":3,\"digits\":6,\"issuerExt\":\"Bank\",\"label\":\"carol\",\"period\":30,\"secret\":" + arr(base32(S3)) + ",\"type\":\"HOTP\"}]}");
    }

    static String andotpEntries() {
        return "[{\"secret\":\"" + S1 + "\",\"issuer\":\"GitHub\",\"label\":\"alice@example.com\",\"digits\":6,\"type\":\"TOTP\",\"algorithm\":\"SHA1\",\"thumbnail\":\"Default\",\"period\":30,\"tags\":[]},"
            + "{\"secret\":\"" + S2 + "\",\"issuer\":\"Example\",\"label\":\"bob\",\"digits\":8,\"type\":\"TOTP\",\"algorithm\":\"SHA256\",\"thumbnail\":\"Default\",\"period\":60,\"tags\":[]},"
            + "{\"secret\":\"" + S3 + "\",\"issuer\":\"Bank\",\"label\":\"carol\",\"digits\":6,\"type\":\"HOTP\",\"algorithm\":\"SHA1\",\"counter\":1,\"tags\":[]}]";
    }

    // andOTP: iterations (4, big-endian) | salt (12) | iv (12) | ciphertext | tag (16), the key
    // PBKDF2-HMAC-SHA1 (256 bits) of the password.
    static void andotp() throws Exception {
        write("andotp_plain.json", andotpEntries());
        // The iteration count is stored in the file header, so a reader takes it from there.
        int iterations = 1000; byte[] salt = rnd(12), iv = rnd(12);
        byte[] ct = gcm(pbkdf2("PBKDF2WithHmacSHA1", PW, salt, iterations, 256), iv, andotpEntries().getBytes(StandardCharsets.UTF_8), null);
        // 28 is 4 bytes of int plus 12 of salt plus 12 of IV; ByteBuffer writes the int big-endian
        // by default, and ct already ends with its tag, so n bytes of ciphertext and tag make a
        // file of 28 + n bytes.
        write("andotp_encrypted.json.aes", ByteBuffer.allocate(28 + ct.length).putInt(iterations).put(salt).put(iv).put(ct).array());
    }

    // FreeOTP's EncryptedKey: AES-GCM with the key's algorithm name as associated data, the
    // cipher parameters kept in their encoded form.
    static String encryptedKey(byte[] key, byte[] plain, String token) throws Exception {
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        // No IV is given, so the provider picks a random one; getParameters() then returns it with
        // the tag length, and the encoded form is stored in mParameters.
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        // Decryption fails unless the same associated text is supplied.
        c.updateAAD(token.getBytes(StandardCharsets.UTF_8));
        byte[] ct = c.doFinal(plain);
        return "{\"mCipher\":\"AES/GCM/NoPadding\",\"mCipherText\":" + arr(ct) + ",\"mParameters\":" + arr(c.getParameters().getEncoded()) + ",\"mToken\":" + q(token) + "}";
    }

    // FreeOTP: a Java-serialized HashMap; "masterKey" holds the master key wrapped with
    // PBKDF2-HMAC-SHA512 of the password, each token its key wrapped with the master key.
    static void freeotp() throws Exception {
        byte[] master = rnd(32), salt = rnd(32);
        int iterations = 1000;
        // salt.length * 8 is 256 bits, an AES-256 key; JCA algorithm names are matched
        // case-insensitively, so the lowercase "with" still resolves.
        byte[] kek = pbkdf2("PBKDF2withHmacSHA512", PW, salt, iterations, salt.length * 8);
        HashMap<String, String> map = new HashMap<>();
        // The master key is wrapped with kek under associated text AES; mIterations and mSalt let
        // a reader rebuild kek.
        map.put("masterKey", "{\"mAlgorithm\":\"PBKDF2withHmacSHA512\",\"mEncryptedKey\":" + encryptedKey(kek, master, "AES") + ",\"mIterations\":" + iterations + ",\"mSalt\":" + arr(salt) + "}");
        // Each row holds the map key, the base32 secret, the HMAC name used as associated text and
        // the token metadata JSON.
        String[][] tokens = {{"u1", S1, "HmacSHA1", "{\"algo\":\"SHA1\",\"digits\":6,\"issuerExt\":\"GitHub\",\"label\":\"alice@example.com\",\"period\":30,\"type\":\"TOTP\"}"},
                             {"u2", S2, "HmacSHA256", "{\"algo\":\"SHA256\",\"digits\":8,\"issuerExt\":\"Example\",\"label\":\"bob\",\"period\":60,\"type\":\"TOTP\"}"},
                             {"u3", S3, "HmacSHA1", "{\"algo\":\"SHA1\",\"counter\":2,\"digits\":6,\"issuerExt\":\"Bank\",\"label\":\"carol\",\"period\":30,\"type\":\"HOTP\"}"}};
        for (String[] t : tokens) {
            // The EncryptedKey JSON is nested as a quoted string inside another object, so q()
            // escapes it once.
            map.put(t[0], "{\"key\":" + q(encryptedKey(master, base32(t[1]), t[2])) + "}");
            // Token metadata sits unencrypted under the same id with -token appended.
            map.put(t[0] + "-token", t[3]);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources flushes it before toByteArray() reads the
        // bytes.
        try (ObjectOutputStream o = new ObjectOutputStream(out)) { o.writeObject(map); }
        write("freeotp.xml", out.toByteArray());
    }

    static void bitwarden() throws IOException {
        // One login with no folder, one in folder f1 whose otpauth URI carries algorithm, digits
        // and period, and one whose totp is null.
        String items = "\"folders\":[{\"id\":\"f1\",\"name\":\"Work\"}],\"items\":["
            + "{\"type\":1,\"name\":\"GitHub\",\"favorite\":true,\"folderId\":null,\"login\":{\"username\":\"alice@example.com\",\"totp\":\"otpauth://totp/GitHub:alice@example.com?secret=" + S1 + "&issuer=GitHub\"}},"
            + "{\"type\":1,\"name\":\"Example\",\"favorite\":false,\"folderId\":\"f1\",\"login\":{\"username\":\"bob\",\"totp\":\"otpauth://totp/Example:bob?secret=" + S2 + "&algorithm=SHA256&digits=8&period=60\"}},"
            + "{\"type\":1,\"name\":\"Mail\",\"favorite\":false,\"login\":{\"username\":\"dave\",\"totp\":null}}]";
        write("bitwarden.json", "{\"encrypted\":false," + items + "}");
        // The encrypted variant holds no entries, only the flags and empty lists.
        write("bitwarden_encrypted.json", "{\"encrypted\":true,\"passwordProtected\":true,\"folders\":[],\"items\":[]}");
    }

    // TOTP Authenticator: base64 of AES-256-CBC (PKCS5, zero IV, key SHA-256 of the password) of a
    // JSON object whose first key is the token list.
    static void totpAuthenticator() throws Exception {
        // The second key is hex of S2's bytes with base 16, S3 is given base 20, and digits and
        // period are strings.
        String list = "[{\"issuer\":\"GitHub\",\"name\":\"alice@example.com\",\"key\":\"" + S1 + "\",\"base\":32,\"digits\":\"6\",\"period\":\"30\",\"isFavorite\":false,\"accountHeaderLabel\":\"work\"},"
            + "{\"issuer\":\"Example\",\"name\":\"bob\",\"key\":\"" + hex(base32(S2)) + "\",\"base\":16,\"digits\":\"8\",\"period\":\"60\",\"isFavorite\":false},"
            + "{\"issuer\":\"Bank\",\"name\":\"carol\",\"key\":\"" + S3 + "\",\"base\":20,\"digits\":\"6\",\"period\":\"30\",\"isFavorite\":false}]";
        // The list becomes a JSON string used as the object's key, so q() escapes its quotes.
        String json = "{" + q(list) + ":\"2026-12-15\"}";
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(PW.getBytes(StandardCharsets.UTF_8)), "AES"), new IvParameterSpec(new byte[16]));
        // PKCS5 pads to a multiple of 16 bytes before base64, so for example 100 bytes of JSON
        // encrypt to 112.
        write("totp_authenticator.encrypt", b64(c.doFinal(json.getBytes(StandardCharsets.UTF_8))));
    }
}
