package app.sync

data class FolderSyncResult(
    val insertableFolders: ArrayList<*>,
    val updatableFolders: ArrayList<*>,
    val updatableTotpAccounts: ArrayList<*>,
    val removableFolderIds: ArrayList<*>
) {
    /**
     * Output starts with Result( rather than the class name FolderSyncResult(.
     */
    override fun toString(): String =
        "Result(insertableFolders=$insertableFolders, updatableFolders=$updatableFolders, " +
            "updatableTotpAccounts=$updatableTotpAccounts, removableFolderIds=$removableFolderIds)"
}
