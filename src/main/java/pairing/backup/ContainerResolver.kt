package pairing.backup

import containers.ContainerList
import android.net.Uri

/**
 * Holds at most one selected container at a time; reset clears it so a later name can select
 * another.
 */
class ContainerResolver(val containers: ContainerList) {

    var selected: Container? = null

    fun selectContainer(name: String?) {

        // The first selection sticks until reset, so later names never switch containers.
        if(selected != null) return

        // The first container whose matcher accepts the name wins. A null name selects nothing.
        selected = containers.firstOrNull { it.matcher.matchesName(name ?: return@firstOrNull false) }
    }

    fun handlesUri(uri: Uri) = containers.any { it.matcher.matchesUri(uri) }
    /**
     * A null name is never handled.
     */
    fun handlesName(name: String?) = containers.any { it.matcher.matchesName(name ?: return@any false) }

    suspend fun resolveName(name: String?): Container.Result {

        // Without a selection there is nothing to resolve, so the result is CANCEL.
        val selected = selected ?: return Container.Result.CANCEL

        return selected.resolve(selected.cache.snapshot(), name) ?: Container.Result.CANCEL
    }

    suspend fun openContainer(name: String?): Container.Result {

        selectContainer(name)

        val selected = selected ?: return Container.Result.CANCEL

        return selected.open(name, true) ?: Container.Result.CANCEL
    }

    suspend fun openFirstOf(names: ArrayList<String>): Container.Result {
        // Only the first name picks the container. An empty list selects nothing and yields CANCEL
        // unless a container was already selected.
        selectContainer(names.firstOrNull())

        val selected = selected ?: return Container.Result.CANCEL

        return selected.openAll(names) ?: Container.Result.CANCEL
    }

    fun reset() {
        // Clears the outgoing container's cache entries before dropping the selection.
        selected?.cache?.entries?.clear()
        selected = null
    }
}
