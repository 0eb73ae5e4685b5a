package app.folders2

data class FolderUpdateRequest(
    val items: ArrayList<Folder>,
    val updateOrders: Boolean
) {
    data class Folder(
        val id: Int,
        val name: String,
        val items: ArrayList<Account>
    ) {
        // The string and hash forms keep a slot for isCollapsed, which is always null here.
        override fun toString(): String = "Folder(id=$id, name=$name, isCollapsed=null, items=$items)"

        /**
         * 961 is 31*31: the null isCollapsed slot adds 0 but still costs one multiply by 31.
         */
        override fun hashCode(): Int = (id.hashCode() * 31 + name.hashCode()) * 961 + items.hashCode()
    }

    data class Account(
        val localId: Int,
        val folderId: Int
    )
}
