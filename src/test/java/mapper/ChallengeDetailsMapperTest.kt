/*
 * Builds a ChallengeDetails with every field set and turns it into bytes with
 * ChallengeDetailsMapper.mapToPayload. It then parses those bytes as the protobuf
 * ChallengeDetailsPayload and checks that each value lands in its matching field. With
 * Dispatchers.Unconfined the mapping runs on the test thread inside runBlocking. A second mapping,
 * with deviceInfo set to null, checks that the message then carries no device info at all.
 */
package mapper

import challenge.ChallengeAuthenticationDetails
import challenge.ChallengeDetails
import challenge.ChallengeType
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeDetailsPayloadOuterClass.ChallengeDetailsPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeType as ProtoChallengeType

class ChallengeDetailsMapperTest {

    @Test
    fun aChallengeForTheWatchDecodesWithItsDetails() {
        val details = ChallengeDetails(
            ChallengeAuthenticationDetails(ChallengeType.TOTP_TO_PUSH, "account-7", "token-1"),
            "Example", "ann@example.com",
            ChallengeDetails.ReceivedTime(990, 60, 1000),
            ChallengeDetails.DeviceInfo("12:00", "10.0.0.1", "Firefox Linux", "Oslo, Norway", ChallengeDetails.DeviceInfo.Location(59.9, 10.7)),
            ChallengeDetails.AuthenticationOptions(true)
        )

        // ChallengeTypeMappings supplies the enum translation checked below: the app's
        // TOTP_TO_PUSH must arrive as the protobuf TOTP_TO_PUSH.
        val payload = ChallengeDetailsPayload.parseFrom(runBlocking { ChallengeDetailsMapper(ChallengeTypeMappings(), Dispatchers.Unconfined).mapToPayload(details) })

        // Fields are grouped into lists, so one mismatch shows every value of the group at once.
        assertEquals(listOf(ProtoChallengeType.TOTP_TO_PUSH, "account-7", "token-1"), payload.authenticationDetails.let { listOf(it.type, it.userId, it.requestToken) })
        // 990, 60 and 1000 pass through as longs in ReceivedTime's argument order: request time,
        // timeout, server time.
        assertEquals(listOf("Example", "ann@example.com", 990L, 60L, 1000L, true), listOf(payload.issuer, payload.accountName,
            payload.receivedTime.requestTime, payload.receivedTime.requestTimeout, payload.receivedTime.serverTime, payload.authenticationOptions.requireExtraAuth))
        // The latitude and longitude must survive as the doubles 59.9 and 10.7 inside the nested
        // location message.
        assertEquals(listOf("12:00", "10.0.0.1", "Firefox Linux", "Oslo, Norway", 59.9, 10.7), payload.deviceInfo.let {
            listOf(it.date, it.ip, it.device, it.locationName, it.location.latitude, it.location.longitude)
        })
        // Without device info the watch finds none.
        val bare = ChallengeDetailsPayload.parseFrom(runBlocking {
            ChallengeDetailsMapper(ChallengeTypeMappings(), Dispatchers.Unconfined).mapToPayload(details.copy(deviceInfo = null))
        })
        // In protobuf, hasDeviceInfo is false only when the submessage was never set, so a null
        // deviceInfo is left out rather than written as an empty message.
        assertFalse(bare.hasDeviceInfo())
    }
}
