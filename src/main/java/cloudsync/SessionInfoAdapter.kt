/*
 * Declares a TypedAdapter for CloudSyncSessionInfoRaw that adds no behavior of its own.
 */
package cloudsync

import adapter.TypedAdapter
import app.cloudsync.CloudSyncSessionInfoRaw

class SessionInfoAdapter : TypedAdapter<CloudSyncSessionInfoRaw>()
