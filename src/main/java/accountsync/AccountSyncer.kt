package accountsync

import D5.c_2
import D9.d_2
import Ec.E_2
import S4.h_2
import U4.a2_2
import U4.d2_2
import android.content.Context
import android.content.IntentFilter
import app.text.PermissionRequestType
import app.wear.message.SendMessageCoroutine
import editor.EditorHelper
import k4.i
import k4.o_2
import app.wear.data.e_2
import wear.sync.WearAppSource

// Serves as a provider, as a listener registration call and as the account sync, depending on what it was built with.
class AccountSyncer(
    private val accountsRepository: Any,
    private val accountsSource: Any,
    private val scope: Any
) : c_2,
    o_2 {

    /**
     * Typed entry point for the account sync; syncAccounts casts the fields back to these three
     * types.
     */
    constructor(
        accountsRepository: EditorHelper,
        accountsSource: WearAppSource,
        scope: E_2
    ) : this(accountsRepository as Any, accountsSource as Any, scope as Any)

    /**
     * Works only when both first fields implement c_2 and scope exposes a context module; any
     * other build throws ClassCastException.
     */
    override fun a(): ComposeHelper {
        val repository = (accountsRepository as c_2).a()
        val dependency = (accountsSource as c_2).a() as ComposeDependency
        val context = ((scope as AppComponent).contextModule as ContextModule).context as Context
        return ComposeHelper(
            accountsRepository = repository as AccountsRepository,
            context = context
        )
    }

    /**
     * Here scope must be an IntentFilter array and both other fields are reinterpreted, so this
     * call works only on the matching build.
     */
    override fun d(
        messageListener: Any,
        messageFilterConfig: Any
    ) {
        val client = messageListener as a2_2
        val taskSource = messageFilterConfig as h_2
        val callback = d_2(3, taskSource)
        val registration = d2_2(scope as Array<IntentFilter>)
        registration.d = accountsSource as i
        val listener = accountsRepository as e_2
        client.F.a(client, callback, listener, registration)
    }

    suspend fun syncAccounts() {
        // A failed fetch or a null result ends the sync quietly and sends nothing.
        val wearAppNodes = (accountsSource as WearAppSource).fetchForWearApp().getOrNull() ?: return

        // Collected into a set so each node id gets one message, even if it is listed twice.
        val nodeIds = wearAppNodes.map { it.d() }.toSet()
        val repository = accountsRepository as EditorHelper
        repository.fetchMany(
            nodeIds,
            SendMessageCoroutine(
                repository,
                PermissionRequestType.ACCOUNTS_UPDATED,
                ByteArray(0)
            )
        )
    }
}
