/*
 * Holds two unrelated callbacks chosen by kind. Kind 0 mutates a folder list in place by appending
 * a new empty folder. Any other kind maps one Bitwarden backup item to an ImportedData account.
 * The viewModel and $name fields change type with kind: for kind 0 they are a
 * ReorderFolderFlowList and the folder name String, and for the import case a
 * BitwardenFileBackupImporter and a folder-id-to-folder map. A wrong pairing fails at the casts.
 */
package com.dranenix.authenticator.ui.reorder;

import android.net.Uri;

import com.dranenix.authenticator.importaccounts.importers.bitwarden.BitwardenBackup;
import com.dranenix.authenticator.importaccounts.importers.bitwarden.BitwardenFileBackupImporter;
import com.dranenix.authenticator.manager.TotpParser;
import database.Folder;
import app.folders2.FolderWithAccounts;
import importing.ImportedData;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ReorderAddOrImportLambda implements Function1 {
    public final Serializable $name;
    /**
     * Selects the branch in invoke: 0 adds a folder, and every other value imports an item.
     */
    public final int kind;
    public final Object viewModel;

    public ReorderAddOrImportLambda(Object obj, Serializable obj2, int i) {
        this.kind = i;
        this.viewModel = obj;
        this.$name = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Adds a new folder after the highest id and position.
                List updateItemList = (List) obj;
                Intrinsics.checkNotNullParameter(updateItemList, "$this$updateItemList");
                ((ReorderFolderFlowList) this.viewModel).getClass();
                Iterable iterable = (Iterable) updateItemList;
                Iterator iterator = iterable.iterator();
                // An empty list throws here, so at least one folder must exist before adding.
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                int maxId = ((FolderWithAccounts) iterator.next()).id;
                while (iterator.hasNext()) {
                    int id = ((FolderWithAccounts) iterator.next()).id;
                    if (maxId < id) {
                        maxId = id;
                    }
                }
                // The new id is one past the largest id over all folders, system ones included;
                // ids 0, 3 and 5 give 6.
                int newId = maxId + 1;
                ArrayList userFolders = new ArrayList<>();
                for (Object item : iterable) {
                    int id = ((FolderWithAccounts) item).id;
                    Folder.FolderConstants.flags.getClass();
                    // Only non-system folders take part in the position maximum.
                    if (!Folder.FolderConstants.FolderFlags.isSystemFolder(id)) {
                        userFolders.add(item);
                    }
                }
                int position;
                if (!userFolders.isEmpty()) {
                    Iterator folderIterator = userFolders.iterator();
                    if (!folderIterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    position = ((FolderWithAccounts) folderIterator.next()).position;
                    while (folderIterator.hasNext()) {
                        int otherPosition = ((FolderWithAccounts) folderIterator.next()).position;
                        if (position < otherPosition) {
                            position = otherPosition;
                        }
                    }
                    // The new folder goes one past the highest user-folder position: positions 0
                    // and 2 give 3, and no user folders give 0.
                    position++;
                } else {
                    position = 0;
                }
                EmptyList emptyList = EmptyList.INSTANCE;
                String name = (String) this.$name;
                // The folder is appended to the end of the list with an empty account list and
                // false as the last argument; the list is not re-sorted.
                updateItemList.add(new FolderWithAccounts(newId, position, name, emptyList, false));
                return Unit.INSTANCE;
            }
            default: {
                // Converts a Bitwarden backup item into an imported account.
                BitwardenBackup.Item item = (BitwardenBackup.Item) obj;
                Intrinsics.checkNotNullParameter(item, "item");
                BitwardenFileBackupImporter importer = (BitwardenFileBackupImporter) this.viewModel;
                importer.getClass();
                BitwardenBackup.Item.Login login = item.getLogin();
                String folderName = null;
                TotpParser totpParser = importer.totpParser;
                String totpUri;
                TotpParser.TotpData totpData;
                // Only a login with a non-null totp string is parsed as a full URI; otherwise the
                // label fallback runs.
                if (login != null && (totpUri = login.getTotp()) != null) {
                    Object parsed;
                    try {
                        totpParser.getClass();
                        Uri uri;
                        try {
                            uri = Uri.parse(totpUri);
                        } catch (Exception e) {
                            // Uri parse errors are rethrown as TotpException, which the outer
                            // catch then turns into a failure result like any other throwable.
                            throw new TotpParser.TotpException("Unable to create url");
                        }
                        Intrinsics.checkNotNull(uri);
                        parsed = TotpParser.parseUri(uri);
                    } catch (Throwable e) {
                        parsed = ResultKt.createFailure(e);
                    }
                    // Any parse failure yields null totpData. That selects the fallback branch
                    // below instead of propagating the error.
                    totpData = (TotpParser.TotpData) (parsed instanceof Result.Failure ? null : parsed);
                } else {
                    totpData = null;
                }
                ImportedData.Account account;
                if (totpData != null) {
                    Boolean favorite = item.getFavorite();
                    // The folder map may be null. In that case, or when the item's folder id has
                    // no entry, folderName stays null.
                    Map folders = (LinkedHashMap) this.$name;
                    if (folders != null) {
                        BitwardenBackup.Folder folder = (BitwardenBackup.Folder) folders.get(item.getFolderId());
                        if (folder != null) {
                            folderName = folder.getName();
                        }
                    }
                    String algorithm = totpData.algorithm.value;
                    Integer digits = totpData.digits;
                    Integer period = totpData.period;
                    String accountName = totpData.accountName;
                    String issuer = totpData.issuer;
                    String secret = totpData.secret;
                    // A parsed URI gives a full account of type totp. The secret, algorithm,
                    // digits and period come from the parsed data, and favorite is taken from the
                    // item.
                    account = new ImportedData.Account("totp", accountName, issuer, favorite, secret, algorithm, digits, period, folderName, null);
                } else {
                    // Falls back to the issuer and account name from the URI label.
                    Object parsed;
                    try {
                        BitwardenBackup.Item.Login itemLogin = item.getLogin();
                        // The same totp string is parsed again, this time only for its label. Any
                        // throw, including one from the not-null check, ends in the catch below.
                        Uri uri = Uri.parse(itemLogin != null ? itemLogin.getTotp() : null);
                        Intrinsics.checkNotNull(uri);
                        totpParser.getClass();
                        parsed = TotpParser.parseLabel(uri);
                    } catch (Throwable e) {
                        parsed = ResultKt.createFailure(e);
                    }
                    Pair emptyLabel = new Pair<>(null, null);
                    // A failed label parse falls back to a pair of two nulls, so both issuer and
                    // account name go to the item-level defaults.
                    Pair label = (Pair) (parsed instanceof Result.Failure ? emptyLabel : parsed);
                    String issuer = (String) label.getFirst();
                    String accountName = (String) label.getSecond();
                    String itemName = item.getName();
                    BitwardenBackup.Item.Login itemLogin = item.getLogin();
                    String username = itemLogin != null ? itemLogin.getUsername() : null;
                    // A null or blank issuer is replaced by the item name. For example, a label
                    // issuer of two spaces becomes the item's name.
                    if (issuer != null) {
                        if (StringsKt.isBlank(issuer)) {
                            issuer = null;
                        }
                        if (issuer == null) {
                            issuer = itemName;
                        }
                    } else {
                        issuer = itemName;
                    }
                    String name = null;
                    // Likewise, a null or blank account name is replaced by the login username,
                    // which may itself be null.
                    if (accountName != null) {
                        if (!StringsKt.isBlank(accountName)) {
                            name = accountName;
                        }
                        if (name == null) {
                            name = username;
                        }
                    } else {
                        name = username;
                    }
                    Boolean favorite = Boolean.FALSE;
                    // This fallback carries no type, secret or algorithm settings and is never a
                    // favorite, unlike the parsed-URI account.
                    account = new ImportedData.Account(null, name, issuer, favorite, null, null, null, null, null, null);
                }
                return account;
            }
        }
    }
}
