/*
 * Builds GetAccountsPayload messages through nested Kotlin lambdas. Each builder function creates
 * a fresh protobuf Builder, wraps it in a Dsl, runs the block and calls build. Dsl properties read
 * and write straight through to the wrapped Builder. Repeated fields are append-only, with no way
 * to remove or clear items. Nested messages (accounts, folders, icons, folder info) are built
 * first with their own functions, then assigned to or appended on the parent.
 */
package com.dranenix.authenticator.shared.wear.data.account.proto

import com.dranenix.authenticator.shared.wear.data.account.proto.GetAccountsPayloadOuterClass.GetAccountsPayload

/**
 * Kotlin builders of GetAccountsPayload, in the form protoc's kotlin option writes them.
 */
inline fun getAccountsPayload(block: GetAccountsPayloadKt.Dsl.() -> Unit): GetAccountsPayload =
    GetAccountsPayloadKt.Dsl(GetAccountsPayload.newBuilder()).apply(block).build()

/**
 * Holds one Dsl and builder function per message type. TotpAccountKt nests FolderInfoKt, following
 * the message nesting.
 */
object GetAccountsPayloadKt {

    /** A repeated field of a builder: `field += values` appends the values. */
    class RepeatedField<T>(private val addAll: (Iterable<T>) -> Unit) {
        /**
         * Each call hands the whole iterable to the builder at once. Calls add up: accounts +=
         * listOf(a) followed by accounts += listOf(b) leaves [a, b].
         */
        operator fun plusAssign(values: Iterable<T>) = addAll(values)
    }

    // The wrapped builder is owned by this Dsl for the length of one block.
    class Dsl(private val builder: GetAccountsPayload.Builder) {
        /**
         * Builds from whatever has been set so far. The builder function calls it after the block
         * finishes.
         */
        fun build(): GetAccountsPayload = builder.build()

        /**
         * Reads 0 until it is set.
         */
        var version: Int
            get() = builder.version
            set(value) { builder.version = value }

        /**
         * Each list object is created once per Dsl and writes to the same builder, so every append
         * inside a block accumulates in append order.
         */
        val accounts = RepeatedField<GetAccountsPayload.TotpAccount> { builder.addAllAccounts(it) }
        val folders = RepeatedField<GetAccountsPayload.Folder> { builder.addAllFolders(it) }
        val icons = RepeatedField<GetAccountsPayload.BigIcon> { builder.addAllIcons(it) }
    }

    // Returns a finished message, ready to append as accounts += listOf(totpAccount { id = 1 }).
    inline fun totpAccount(block: TotpAccountKt.Dsl.() -> Unit): GetAccountsPayload.TotpAccount =
        TotpAccountKt.Dsl(GetAccountsPayload.TotpAccount.newBuilder()).apply(block).build()

    // The result is meant to be appended to folders on the payload Dsl.
    inline fun folder(block: FolderKt.Dsl.() -> Unit): GetAccountsPayload.Folder =
        FolderKt.Dsl(GetAccountsPayload.Folder.newBuilder()).apply(block).build()

    // The result is meant to be appended to icons on the payload Dsl.
    inline fun bigIcon(block: BigIconKt.Dsl.() -> Unit): GetAccountsPayload.BigIcon =
        BigIconKt.Dsl(GetAccountsPayload.BigIcon.newBuilder()).apply(block).build()

    object TotpAccountKt {
        class Dsl(private val builder: GetAccountsPayload.TotpAccount.Builder) {
            fun build(): GetAccountsPayload.TotpAccount = builder.build()

            /**
             * Each int property reads 0 until it is set.
             */
            var id: Int
                get() = builder.id
                set(value) { builder.id = value }
            var secret: String
                get() = builder.secret
                set(value) { builder.secret = value }
            var issuer: String
                get() = builder.issuer
                set(value) { builder.issuer = value }
            var accountName: String
                get() = builder.accountName
                set(value) { builder.accountName = value }
            var period: Int
                get() = builder.period
                set(value) { builder.period = value }
            var digits: Int
                get() = builder.digits
                set(value) { builder.digits = value }
            /**
             * Reading maps the stored number: 0 gives SHA1, 1 gives SHA256, 2 gives SHA512, and
             * any other number gives UNRECOGNIZED. Assigning UNRECOGNIZED throws
             * IllegalArgumentException, because the setter asks for its number.
             */
            var algorithm: GetAccountsPayload.Algorithm
                get() = builder.algorithm
                set(value) { builder.algorithm = value }
            var iconId: Int
                get() = builder.iconId
                set(value) { builder.iconId = value }
            /**
             * Reading never yields null. An unset field returns the FolderInfo default instance,
             * and assigning a value marks the field as present.
             */
            var folderInfo: GetAccountsPayload.TotpAccount.FolderInfo
                get() = builder.folderInfo
                set(value) { builder.folderInfo = value }
        }

        // Build the value here, then assign it with folderInfo = folderInfo { … } inside
        // totpAccount.
        inline fun folderInfo(block: FolderInfoKt.Dsl.() -> Unit): GetAccountsPayload.TotpAccount.FolderInfo =
            FolderInfoKt.Dsl(GetAccountsPayload.TotpAccount.FolderInfo.newBuilder()).apply(block).build()

        object FolderInfoKt {
            class Dsl(private val builder: GetAccountsPayload.TotpAccount.FolderInfo.Builder) {
                fun build(): GetAccountsPayload.TotpAccount.FolderInfo = builder.build()

                /**
                 * Reads 0 until it is set.
                 */
                var folderId: Int
                    get() = builder.folderId
                    set(value) { builder.folderId = value }
                var position: Int
                    get() = builder.position
                    set(value) { builder.position = value }
            }
        }
    }

    object FolderKt {
        class Dsl(private val builder: GetAccountsPayload.Folder.Builder) {
            fun build(): GetAccountsPayload.Folder = builder.build()

            /**
             * id and position read 0 until they are set.
             */
            var id: Int
                get() = builder.id
                set(value) { builder.id = value }
            var position: Int
                get() = builder.position
                set(value) { builder.position = value }
            var name: String
                get() = builder.name
                set(value) { builder.name = value }
        }
    }

    object BigIconKt {
        class Dsl(private val builder: GetAccountsPayload.BigIcon.Builder) {
            fun build(): GetAccountsPayload.BigIcon = builder.build()

            var id: Int
                get() = builder.id
                set(value) { builder.id = value }
            /**
             * The string is stored exactly as given; nothing here checks that it is Base64.
             */
            var imageDataBase64: String
                get() = builder.imageDataBase64
                set(value) { builder.imageDataBase64 = value }
        }
    }
}
