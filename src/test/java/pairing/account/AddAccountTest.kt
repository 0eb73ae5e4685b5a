/*
 * Wires the add-account path by hand on the app's database from buildAuthenticatorDatabase, with
 * TotpRepository, PushDeviceRegistrar and ClsNetProvider feeding one AddAccountUseCase.
 * QrAccountPairingHandler and ManualEntryViewModel both use that use case and share one Navigator,
 * whose command channel the tests read. Besides QR input, it covers otpauth links that need
 * confirmation, manual entry with form errors, invalid secrets and advanced options, and the
 * add-account option menu. View-model saves run on Dispatchers.IO, so those tests poll the
 * database and the looper until the row and a navigation command appear. qrFrame builds a camera
 * ImageProxy whose pixel data is a luminance plane drawn from a ZXing QR matrix.
 */
package pairing.account

import account.add.AddAccountSource
import account.add.AddAccountUseCase
import accountsync.AccountSyncer
import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.net.Uri
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.analytics.AddAccountAnalytics
import app.analytics.AnalyticsProvider
import app.analytics.CloudSyncAnalytics
import app.callbacks.DefaultCameraBinder
import app.database.Totp.HashAlgorithm
import app.database.TotpRepository
import app.folder.FolderCounter
import app.model.ClipboardHelper
import app.ui2.MessageStore
import androidx.lifecycle.SavedStateHandle
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.pairing.manual.ManualAlnoMexState
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryForm
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryViewModel
import com.dranenix.authenticator.ui.pairing.options.AddAccountEvent
import com.dranenix.authenticator.ui.pairing.options.AddAccountViewModel
import com.dranenix.authenticator.ui.pairing.options.PairingOption
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import app.di.AddAccountResultAction
import app.network.api.ClsApiFactory
import app.network.api.ClsNetProvider
import app.prefs.NpPreferences
import app.push.PushDeviceRegistrar
import app.ui2.Navigator
import com.dranenix.authenticator.cloudsync.BackupNotifier
import com.dranenix.authenticator.database.authenticator.buildAuthenticatorDatabase
import com.dranenix.authenticator.manager.TotpParser
import com.dranenix.authenticator.ui.result.ResultType
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import connection.ConnectedWearNodesProvider
import editor.WearMessageCommunicator
import hotp.HotpGenerator
import java.awt.image.BufferedImage
import java.io.File
import java.nio.ByteBuffer
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notification.PushNotificationManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import qrimage.QrCodeImageScanner
import totp.PreferenceTimeProvider
import totp.TimeProvider
import totp2.TotpGenerator
import wear.sync.Logger
import wearable.WearableStandIn
import start.Host

/**
 * Adding an account from a QR code: a camera frame handed to the scanner's analyzer and a picked
 * PNG both reach the pairing handler and the add-account use case, which saves the account and
 * opens the result screen; the same account again is reported as already there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddAccountTest {
    private val uri = "otpauth://totp/Example:alice@example.com?secret=JBFHX9CSUMMI2IFV&issuer=Example"
    private val context = ApplicationProvider.getApplicationContext<Application>().also {
        shadowOf(it).grantPermissions(Manifest.permission.INTERNET)
    }
    private val prefs = NpPreferences(context.getSharedPreferences("np", 0))
    private val db = buildAuthenticatorDatabase(context, prefs, Gson())
    /**
     * Fixed times, so anything stamped by the repository or the generator is the same on every
     * run.
     */
    private val clock = object : TimeProvider {
        override fun wallClockMillis() = 5_000L
        override fun elapsedRealtime() = 0L
    }
    /**
     * The lambdas give a fixed push id and a BackupNotifier with an empty body; watch sync goes
     * through WearableStandIn clients on Unconfined.
     */
    private val totps = TotpRepository(
        db.totpDao(), { "push-id" }, { BackupNotifier { _, _ -> } },
        WearableStandIn(context).let { AccountSyncer(WearMessageCommunicator(it.messageClient, Dispatchers.Unconfined), ConnectedWearNodesProvider(it.nodeClient, it.capabilityClient, Dispatchers.Unconfined), CoroutineScope(Dispatchers.Unconfined)) },
        clock, Dispatchers.IO,
    )
    private val analytics = AddAccountAnalytics(AnalyticsProvider(context, prefs))
    private val api = ClsNetProvider(ClsApiFactory(Gson(), OkHttpClient(), prefs), PreferenceTimeProvider(prefs), "Test Phone", Dispatchers.IO)
    private val registrar = PushDeviceRegistrar(
        totps, prefs, api,
        PushNotificationManager(
            context, context.getSystemService(NotificationManager::class.java)!!, prefs,
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").setGcmSenderId("1").build())
                .let { FirebaseMessaging.getInstance() },
            CloudSyncAnalytics(analytics.provider), Dispatchers.IO,
        ),
        TotpGenerator(HotpGenerator, clock, Logger(prefs)), CoroutineScope(Dispatchers.IO),
    )
    private val navigator = Navigator()
    /**
     * The one use case both the QR handler and manual entry go through, so both paths save into
     * the same totps.
     */
    private val useCase = AddAccountUseCase(TotpParser, totps, registrar, api, AddAccountSource(analytics))
    /**
     * With Unconfined the handler's coroutines start on the calling thread, which is why the QR
     * tests below need no polling.
     */
    private val handler = QrAccountPairingHandler(useCase, analytics, navigator, PairingRequest(context), Dispatchers.Unconfined)
    /**
     * Kept as a field so tests can read the manual entry's "dialog_state" key directly.
     */
    private val savedState = SavedStateHandle()
    private val manualEntry = ManualEntryViewModel(
        savedState, MessageStore(context), navigator, useCase, totps, ClipboardHelper(context, CoroutineScope(Dispatchers.IO)),
        FolderCounter(db.folderDao(), Dispatchers.IO), analytics, ManualEntryForm(),
    )

    @After
    fun close() {
        // The database is closed and analytics shut down after each test; clearing Firebase lets
        // the next test initialise it again.
        db.close()
        Host.shutdownAnalytics(analytics.provider)
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Reduces each saved account to issuer, name and secret, so comparisons ignore ids and
     * generated fields.
     */
    private fun saved() = runBlocking { totps.loadAll() }.map { Triple(it.displayedIssuer, it.displayedAccountName, it.secretKey) }

    private fun assertAddedAndResultShown() {
        // Exactly one row, so any second add would fail this.
        assertEquals(listOf(Triple("Example", "alice@example.com", "JBFHX9CSUMMI2IFV")), saved())
        // tryReceive takes the next pending command without suspending, so the result navigation
        // must already have been sent when this runs.
        assertEquals(
            Navigator.NavigationCommand.NavigateTo(AddAccountResultAction(1120, ResultType.ADDED), false),
            navigator.commandChannel.tryReceive().getOrNull()
        )
    }

    @Test
    fun cameraFrameWithQrCodeAddsTheAccount() {
        val owner = object : LifecycleOwner {
            // A RESUMED owner, as a visible screen would be when it binds the camera.
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val binder = DefaultCameraBinder { BarcodeScanning.getClient() }
        // Each barcode the scanner reports goes to handleQrText; true is passed for the camera
        // path and false for the picked image below.
        binder.bind(context, PreviewView(context), owner) { runBlocking { handler.handleQrText(it.rawValue, true) } }

        // The frame the camera hands the controller's analyzer
        ReflectionHelpers.getField<ImageAnalysis.Analyzer>(binder.controller, "mAnalysisAnalyzer").analyze(qrFrame(uri))
        // Scanner results come back through the main looper, so idling lets the handler run and
        // save before the checks.
        shadowOf(context.mainLooper).idle()

        assertAddedAndResultShown()
        binder.close()
    }

    @Test
    fun pickedPngWithQrCodeAddsTheAccountAndTheSameAccountAgainIsADuplicate() = runBlocking {
        val file = File(context.cacheDir, "qr.png")
        // A 300×300 matrix, drawn pixel for pixel into an image of the same size.
        val matrix = QRCodeWriter().encode(uri, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        // Black where the matrix bit is set and white otherwise; matrix[x, y] is column then row,
        // matching setRGB(x, y).
        for (y in 0 until 300) for (x in 0 until 300) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        ImageIO.write(image, "png", file)

        // first() takes the first barcode the scanner emits for the PNG file.
        val text = QrCodeImageScanner(context, Dispatchers.IO, Dispatchers.Default).analyzeImage(Uri.fromFile(file)).first().rawValue
        handler.handleQrText(text, false)
        assertAddedAndResultShown()

        // The same text again: the account is already saved, so the handler's state reports it and
        // no second row is written.
        handler.handleQrText(text, false)
        assertEquals(AccountPairingState(PairingDialogState.AccountAlreadyExists("Example", "alice@example.com")), handler.uiStateFlow.first())
        assertEquals(1, saved().size)
    }

    @Test
    fun anOtpauthLinkAsksForConfirmationThenAddsTheAccount() = runBlocking {
        // Opening a link only asks for confirmation: the state holds a Confirmation and nothing is
        // saved until the user confirms.
        handler.pairFromUri(Uri.parse(uri))
        assertEquals(AccountPairingState(PairingDialogState.Confirmation("Example", "alice@example.com")), handler.uiStateFlow.first())
        assertEquals(emptyList<Any>(), saved())

        handler.onAddTotpAccountFromConfirmation()
        // The confirmed save runs off the test thread, so this polls until it lands.
        awaitSaved(1)
        assertAddedAndResultShown()
    }

    /** Runs the main looper until the view model's save has come back from the database. */
    private fun awaitSaved(count: Int) {
        // Up to 500 rounds of 20 ms, about 10 s. It returns without failing, leaving the
        // assertions that follow to report a timeout.
        repeat(500) {
            shadowOf(context.mainLooper).idle()
            // Both the row and a pending navigation command must be present, since
            // assertAddedAndResultShown reads both.
            if (saved().size == count && navigator.commandChannel.isEmpty.not()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun manualEntryValidatesTheFormAndAddsTheAccount() {
        manualEntry.issuerChanged("Example")
        manualEntry.accountNameChanged("alice@example.com")
        // The first save has only issuer and name filled in.
        manualEntry.onSave()
        // Without a secret the field shows its message and nothing is added
        assertEquals(R.string.manual_entry_error_required, manualEntry.formProvider.secretKey.value.errorMessageResId)
        assertEquals(emptyList<Any>(), saved())

        // Typed with spaces and in small letters, as sites often show it
        manualEntry.secretKeyChanged("jbsw y3dp ehpk 3pxp")
        // The error clears, so the spaced lowercase form is accepted as a valid secret.
        assertNull(manualEntry.formProvider.secretKey.value.errorMessageResId)
        manualEntry.onSave()
        awaitSaved(1)
        assertAddedAndResultShown()

        // Saved again, the account is already there: its dialog offers to replace it
        manualEntry.onSave()
        // Polls up to 500 times at 10 ms until the view model writes its dialog state; once it is
        // set, the remaining rounds do nothing.
        repeat(500) { if (savedState.get<ManualAlnoMexState>("dialog_state") == null) { shadowOf(context.mainLooper).idle(); Thread.sleep(10) } }
        // Only the class is compared, so whatever the dialog state carries is not checked.
        assertEquals(ManualAlnoMexState.AccountAlreadyExists::class, savedState.get<ManualAlnoMexState>("dialog_state")!!::class)
        // Still one row, so the duplicate was not written.
        assertEquals(1, saved().size)
    }

    @Test
    fun manualEntryAdvancedOptionsAreSavedAndAnInvalidSecretOpensItsDialog() {
        manualEntry.issuerChanged("Example")
        manualEntry.accountNameChanged("bob")
        // Text that is not a valid secret opens the InvalidSecretKey dialog rather than a field
        // error.
        manualEntry.secretKeyChanged("not base32!")
        manualEntry.onSave()
        assertEquals(ManualAlnoMexState.InvalidSecretKey, savedState.get<ManualAlnoMexState>("dialog_state"))
        // Dismissed, so the next dialog state can be checked on its own.
        manualEntry.dismissDialog()

        // Advanced settings open after their warning
        manualEntry.toggleAdvancedSettings()
        assertEquals(ManualAlnoMexState.AdvancedSettingsWarning, savedState.get<ManualAlnoMexState>("dialog_state"))
        manualEntry.showAdvancedSettings()
        manualEntry.algorithmChanged(HashAlgorithm.SHA256)
        manualEntry.digitsChanged("8")
        manualEntry.periodChanged("60")
        // A valid secret this time, so the save goes through with the chosen options.
        manualEntry.secretKeyChanged("GEZDGNBVGY3TQOJQ")
        manualEntry.onSave()
        awaitSaved(1)
        // The digits and period, typed as text, must be saved as the numbers 8 and 60.
        assertEquals(listOf<Any>("bob", HashAlgorithm.SHA256, 8, 60), runBlocking { totps.loadAll() }.single().let { listOf(it.displayedAccountName, it.algorithm, it.digits, it.period) })
    }

    @Test
    fun addAccountOptionsOpenTheScannerManualEntryOrTheImagePicker() {
        // Each option is selected in turn; an option either sends a navigation command or sends an
        // event.
        val options = AddAccountViewModel(SavedStateHandle(), navigator, QrScannerTracker(analytics.provider))
        val opened = PairingOption.entries.map { option ->
            options.onOptionSelected(option, QrScannerTracker.Source.ACCOUNT_LIST)
            (navigator.commandChannel.tryReceive().getOrNull() as Navigator.NavigationCommand.NavigateTo?)?.navDirections?.let {
                // The scanner direction carries a source argument; the manual one has none, so
                // getInt reads localTotpId, expected to be -1.
                it.actionId to (it.arguments.get("source") ?: it.arguments.getInt("localTotpId"))
            }
        }
        // The order follows PairingOption.entries: scanner, then an option with no navigation,
        // then manual entry.
        assertEquals(
            listOf(R.id.action_addAccountFragment_to_qrScannerFragment to QrScannerTracker.Source.ACCOUNT_LIST, null, R.id.action_addAccountFragment_to_manualEntryFragment to -1),
            opened
        )
        // The option that sent no navigation is the one that queued StartReadQrFromFileFlow.
        assertEquals(AddAccountEvent.StartReadQrFromFileFlow, options.events.tryReceive().getOrNull())
    }
}

// A camera frame whose luminance plane shows the QR code of text
internal fun qrFrame(text: String, size: Int = 300): ImageProxy {
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
    // One byte per pixel in row-major order: index i is column i % size and row i / size. Set bits
    // become 0 (dark) and the rest -1, which is 255 (light) as an unsigned byte.
    val luminance = ByteArray(size * size) { i -> if (matrix[i % size, i / size]) 0 else -1 }
    val plane = object : Image.Plane() {
        // Row stride equal to the width and pixel stride 1 make the buffer a tight size×size grid.
        override fun getRowStride() = size
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
    }
    val image = object : Image() {
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = size
        override fun getHeight() = size
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        // getPlanes returns the luminance plane alone.
        override fun getPlanes() = arrayOf(plane)
        override fun close() {}
    }
    val info = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        override fun getTimestamp() = 0L
        override fun getRotationDegrees() = 0
        override fun populateExifData(exifBuilder: ExifData.Builder) {}
    }
    return object : ImageProxy {
        override fun close() {}
        /**
         * The crop covers the whole frame.
         */
        override fun getCropRect() = Rect(0, 0, size, size)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = size
        override fun getWidth() = size
        /**
         * The proxy's own plane list is empty, so any reader of the pixels must go through
         * getImage().
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        override fun getImageInfo() = info
        override fun getImage() = image
    }
}
