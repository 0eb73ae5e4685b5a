package com.dranenix.authenticator.shared.wear.data.account.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class GetAccountsPayloadOuterClass {
    private GetAccountsPayloadOuterClass() {
    }

public static final class GetAccountsPayload extends GeneratedMessageLite<GetAccountsPayload, GetAccountsPayload.Builder> implements MessageLiteOrBuilder {
    public static final int ACCOUNTS_FIELD_NUMBER = 2;
    public static final int FOLDERS_FIELD_NUMBER = 3;
    public static final int ICONS_FIELD_NUMBER = 4;
    private static volatile Parser<GetAccountsPayload> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final GetAccountsPayload DEFAULT_INSTANCE = new GetAccountsPayload();
    private int version_;
    private Internal.ProtobufList<TotpAccount> accounts_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<Folder> folders_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<BigIcon> icons_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(GetAccountsPayload.class, DEFAULT_INSTANCE);
    }

    private GetAccountsPayload() {
    }

    public static void appendAccounts(GetAccountsPayload payload, ArrayList list) {
        payload.addAllAccounts(list);
    }

    private void addAccounts(TotpAccount account) {
        account.getClass();
        ensureAccountsIsMutable();
        this.accounts_.add(account);
    }

    private void addAllAccounts(Iterable<? extends TotpAccount> iterable) {
        ensureAccountsIsMutable();
        AbstractMessageLite.addAll(iterable, this.accounts_);
    }

    private void addAllFolders(Iterable<? extends Folder> iterable) {
        ensureFoldersIsMutable();
        AbstractMessageLite.addAll(iterable, this.folders_);
    }

    private void addAllIcons(Iterable<? extends BigIcon> iterable) {
        ensureIconsIsMutable();
        AbstractMessageLite.addAll(iterable, this.icons_);
    }

    private void addFolders(Folder folder) {
        folder.getClass();
        ensureFoldersIsMutable();
        this.folders_.add(folder);
    }

    private void addIcons(BigIcon icon) {
        icon.getClass();
        ensureIconsIsMutable();
        this.icons_.add(icon);
    }

    public static void appendFolders(GetAccountsPayload payload, ArrayList list) {
        payload.addAllFolders(list);
    }

    public static void appendIcons(GetAccountsPayload payload, ArrayList list) {
        payload.addAllIcons(list);
    }

    private void clearAccounts() {
        this.accounts_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearFolders() {
        this.folders_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearIcons() {
        this.icons_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    public static void assignVersion(GetAccountsPayload payload, int i) {
        payload.setVersion(i);
    }

    public static GetAccountsPayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void ensureAccountsIsMutable() {
        Internal.ProtobufList<TotpAccount> accounts = this.accounts_;
        if (!accounts.isModifiable()) {
            this.accounts_ = GeneratedMessageLite.mutableCopy(accounts);
        }
    }

    private void ensureFoldersIsMutable() {
        Internal.ProtobufList<Folder> folders = this.folders_;
        if (!folders.isModifiable()) {
            this.folders_ = GeneratedMessageLite.mutableCopy(folders);
        }
    }

    private void ensureIconsIsMutable() {
        Internal.ProtobufList<BigIcon> icons = this.icons_;
        if (!icons.isModifiable()) {
            this.icons_ = GeneratedMessageLite.mutableCopy(icons);
        }
    }

    public static GetAccountsPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetAccountsPayload parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (GetAccountsPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetAccountsPayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (GetAccountsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<GetAccountsPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeAccounts(int i) {
        ensureAccountsIsMutable();
        this.accounts_.remove(i);
    }

    private void removeFolders(int i) {
        ensureFoldersIsMutable();
        this.folders_.remove(i);
    }

    private void removeIcons(int i) {
        ensureIconsIsMutable();
        this.icons_.remove(i);
    }

    private void setAccounts(int i, TotpAccount account) {
        account.getClass();
        ensureAccountsIsMutable();
        this.accounts_.set(i, account);
    }

    private void setFolders(int i, Folder folder) {
        folder.getClass();
        ensureFoldersIsMutable();
        this.folders_.set(i, folder);
    }

    private void setIcons(int i, BigIcon icon) {
        icon.getClass();
        ensureIconsIsMutable();
        this.icons_.set(i, icon);
    }

    private void setVersion(int i) {
        this.version_ = i;
    }

    // Cases follow the ordinal order of GeneratedMessageLite.MethodToInvoke
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0003\u0000\u0001\u0004\u0002\u001b\u0003\u001b\u0004\u001b", new Object[]{"version_", "accounts_", TotpAccount.class, "folders_", Folder.class, "icons_", BigIcon.class});
            case 3:
                return new GetAccountsPayload();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<GetAccountsPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (GetAccountsPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public TotpAccount getAccounts(int i) {
        return this.accounts_.get(i);
    }

    public int getAccountsCount() {
        return this.accounts_.size();
    }

    public List<TotpAccount> getAccountsList() {
        return this.accounts_;
    }

    public TotpAccountOrBuilder getAccountsOrBuilder(int i) {
        return this.accounts_.get(i);
    }

    public List<? extends TotpAccountOrBuilder> getAccountsOrBuilderList() {
        return this.accounts_;
    }

    public Folder getFolders(int i) {
        return this.folders_.get(i);
    }

    public int getFoldersCount() {
        return this.folders_.size();
    }

    public List<Folder> getFoldersList() {
        return this.folders_;
    }

    public FolderOrBuilder getFoldersOrBuilder(int i) {
        return this.folders_.get(i);
    }

    public List<? extends FolderOrBuilder> getFoldersOrBuilderList() {
        return this.folders_;
    }

    public BigIcon getIcons(int i) {
        return this.icons_.get(i);
    }

    public int getIconsCount() {
        return this.icons_.size();
    }

    public List<BigIcon> getIconsList() {
        return this.icons_;
    }

    public BigIconOrBuilder getIconsOrBuilder(int i) {
        return this.icons_.get(i);
    }

    public List<? extends BigIconOrBuilder> getIconsOrBuilderList() {
        return this.icons_;
    }

    public int getVersion() {
        return this.version_;
    }

    public static Builder newBuilder(GetAccountsPayload payload) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(payload);
    }

    public static GetAccountsPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetAccountsPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetAccountsPayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetAccountsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetAccountsPayload parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (GetAccountsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void addAccounts(int i, TotpAccount account) {
        account.getClass();
        ensureAccountsIsMutable();
        this.accounts_.add(i, account);
    }

    private void addFolders(int i, Folder folder) {
        folder.getClass();
        ensureFoldersIsMutable();
        this.folders_.add(i, folder);
    }

    private void addIcons(int i, BigIcon icon) {
        icon.getClass();
        ensureIconsIsMutable();
        this.icons_.add(i, icon);
    }

    public static GetAccountsPayload parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetAccountsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetAccountsPayload parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (GetAccountsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static GetAccountsPayload parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetAccountsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static GetAccountsPayload parseFrom(InputStream inputStream) throws IOException {
        return (GetAccountsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetAccountsPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetAccountsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetAccountsPayload parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (GetAccountsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetAccountsPayload parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetAccountsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class TotpAccount extends GeneratedMessageLite<TotpAccount, TotpAccount.Builder> implements TotpAccountOrBuilder {
        public static final int ACCOUNT_NAME_FIELD_NUMBER = 4;
        public static final int ALGORITHM_FIELD_NUMBER = 7;
        public static final int DIGITS_FIELD_NUMBER = 6;
        public static final int FOLDER_INFO_FIELD_NUMBER = 9;
        public static final int ICON_ID_FIELD_NUMBER = 8;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int ISSUER_FIELD_NUMBER = 3;
        private static volatile Parser<TotpAccount> PARSER;
        public static final int PERIOD_FIELD_NUMBER = 5;
        public static final int SECRET_FIELD_NUMBER = 2;
        private static final TotpAccount DEFAULT_INSTANCE = new TotpAccount();
        private int algorithm_;
        private int bitField0_;
        private int digits_;
        private FolderInfo folderInfo_;
        private int iconId_;
        private int id_;
        private int period_;
        private String secret_ = "";
        private String issuer_ = "";
        private String accountName_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(TotpAccount.class, DEFAULT_INSTANCE);
        }

        private TotpAccount() {
        }

        public static void assignAccountName(TotpAccount account, String str) {
            account.setAccountName(str);
        }

        public static void assignAlgorithm(TotpAccount account, Algorithm algorithm) {
            account.setAlgorithm(algorithm);
        }

        public static void assignDigits(int i, TotpAccount account) {
            account.setDigits(i);
        }

        private void clearAccountName() {
            this.accountName_ = getDefaultInstance().getAccountName();
        }

        private void clearAlgorithm() {
            this.algorithm_ = 0;
        }

        private void clearDigits() {
            this.digits_ = 0;
        }

        private void clearFolderInfo() {
            this.folderInfo_ = null;
            this.bitField0_ &= -2;
        }

        private void clearIconId() {
            this.iconId_ = 0;
        }

        private void clearId() {
            this.id_ = 0;
        }

        private void clearIssuer() {
            this.issuer_ = getDefaultInstance().getIssuer();
        }

        private void clearPeriod() {
            this.period_ = 0;
        }

        private void clearSecret() {
            this.secret_ = getDefaultInstance().getSecret();
        }

        public static void assignFolderInfo(TotpAccount account, FolderInfo folderInfo) {
            account.setFolderInfo(folderInfo);
        }

        public static void assignIconId(int i, TotpAccount account) {
            account.setIconId(i);
        }

        public static void assignId(int i, TotpAccount account) {
            account.setId(i);
        }

        public static void assignIssuer(TotpAccount account, String str) {
            account.setIssuer(str);
        }

        public static TotpAccount getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void assignPeriod(int i, TotpAccount account) {
            account.setPeriod(i);
        }

        public static void assignSecret(TotpAccount account, String str) {
            account.setSecret(str);
        }

        public static TotpAccount defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeFolderInfo(FolderInfo folderInfo) {
            folderInfo.getClass();
            FolderInfo current = this.folderInfo_;
            if (current != null && current != FolderInfo.getDefaultInstance()) {
                FolderInfo.Builder builder = FolderInfo.newBuilder(this.folderInfo_);
                builder.mergeFrom(folderInfo);
                this.folderInfo_ = builder.buildPartial();
            } else {
                this.folderInfo_ = folderInfo;
            }
            this.bitField0_ |= 1;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static TotpAccount parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (TotpAccount) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static TotpAccount parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (TotpAccount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<TotpAccount> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAccountName(String str) {
            str.getClass();
            this.accountName_ = str;
        }

        private void setAccountNameBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.accountName_ = byteString.toStringUtf8();
        }

        private void setAlgorithm(Algorithm algorithm) {
            this.algorithm_ = algorithm.getNumber();
        }

        private void setAlgorithmValue(int i) {
            this.algorithm_ = i;
        }

        private void setDigits(int i) {
            this.digits_ = i;
        }

        private void setFolderInfo(FolderInfo folderInfo) {
            folderInfo.getClass();
            this.folderInfo_ = folderInfo;
            this.bitField0_ |= 1;
        }

        private void setIconId(int i) {
            this.iconId_ = i;
        }

        private void setId(int i) {
            this.id_ = i;
        }

        private void setIssuer(String str) {
            str.getClass();
            this.issuer_ = str;
        }

        private void setIssuerBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.issuer_ = byteString.toStringUtf8();
        }

        private void setPeriod(int i) {
            this.period_ = i;
        }

        private void setSecret(String str) {
            str.getClass();
            this.secret_ = str;
        }

        private void setSecretBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.secret_ = byteString.toStringUtf8();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0004\u0006\u0004\u0007\f\b\u0004\t\u1009\u0000", new Object[]{"bitField0_", "id_", "secret_", "issuer_", "accountName_", "period_", "digits_", "algorithm_", "iconId_", "folderInfo_"});
                case 3:
                    return new TotpAccount();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<TotpAccount> parser = PARSER;
                    if (parser == null) {
                        synchronized (TotpAccount.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getAccountName() {
            return this.accountName_;
        }

        public ByteString getAccountNameBytes() {
            return ByteString.copyFromUtf8(this.accountName_);
        }

        public Algorithm getAlgorithm() {
            Algorithm algorithm;
            switch (this.algorithm_) {
                case 0:
                    algorithm = Algorithm.SHA1;
                    break;
                case 1:
                    algorithm = Algorithm.SHA256;
                    break;
                case 2:
                    algorithm = Algorithm.SHA512;
                    break;
                default:
                    algorithm = null;
                    break;
            }
            return algorithm == null ? Algorithm.UNRECOGNIZED : algorithm;
        }

        public int getAlgorithmValue() {
            return this.algorithm_;
        }

        public int getDigits() {
            return this.digits_;
        }

        public FolderInfo getFolderInfo() {
            FolderInfo folderInfo = this.folderInfo_;
            return folderInfo == null ? FolderInfo.getDefaultInstance() : folderInfo;
        }

        public int getIconId() {
            return this.iconId_;
        }

        public int getId() {
            return this.id_;
        }

        public String getIssuer() {
            return this.issuer_;
        }

        public ByteString getIssuerBytes() {
            return ByteString.copyFromUtf8(this.issuer_);
        }

        public int getPeriod() {
            return this.period_;
        }

        public String getSecret() {
            return this.secret_;
        }

        public ByteString getSecretBytes() {
            return ByteString.copyFromUtf8(this.secret_);
        }

        public boolean hasFolderInfo() {
            return (this.bitField0_ & 1) != 0;
        }

        public static Builder newBuilder(TotpAccount account) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(account);
        }

        public static TotpAccount parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (TotpAccount) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static TotpAccount parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (TotpAccount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static TotpAccount parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (TotpAccount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static TotpAccount parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (TotpAccount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static TotpAccount parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (TotpAccount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static TotpAccount parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (TotpAccount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static TotpAccount parseFrom(InputStream inputStream) throws IOException {
            return (TotpAccount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static TotpAccount parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (TotpAccount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static TotpAccount parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (TotpAccount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static TotpAccount parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (TotpAccount) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static final class FolderInfo extends GeneratedMessageLite<FolderInfo, FolderInfo.Builder> implements MessageLiteOrBuilder {
            public static final int FOLDER_ID_FIELD_NUMBER = 1;
            private static volatile Parser<FolderInfo> PARSER;
            public static final int POSITION_FIELD_NUMBER = 2;
            private static final FolderInfo DEFAULT_INSTANCE = new FolderInfo();
            private int folderId_;
            private int position_;

            static {
                GeneratedMessageLite.registerDefaultInstance(FolderInfo.class, DEFAULT_INSTANCE);
            }

            private FolderInfo() {
            }

            public static void assignFolderId(FolderInfo folderInfo, int i) {
                folderInfo.setFolderId(i);
            }

            public static void assignPosition(FolderInfo folderInfo, int i) {
                folderInfo.setPosition(i);
            }

            public static FolderInfo defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private void clearFolderId() {
                this.folderId_ = 0;
            }

            private void clearPosition() {
                this.position_ = 0;
            }

            public static FolderInfo getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static FolderInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
                return (FolderInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static FolderInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return (FolderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
            }

            public static Parser<FolderInfo> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setFolderId(int i) {
                this.folderId_ = i;
            }

            private void setPosition(int i) {
                this.position_ = i;
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
                switch (methodToInvoke.ordinal()) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004", new Object[]{"folderId_", "position_"});
                    case 3:
                        return new FolderInfo();
                    case 4:
                        return new Builder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        Parser<FolderInfo> parser = PARSER;
                        if (parser == null) {
                            synchronized (FolderInfo.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public int getFolderId() {
                return this.folderId_;
            }

            public int getPosition() {
                return this.position_;
            }

            public static Builder newBuilder(FolderInfo folderInfo) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(folderInfo);
            }

            public static FolderInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (FolderInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            }

            public static FolderInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (FolderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
            }

            public static FolderInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return (FolderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
            }

            public static FolderInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (FolderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
            }

            public static FolderInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                return (FolderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
            }

            public static FolderInfo parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (FolderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
            }

            public static FolderInfo parseFrom(InputStream inputStream) throws IOException {
                return (FolderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static FolderInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (FolderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            }

            public static FolderInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
                return (FolderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
            }

            public static FolderInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (FolderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
            }

            public static final class Builder extends GeneratedMessageLite.Builder<FolderInfo, Builder> implements MessageLiteOrBuilder {
                public Builder() {
                    super(FolderInfo.defaultInstance());
                }

                public int getFolderId() {
                    return instance.getFolderId();
                }

                public Builder setFolderId(int value) {
                    copyOnWrite();
                    instance.setFolderId(value);
                    return this;
                }

                public int getPosition() {
                    return instance.getPosition();
                }

                public Builder setPosition(int value) {
                    copyOnWrite();
                    instance.setPosition(value);
                    return this;
                }
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TotpAccount, Builder> implements TotpAccountOrBuilder {
            public Builder() {
                super(TotpAccount.defaultInstance());
            }

            public int getId() {
                return instance.getId();
            }

            public Builder setId(int value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public String getSecret() {
                return instance.getSecret();
            }

            public Builder setSecret(String value) {
                copyOnWrite();
                instance.setSecret(value);
                return this;
            }

            public String getIssuer() {
                return instance.getIssuer();
            }

            public Builder setIssuer(String value) {
                copyOnWrite();
                instance.setIssuer(value);
                return this;
            }

            public String getAccountName() {
                return instance.getAccountName();
            }

            public Builder setAccountName(String value) {
                copyOnWrite();
                instance.setAccountName(value);
                return this;
            }

            public int getPeriod() {
                return instance.getPeriod();
            }

            public Builder setPeriod(int value) {
                copyOnWrite();
                instance.setPeriod(value);
                return this;
            }

            public int getDigits() {
                return instance.getDigits();
            }

            public Builder setDigits(int value) {
                copyOnWrite();
                instance.setDigits(value);
                return this;
            }

            public Algorithm getAlgorithm() {
                return instance.getAlgorithm();
            }

            public Builder setAlgorithm(Algorithm value) {
                copyOnWrite();
                instance.setAlgorithm(value);
                return this;
            }

            public int getIconId() {
                return instance.getIconId();
            }

            public Builder setIconId(int value) {
                copyOnWrite();
                instance.setIconId(value);
                return this;
            }

            public FolderInfo getFolderInfo() {
                return instance.getFolderInfo();
            }

            public Builder setFolderInfo(FolderInfo value) {
                copyOnWrite();
                instance.setFolderInfo(value);
                return this;
            }
        }
    }

    public interface TotpAccountOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class Folder extends GeneratedMessageLite<Folder, Folder.Builder> implements FolderOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 3;
        private static volatile Parser<Folder> PARSER;
        public static final int POSITION_FIELD_NUMBER = 2;
        private static final Folder DEFAULT_INSTANCE = new Folder();
        private int id_;
        private int position_;
        private String name_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(Folder.class, DEFAULT_INSTANCE);
        }

        private Folder() {
        }

        public static void assignId(int i, Folder folder) {
            folder.setId(i);
        }

        public static void assignName(Folder folder, String str) {
            folder.setName(str);
        }

        public static void assignPosition(int i, Folder folder) {
            folder.setPosition(i);
        }

        private void clearId() {
            this.id_ = 0;
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        private void clearPosition() {
            this.position_ = 0;
        }

        public static Folder defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Folder getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Folder parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Folder) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Folder parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (Folder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<Folder> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setId(int i) {
            this.id_ = i;
        }

        private void setName(String str) {
            str.getClass();
            this.name_ = str;
        }

        private void setNameBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.name_ = byteString.toStringUtf8();
        }

        private void setPosition(int i) {
            this.position_ = i;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0208", new Object[]{"id_", "position_", "name_"});
                case 3:
                    return new Folder();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<Folder> parser = PARSER;
                    if (parser == null) {
                        synchronized (Folder.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public int getId() {
            return this.id_;
        }

        public String getName() {
            return this.name_;
        }

        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        public int getPosition() {
            return this.position_;
        }

        public static Builder newBuilder(Folder folder) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(folder);
        }

        public static Folder parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Folder) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Folder parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Folder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static Folder parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (Folder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Folder parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Folder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Folder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (Folder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Folder parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (Folder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static Folder parseFrom(InputStream inputStream) throws IOException {
            return (Folder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Folder parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Folder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Folder parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (Folder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Folder parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (Folder) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Folder, Builder> implements FolderOrBuilder {
            public Builder() {
                super(Folder.defaultInstance());
            }

            public int getId() {
                return instance.getId();
            }

            public Builder setId(int value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public int getPosition() {
                return instance.getPosition();
            }

            public Builder setPosition(int value) {
                copyOnWrite();
                instance.setPosition(value);
                return this;
            }

            public String getName() {
                return instance.getName();
            }

            public Builder setName(String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
        }
    }

    public interface FolderOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class BigIcon extends GeneratedMessageLite<BigIcon, BigIcon.Builder> implements BigIconOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int IMAGE_DATA_BASE64_FIELD_NUMBER = 2;
        private static volatile Parser<BigIcon> PARSER;
        private static final BigIcon DEFAULT_INSTANCE = new BigIcon();
        private int id_;
        private String imageDataBase64_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(BigIcon.class, DEFAULT_INSTANCE);
        }

        private BigIcon() {
        }

        public static void assignId(int i, BigIcon icon) {
            icon.setId(i);
        }

        public static void assignImageDataBase64(BigIcon icon, String str) {
            icon.setImageDataBase64(str);
        }

        public static BigIcon defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearId() {
            this.id_ = 0;
        }

        private void clearImageDataBase64() {
            this.imageDataBase64_ = getDefaultInstance().getImageDataBase64();
        }

        public static BigIcon getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static BigIcon parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (BigIcon) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BigIcon parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (BigIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<BigIcon> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setId(int i) {
            this.id_ = i;
        }

        private void setImageDataBase64(String str) {
            str.getClass();
            this.imageDataBase64_ = str;
        }

        private void setImageDataBase64Bytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.imageDataBase64_ = byteString.toStringUtf8();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208", new Object[]{"id_", "imageDataBase64_"});
                case 3:
                    return new BigIcon();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<BigIcon> parser = PARSER;
                    if (parser == null) {
                        synchronized (BigIcon.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public int getId() {
            return this.id_;
        }

        public String getImageDataBase64() {
            return this.imageDataBase64_;
        }

        public ByteString getImageDataBase64Bytes() {
            return ByteString.copyFromUtf8(this.imageDataBase64_);
        }

        public static Builder newBuilder(BigIcon icon) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(icon);
        }

        public static BigIcon parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BigIcon) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static BigIcon parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (BigIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static BigIcon parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (BigIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static BigIcon parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (BigIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static BigIcon parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (BigIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static BigIcon parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (BigIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static BigIcon parseFrom(InputStream inputStream) throws IOException {
            return (BigIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BigIcon parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BigIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static BigIcon parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (BigIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static BigIcon parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BigIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BigIcon, Builder> implements BigIconOrBuilder {
            public Builder() {
                super(BigIcon.defaultInstance());
            }

            public int getId() {
                return instance.getId();
            }

            public Builder setId(int value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public String getImageDataBase64() {
                return instance.getImageDataBase64();
            }

            public Builder setImageDataBase64(String value) {
                copyOnWrite();
                instance.setImageDataBase64(value);
                return this;
            }
        }
    }

    public interface BigIconOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetAccountsPayload, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(GetAccountsPayload.defaultInstance());
        }

        public int getVersion() {
            return instance.getVersion();
        }

        public Builder setVersion(int value) {
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }

        public Builder addAllAccounts(Iterable<? extends TotpAccount> values) {
            copyOnWrite();
            instance.addAllAccounts(values);
            return this;
        }

        public Builder addAllFolders(Iterable<? extends Folder> values) {
            copyOnWrite();
            instance.addAllFolders(values);
            return this;
        }

        public Builder addAllIcons(Iterable<? extends BigIcon> values) {
            copyOnWrite();
            instance.addAllIcons(values);
            return this;
        }
    }

    public enum Algorithm implements Internal.EnumLite {
        SHA1(0),
        SHA256(1),
        SHA512(2),
        UNRECOGNIZED(-1);

        public final int value;

        Algorithm(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }
}
}
