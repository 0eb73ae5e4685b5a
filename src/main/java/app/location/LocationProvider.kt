package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import java.util.concurrent.Executors
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The device's location for a login request that asks for it. */
class LocationProvider(private val context: Context) {
    /** The permissions a location fix needs; either one will do. */
    fun requiredPermissions(): Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun hasPermission(): Boolean = requiredPermissions().any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** One current fix from the GPS provider; the caller holds the location permission. */
    @SuppressLint("MissingPermission")
    fun get(): Flow<Location> = callbackFlow {
        val manager = context.getSystemService(LocationManager::class.java)!!
        val cancel = CancellationSignal()
        val executor = Executors.newSingleThreadExecutor()
        LocationManagerCompat.getCurrentLocation(manager, LocationManager.GPS_PROVIDER, cancel, executor) { location ->
            if (location != null) trySend(location)
            close()
        }
        awaitClose {
            cancel.cancel()
            executor.shutdown()
        }
    }
}
