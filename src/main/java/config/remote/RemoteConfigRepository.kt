/*
 * Bridges a remote config handler and wearable node queries through three untyped fields, which
 * each method casts to the type it needs. The public constructor builds the handler around a fresh
 * listener set and stores idProvider as the third field. d registers a listener on a wearable
 * client, while loadAll and fetchWithMode run node lambdas on the dispatcher held in that third
 * field. If a field holds some other runtime type, the cast throws ClassCastException.
 */
package config.remote

import U4.a2_2
import U4.d2_2
import android.content.Context
import android.content.IntentFilter
import app.wear.pin2.TaggedWrapper
import java.util.LinkedHashSet
import java.util.concurrent.ScheduledExecutorService
import wear.nodes.DeviceRepository
import wear.nodes.GetAllConnectedNodesByCapabilityLambda
import wear.nodes.GetAllConnectedNodesLambda

internal class RemoteConfigRepository(
    @JvmField val remoteConfigClientFactory: Any?,
    @JvmField val handler: Any?,
    @JvmField val ioDispatcher: Any?
) : k4.o_2 {

    /**
     * A LinkedHashSet keeps listeners in insertion order and ignores duplicates.
     */
    constructor(
        appComponent: X5.e_2,
        idProvider: E6.e_2,
        configFetchHandler: com.google.firebase.remoteconfig.internal.c_2,
        configUpdateHandler: O6.e_2,
        context: Context,
        appInfoRetriever: com.google.firebase.remoteconfig.internal.d_2,
        scheduledExecutor: ScheduledExecutorService
    ) : this(
        LinkedHashSet<Any?>(),
        appComponent,
        idProvider,
        configFetchHandler,
        configUpdateHandler,
        context,
        appInfoRetriever,
        scheduledExecutor
    )

    // The same set is stored as the first field and handed to the handler built here.
    private constructor(
        listeners: LinkedHashSet<Any?>,
        appComponent: X5.e_2,
        idProvider: E6.e_2,
        configFetchHandler: com.google.firebase.remoteconfig.internal.c_2,
        configUpdateHandler: O6.e_2,
        context: Context,
        appInfoRetriever: com.google.firebase.remoteconfig.internal.d_2,
        scheduledExecutor: ScheduledExecutorService
    ) : this(
        listeners,
        com.google.firebase.remoteconfig.internal.e_2(
            appComponent,
            idProvider,
            configFetchHandler,
            configUpdateHandler,
            context,
            listeners,
            appInfoRetriever,
            scheduledExecutor
        ),
        idProvider
    )

    override fun d(
        client: Any?,
        taskSource: Any?
    ) {
        val wearableClient = client as a2_2
        val completionSource = taskSource as S4.h_2
        val callback = TaggedWrapper(3, completionSource)
        // The third field is read here as the IntentFilter array for the registration, which also
        // receives the second field as its handler.
        val registration = d2_2(ioDispatcher as Array<IntentFilter>)
        registration.e = handler as k4.i
        val listener = remoteConfigClientFactory as U4.e_2
        wearableClient.K.a(wearableClient, callback, listener, registration)
    }

    suspend fun loadAll(): Result<Any?> {
        return f7.b_2.r(ioDispatcher as Ec.A_2, GetAllConnectedNodesLambda(this, null))
    }

    suspend fun fetchWithMode(
        nodeProvider: DeviceRepository,
        mode: Boolean
    ): Result<Any?> {
        // Passes mode and nodeProvider to the capability lambda, which runs on the same dispatcher
        // as loadAll.
        return f7.b_2.r(
            ioDispatcher as Ec.A_2,
            GetAllConnectedNodesByCapabilityLambda(this, mode, nodeProvider, null)
        )
    }
}
