package app.cloudsync

import app.shared.SharedDependency
import app.tasks.TaskExecutor

/**
 * Only client is stored, whichever constructor is used.
 */
class CloudSyncHolder(val client: TaskExecutor) {
    // The extra arguments are accepted but not kept.
    constructor(
        client: TaskExecutor,
        dependency: CloudSyncDependency,
        utils: CloudSyncUtils,
        sharedDependency: SharedDependency
    ) : this(client)
}
