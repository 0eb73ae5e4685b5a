package pairing.backup

import containers.ContainerList
import android.net.Uri

/**
 * Holds at most one selected container at a time; reset clears it so a later name can select
 * another.
 */
class ContainerResolver(val containers: ContainerList) {

    var container: Container? = null

    fun selectContainer(name: String?) {

        // The first selection sticks until reset, so later names never switch containers.
        if(container != null) return

        // The first container whose matcher accepts the name wins. A null name selects nothing.
        container = containers.firstOrNull { it.matcher.matchesName(name ?: return@firstOrNull false) }
    }

    fun handlesUri(uri: Uri) = containers.any { it.matcher.matchesUri(uri) }
    /**
     * A null name is never handled.
     */
    fun handlesName(name: String?) = containers.any { it.matcher.matchesName(name ?: return@any false) }

    suspend fun resolveName(name: String?): Container.Result {

        // Without a selection there is nothing to resolve, so the result is Ignored.
        val selected = container ?: return Container.Result.Ignored

        return selected.resolve(selected.batch, name) ?: Container.Result.Ignored
    }

    suspend fun openContainer(name: String?): Container.Result {

        selectContainer(name)

        val selected = container ?: return Container.Result.Ignored

        return selected.open(name, true) ?: Container.Result.Ignored
    }

    suspend fun openFirstOf(names: ArrayList<String>): Container.Result {
        // Only the first name picks the container. An empty list selects nothing and yields Ignored
        // unless a container was already selected.
        selectContainer(names.firstOrNull())

        val selected = container ?: return Container.Result.Ignored

        return selected.openAll(names) ?: Container.Result.Ignored
    }

    fun reset() {
        // Drops the parts scanned so far along with the selection.
        container?.batch?.pendingItems?.clear()
        container = null
    }
}
