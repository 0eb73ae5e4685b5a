/*
 * Encrypts a backup string with the session's AES key and IV into the text form "!" + Base64(IV) +
 * "|" + Base64(ciphertext), and parses that form back to plaintext. encryptBackup calls
 * decryptBackup on its own output and fails unless the round trip returns the exact input, so
 * every string it returns has already been read back once. Each failure is logged under
 * "tagcloudsync" and then thrown as the message-less EncryptionException.
 */
package com.dranenix.authenticator.repository.cloudsync

import android.text.TextUtils
import android.util.Base64
import app.cloudsync.CloudSyncSessionInfo
import app.crypto.AesKeyIv
import app.netutil.MiscHelpers
import com.dranenix.authenticator.shared.logger.LogErrorException
import com.dranenix.authenticator.shared.logger.LogWarningException
import crypto.tag.ByteEncoding
import logging.Logger2

class CloudSyncEncryptor {

    /**
     * Carries no message or cause; the reason for a failure appears only in the log entry written
     * just before each throw.
     */
    class EncryptionException : Exception()

    @Throws(EncryptionException::class)
    fun encryptBackup(sessionInfo: CloudSyncSessionInfo, backupData: String): String {
        val cipherKey = sessionInfo.encryptionKey
        val iv = sessionInfo.encryptionIV
        val cipherText =
            MiscHelpers.aesCrypt(true, backupData, AesKeyIv(cipherKey, iv))
        /**
         * An empty cipher text is treated as a failed encryption rather than written out as an
         * empty payload.
         */
        if (cipherText.isEmpty()) {
            Logger2.logException(
                "tagcloudsync",
                LogErrorException("Encrypted data is empty")
            )
            throw EncryptionException()
        }
        /**
         * The IV is written into the payload itself, so decryptBackup reads it from there instead
         * of from the session.
         */
        val encryptedFormattedData = "!" + ByteEncoding.encodeBase64(iv) + "|" +
                    ByteEncoding.encodeBase64(cipherText)

        //make sure we can decrypt to test the encryption passed
        val decrypted = decryptBackup(sessionInfo, encryptedFormattedData)
        /**
         * A mismatch, or an EncryptionException thrown by decryptBackup, ends the call without
         * returning a payload.
         */
        if (backupData != decrypted) {
            Logger2.logException(
                "tagcloudsync",
                LogErrorException("Unable to decrypt")
            )
            throw EncryptionException()
        }
        return encryptedFormattedData
    }

    @Throws(EncryptionException::class)
    fun decryptBackup(
        sessionInfo: CloudSyncSessionInfo,
        encryptedFormattedBackupData: String
    ): String {
        // Yields null for any input that cannot be split: empty, shorter than 17 characters, not
        // starting with '!', or containing no '|'. Otherwise the first '|' splits the two parts,
        // because standard Base64 never contains '|'. Each part is Base64-decoded and re-encoded
        // through ByteEncoding.encodeHex before the two are paired.
        val backupTextParts =
            if (TextUtils.isEmpty(encryptedFormattedBackupData) ||
                    encryptedFormattedBackupData.length < 17 ||
                    '!' != encryptedFormattedBackupData[0]) {
                null
            } else {
                val marker = encryptedFormattedBackupData.indexOf('|')
                if (marker < 0) {
                    null
                } else {
                    val iv = encryptedFormattedBackupData.substring(1, marker)
                    val ivStr = ByteEncoding.encodeHex(Base64.decode(iv, Base64.DEFAULT))
                    val cipherText = encryptedFormattedBackupData.substring(marker + 1)
                    val cipherTextStr = ByteEncoding.encodeHex(Base64.decode(cipherText, Base64.DEFAULT))
                    ByteEncoding.EncodedPair(ivStr, cipherTextStr)
                }
            }
        if (backupTextParts == null) {
            Logger2.logWarning(
                "tagcloudsync",
                LogWarningException("Error in cloud data format")
            )
            throw EncryptionException()
        }

        val iv = backupTextParts.first
        // Rejects payloads where the IV part comes out empty, such as "!|..." with nothing between
        // the marker and the separator.
        if (iv.isEmpty()) {
            Logger2.logWarning(
                "tagcloudsync",
                LogWarningException("Missing IV in cloud data")
            )
            throw EncryptionException()
        }

        // The key comes from the session but the IV comes from the payload, so the session's own
        // IV is not used when reading.
        val keyIv = AesKeyIv(sessionInfo.encryptionKey, iv)
        val jsonData = MiscHelpers.aesCrypt(false, backupTextParts.second, keyIv)
        if (jsonData.isEmpty()) {
            Logger2.logWarning(
                "tagcloudsync",
                LogWarningException("Error decrypting cloud data")
            )
            throw EncryptionException()
        }
        return jsonData
    }
}
