/*
 * Converts JSON backup bytes of OTP services into accounts for the shared account importer.
 * parseUnencrypted checks for a "servicesEncrypted" value and, if one is set, returns Encrypted so
 * the caller can ask for a password and call parseEncrypted; otherwise it reads the services
 * directly. parseEncrypted decrypts that value into a service list and keeps the outer groups.
 * Both paths reject schema versions above 4 and end in convert, which lets AccountImporter split
 * the mapped accounts into a backup and unsupported ones.
 */
package app.otp

import app.backup3.AccountImporter
import app.backup3.AccountImporter.PlainAccount
import app.backup3.BackupImporter
import app.backup3.BackupImporter.DecryptResult
import app.backup3.FileContent.Companion.decodeUtf8
import app.files.BackupFileReader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.dranenix.authenticator.importaccounts.importers.VersionNotSupportedException
import com.dranenix.authenticator.manager.TotpParser
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

internal class TwoFasImporter(
    private val accounts: AccountImporter,
    private val decryptor: OtpDecryptor,
    defaultDispatcher: CoroutineDispatcher,
    private val gson: Gson,
    fileReader: BackupFileReader,
) : BackupImporter(fileReader, defaultDispatcher) {

    override val importOption = AuthenticatorImportOption.TWOFAS
    override val mimeType = "application/octet-stream"

    override suspend fun parseUnencrypted(bytesToParse: ByteArray): DecryptResult {
        val string = bytesToParse.decodeUtf8()
        // An encrypted backup carries its services in "servicesEncrypted"
        return if (!JSONObject(string).isNull("servicesEncrypted")) {
            DecryptResult.Encrypted
        } else {
            val unencryptedPayload = gson.fromJson(string, ServicesPayload::class.java)
                .also {
                    val version = it.schemaVersion
                    // Schema versions above 4 are not supported
                    if (version > 4) throw VersionNotSupportedException(version)
                }

            convert(unencryptedPayload)
        }
    }

    override suspend fun parseEncrypted(
        bytesToParse: ByteArray,
        password: String,
    ): DecryptResult {
        val string = bytesToParse.decodeUtf8()
        val payload = gson.fromJson(string, EncryptedPayload::class.java)
            .also {
                val version = it.schemaVersion
                // Schema versions above 4 are not supported
                if (version > 4) throw VersionNotSupportedException(version)
            }

        val encryptedServices = OtpDecryptor.EncryptedData(payload.servicesEncrypted.orEmpty())
        // The reference is decrypted too; only the decrypted services are used
        decryptor.decrypt(OtpDecryptor.EncryptedData(payload.reference.orEmpty()), password)
        // The decrypted data must be JSON text of a service list; the TypeToken keeps the
        // List<ServiceEntry> element type that a plain class literal would lose.
        val decryptedServices = decryptor.decrypt(encryptedServices, password).data
        return convert(
            ServicesPayload(
                schemaVersion = payload.schemaVersion,
                services = gson.fromJson(decryptedServices, object : TypeToken<List<ServiceEntry>>() {}.type),
                groups = payload.groups,
            ),
        )
    }

    private fun convert(services: ServicesPayload): DecryptResult.Success {
        // If two groups share an id, associateBy keeps the last one.
        val groups = services.groups?.associateBy { it.id }

        val (backup, notSupportedAccounts) = accounts.parse(
            services.services?.map { service ->
                val otp = service.otp
                PlainAccount(
                    type = otp?.tokenType,
                    name = otp?.account?.ifEmpty { null } ?: otp?.label,
                    issuer = service.name?.ifEmpty { null } ?: otp?.issuer,
                    favorite = false,
                    secret = service.secret,
                    algorithm = otp?.algorithm ?: TotpParser.DEFAULT_ALGORITHM.name,
                    digits = otp?.digits ?: 6,
                    period = otp?.period ?: 30,
                    group = groups?.get(service.groupId)?.name,
                    order = service.order?.position,
                )
            } ?: emptyList(),
        )
        return DecryptResult.Success(backup, notSupportedAccounts)
    }
}
