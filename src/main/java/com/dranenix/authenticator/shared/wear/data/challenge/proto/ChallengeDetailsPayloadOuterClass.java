package com.dranenix.authenticator.shared.wear.data.challenge.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ChallengeDetailsPayloadOuterClass {
    private ChallengeDetailsPayloadOuterClass() {
    }

public static final class ChallengeDetailsPayload extends GeneratedMessageLite<ChallengeDetailsPayload, ChallengeDetailsPayload.PayloadBuilder> implements MessageLiteOrBuilder {
    public static final int ACCOUNT_NAME_FIELD_NUMBER = 3;
    public static final int AUTHENTICATION_DETAILS_FIELD_NUMBER = 1;
    public static final int AUTHENTICATION_OPTIONS_FIELD_NUMBER = 5;
    public static final int DEVICE_INFO_FIELD_NUMBER = 6;
    public static final int ISSUER_FIELD_NUMBER = 2;
    private static volatile Parser<ChallengeDetailsPayload> PARSER;
    public static final int RECEIVED_TIME_FIELD_NUMBER = 4;
    private String accountName_;
    private ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails authenticationDetails_;
    private AuthenticationOptions authenticationOptions_;
    private int bitField0_;
    private DeviceInfo deviceInfo_;
    private String issuer_;
    private ReceivedTime receivedTime_;
    private static final ChallengeDetailsPayload DEFAULT_INSTANCE = new ChallengeDetailsPayload();

    static {
        GeneratedMessageLite.registerDefaultInstance(ChallengeDetailsPayload.class, DEFAULT_INSTANCE);
    }

    private ChallengeDetailsPayload() {
        String str = "";
        this.issuer_ = str;
        this.accountName_ = str;
    }

    public static void applyIssuer(ChallengeDetailsPayload payload, String issuer) {
        payload.setIssuer(issuer);
    }

    public static void applyAccountName(ChallengeDetailsPayload payload, String accountName) {
        payload.setAccountName(accountName);
    }

    public static void applyReceivedTime(ChallengeDetailsPayload payload, ReceivedTime receivedTime) {
        payload.setReceivedTime(receivedTime);
    }

    public static void applyAuthenticationOptions(ChallengeDetailsPayload payload, AuthenticationOptions options) {
        payload.setAuthenticationOptions(options);
    }

    public static void applyDeviceInfo(ChallengeDetailsPayload payload, DeviceInfo deviceInfo) {
        payload.setDeviceInfo(deviceInfo);
    }

    public String getAccountName() {
        return this.accountName_;
    }

    public ByteString getAccountNameBytes() {
        return ByteString.copyFromUtf8(this.accountName_);
    }

    private void setAccountName(String value) {
        value.getClass();
        this.accountName_ = value;
    }

    private void clearAccountName() {
        this.accountName_ = getDefaultInstance().getAccountName();
    }

    private void setAccountNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.accountName_ = value.toStringUtf8();
    }

    public ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails getAuthenticationDetails() {
        ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails authenticationDetails = this.authenticationDetails_;
        return authenticationDetails == null ? ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails.getDefaultInstance() : authenticationDetails;
    }

    private void setAuthenticationDetails(ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails value) {
        value.getClass();
        this.authenticationDetails_ = value;
        this.bitField0_ |= 1;
    }

    private void mergeAuthenticationDetails(ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails value) {
        value.getClass();
        ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails authenticationDetails = this.authenticationDetails_;
        if (authenticationDetails == null || authenticationDetails == ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails.getDefaultInstance()) {
            this.authenticationDetails_ = value;
        } else {
            this.authenticationDetails_ = (ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails) ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails.newBuilder(this.authenticationDetails_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearAuthenticationDetails() {
        this.authenticationDetails_ = null;
        this.bitField0_ &= -2;
    }

    public AuthenticationOptions getAuthenticationOptions() {
        AuthenticationOptions authenticationOptions = this.authenticationOptions_;
        return authenticationOptions == null ? AuthenticationOptions.getDefaultInstance() : authenticationOptions;
    }

    private void setAuthenticationOptions(AuthenticationOptions value) {
        value.getClass();
        this.authenticationOptions_ = value;
        this.bitField0_ |= 4;
    }

    private void mergeAuthenticationOptions(AuthenticationOptions value) {
        value.getClass();
        AuthenticationOptions authenticationOptions = this.authenticationOptions_;
        if (authenticationOptions == null || authenticationOptions == AuthenticationOptions.getDefaultInstance()) {
            this.authenticationOptions_ = value;
        } else {
            this.authenticationOptions_ = AuthenticationOptions.newBuilder(this.authenticationOptions_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 4;
    }

    private void clearAuthenticationOptions() {
        this.authenticationOptions_ = null;
        this.bitField0_ &= -5;
    }

    public DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = this.deviceInfo_;
        return deviceInfo == null ? DeviceInfo.getDefaultInstance() : deviceInfo;
    }

    private void setDeviceInfo(DeviceInfo value) {
        value.getClass();
        this.deviceInfo_ = value;
        this.bitField0_ |= 8;
    }

    private void mergeDeviceInfo(DeviceInfo value) {
        value.getClass();
        DeviceInfo deviceInfo = this.deviceInfo_;
        if (deviceInfo == null || deviceInfo == DeviceInfo.getDefaultInstance()) {
            this.deviceInfo_ = value;
        } else {
            this.deviceInfo_ = DeviceInfo.newBuilder(this.deviceInfo_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 8;
    }

    private void clearDeviceInfo() {
        this.deviceInfo_ = null;
        this.bitField0_ &= -9;
    }

    public String getIssuer() {
        return this.issuer_;
    }

    public ByteString getIssuerBytes() {
        return ByteString.copyFromUtf8(this.issuer_);
    }

    private void setIssuer(String value) {
        value.getClass();
        this.issuer_ = value;
    }

    private void clearIssuer() {
        this.issuer_ = getDefaultInstance().getIssuer();
    }

    private void setIssuerBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.issuer_ = value.toStringUtf8();
    }

    public ReceivedTime getReceivedTime() {
        ReceivedTime receivedTime = this.receivedTime_;
        return receivedTime == null ? ReceivedTime.getDefaultInstance() : receivedTime;
    }

    private void setReceivedTime(ReceivedTime value) {
        value.getClass();
        this.receivedTime_ = value;
        this.bitField0_ |= 2;
    }

    private void mergeReceivedTime(ReceivedTime value) {
        value.getClass();
        ReceivedTime receivedTime = this.receivedTime_;
        if (receivedTime == null || receivedTime == ReceivedTime.getDefaultInstance()) {
            this.receivedTime_ = value;
        } else {
            this.receivedTime_ = ReceivedTime.newBuilder(this.receivedTime_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void clearReceivedTime() {
        this.receivedTime_ = null;
        this.bitField0_ &= -3;
    }

    public boolean hasAuthenticationDetails() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasReceivedTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasAuthenticationOptions() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasDeviceInfo() {
        return (this.bitField0_ & 8) != 0;
    }

    public static ChallengeDetailsPayload parseFrom(ByteBuffer data) throws java.io.IOException {
        return (ChallengeDetailsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChallengeDetailsPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ChallengeDetailsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChallengeDetailsPayload parseFrom(ByteString data) throws java.io.IOException {
        return (ChallengeDetailsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChallengeDetailsPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ChallengeDetailsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChallengeDetailsPayload parseFrom(byte[] data) throws java.io.IOException {
        return (ChallengeDetailsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChallengeDetailsPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ChallengeDetailsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChallengeDetailsPayload parseFrom(InputStream input) throws java.io.IOException {
        return (ChallengeDetailsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeDetailsPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ChallengeDetailsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChallengeDetailsPayload parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return (ChallengeDetailsPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeDetailsPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ChallengeDetailsPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChallengeDetailsPayload parseFrom(CodedInputStream input) throws java.io.IOException {
        return (ChallengeDetailsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeDetailsPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ChallengeDetailsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PayloadBuilder newBuilder() {
        return (PayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PayloadBuilder newBuilder(ChallengeDetailsPayload prototype) {
        return (PayloadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class PayloadBuilder extends GeneratedMessageLite.Builder<ChallengeDetailsPayload, PayloadBuilder> implements MessageLiteOrBuilder {
        public PayloadBuilder() {
            super(ChallengeDetailsPayload.defaultInstance());
        }

        public ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails getAuthenticationDetails() {
            return instance.getAuthenticationDetails();
        }

        public PayloadBuilder setAuthenticationDetails(ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails value) {
            copyOnWrite();
            instance.setAuthenticationDetails(value);
            return this;
        }

        public String getIssuer() {
            return instance.getIssuer();
        }

        public PayloadBuilder setIssuer(String value) {
            copyOnWrite();
            instance.setIssuer(value);
            return this;
        }

        public String getAccountName() {
            return instance.getAccountName();
        }

        public PayloadBuilder setAccountName(String value) {
            copyOnWrite();
            instance.setAccountName(value);
            return this;
        }

        public ReceivedTime getReceivedTime() {
            return instance.getReceivedTime();
        }

        public PayloadBuilder setReceivedTime(ReceivedTime value) {
            copyOnWrite();
            instance.setReceivedTime(value);
            return this;
        }

        public DeviceInfo getDeviceInfo() {
            return instance.getDeviceInfo();
        }

        public PayloadBuilder setDeviceInfo(DeviceInfo value) {
            copyOnWrite();
            instance.setDeviceInfo(value);
            return this;
        }

        public AuthenticationOptions getAuthenticationOptions() {
            return instance.getAuthenticationOptions();
        }

        public PayloadBuilder setAuthenticationOptions(AuthenticationOptions value) {
            copyOnWrite();
            instance.setAuthenticationOptions(value);
            return this;
        }
    }

    // Cases follow the declaration order of MethodToInvoke.
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0208\u0003\u0208\u0004\u1009\u0001\u0005\u1009\u0002\u0006\u1009\u0003", new Object[]{"bitField0_", "authenticationDetails_", "issuer_", "accountName_", "receivedTime_", "authenticationOptions_", "deviceInfo_"});
            case 3:
                return new ChallengeDetailsPayload();
            case 4:
                return new PayloadBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ChallengeDetailsPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ChallengeDetailsPayload.class) {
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

    public static ChallengeDetailsPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChallengeDetailsPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class ReceivedTime extends GeneratedMessageLite<ReceivedTime, ReceivedTime.ReceivedTimeBuilder> implements MessageLiteOrBuilder {
        private static final ReceivedTime DEFAULT_INSTANCE = new ReceivedTime();
        private static volatile Parser<ReceivedTime> PARSER = null;
        public static final int REQUEST_TIMEOUT_FIELD_NUMBER = 2;
        public static final int REQUEST_TIME_FIELD_NUMBER = 1;
        public static final int SERVER_TIME_FIELD_NUMBER = 3;
        private long requestTimeout_;
        private long requestTime_;
        private long serverTime_;

        static {
            GeneratedMessageLite.registerDefaultInstance(ReceivedTime.class, DEFAULT_INSTANCE);
        }

        private ReceivedTime() {
        }

        public static void applyRequestTime(ReceivedTime receivedTime, long value) {
            receivedTime.setRequestTime(value);
        }

        public static void applyRequestTimeout(ReceivedTime receivedTime, long value) {
            receivedTime.setRequestTimeout(value);
        }

        public static void applyServerTime(ReceivedTime receivedTime, long value) {
            receivedTime.setServerTime(value);
        }

        public static ReceivedTime defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public long getRequestTime() {
            return this.requestTime_;
        }

        private void setRequestTime(long value) {
            this.requestTime_ = value;
        }

        private void clearRequestTime() {
            this.requestTime_ = 0;
        }

        public long getRequestTimeout() {
            return this.requestTimeout_;
        }

        private void setRequestTimeout(long value) {
            this.requestTimeout_ = value;
        }

        private void clearRequestTimeout() {
            this.requestTimeout_ = 0;
        }

        public long getServerTime() {
            return this.serverTime_;
        }

        private void setServerTime(long value) {
            this.serverTime_ = value;
        }

        private void clearServerTime() {
            this.serverTime_ = 0;
        }

        public static ReceivedTime parseFrom(ByteBuffer data) throws java.io.IOException {
            return (ReceivedTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReceivedTime parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (ReceivedTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReceivedTime parseFrom(ByteString data) throws java.io.IOException {
            return (ReceivedTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReceivedTime parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (ReceivedTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReceivedTime parseFrom(byte[] data) throws java.io.IOException {
            return (ReceivedTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReceivedTime parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (ReceivedTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReceivedTime parseFrom(InputStream input) throws java.io.IOException {
            return (ReceivedTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReceivedTime parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (ReceivedTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReceivedTime parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return (ReceivedTime) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ReceivedTime parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (ReceivedTime) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReceivedTime parseFrom(CodedInputStream input) throws java.io.IOException {
            return (ReceivedTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReceivedTime parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (ReceivedTime) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReceivedTimeBuilder newBuilder() {
            return (ReceivedTimeBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ReceivedTimeBuilder newBuilder(ReceivedTime prototype) {
            return (ReceivedTimeBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class ReceivedTimeBuilder extends GeneratedMessageLite.Builder<ReceivedTime, ReceivedTimeBuilder> implements MessageLiteOrBuilder {
            public ReceivedTimeBuilder() {
                super(ReceivedTime.defaultInstance());
            }

            public long getRequestTime() {
                return instance.getRequestTime();
            }

            public ReceivedTimeBuilder setRequestTime(long value) {
                copyOnWrite();
                instance.setRequestTime(value);
                return this;
            }

            public long getRequestTimeout() {
                return instance.getRequestTimeout();
            }

            public ReceivedTimeBuilder setRequestTimeout(long value) {
                copyOnWrite();
                instance.setRequestTimeout(value);
                return this;
            }

            public long getServerTime() {
                return instance.getServerTime();
            }

            public ReceivedTimeBuilder setServerTime(long value) {
                copyOnWrite();
                instance.setServerTime(value);
                return this;
            }
        }

        // Cases follow the declaration order of MethodToInvoke.
        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002", new Object[]{"requestTime_", "requestTimeout_", "serverTime_"});
                case 3:
                    return new ReceivedTime();
                case 4:
                    return new ReceivedTimeBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<ReceivedTime> parser = PARSER;
                    if (parser == null) {
                        synchronized (ReceivedTime.class) {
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

        public static ReceivedTime getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ReceivedTime> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class AuthenticationOptions extends GeneratedMessageLite<AuthenticationOptions, AuthenticationOptions.AuthenticationOptionsBuilder> implements MessageLiteOrBuilder {
        private static final AuthenticationOptions DEFAULT_INSTANCE = new AuthenticationOptions();
        private static volatile Parser<AuthenticationOptions> PARSER = null;
        public static final int REQUIRE_EXTRA_AUTH_FIELD_NUMBER = 1;
        private boolean requireExtraAuth_;

        static {
            GeneratedMessageLite.registerDefaultInstance(AuthenticationOptions.class, DEFAULT_INSTANCE);
        }

        private AuthenticationOptions() {
        }

        public static void applyRequireExtraAuth(AuthenticationOptions options, boolean value) {
            options.setRequireExtraAuth(value);
        }

        public static AuthenticationOptions defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public boolean getRequireExtraAuth() {
            return this.requireExtraAuth_;
        }

        private void setRequireExtraAuth(boolean value) {
            this.requireExtraAuth_ = value;
        }

        private void clearRequireExtraAuth() {
            this.requireExtraAuth_ = false;
        }

        public static AuthenticationOptions parseFrom(ByteBuffer data) throws java.io.IOException {
            return (AuthenticationOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuthenticationOptions parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (AuthenticationOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuthenticationOptions parseFrom(ByteString data) throws java.io.IOException {
            return (AuthenticationOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuthenticationOptions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (AuthenticationOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuthenticationOptions parseFrom(byte[] data) throws java.io.IOException {
            return (AuthenticationOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuthenticationOptions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (AuthenticationOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuthenticationOptions parseFrom(InputStream input) throws java.io.IOException {
            return (AuthenticationOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AuthenticationOptions parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (AuthenticationOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AuthenticationOptions parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return (AuthenticationOptions) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AuthenticationOptions parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (AuthenticationOptions) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AuthenticationOptions parseFrom(CodedInputStream input) throws java.io.IOException {
            return (AuthenticationOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AuthenticationOptions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (AuthenticationOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AuthenticationOptionsBuilder newBuilder() {
            return (AuthenticationOptionsBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static AuthenticationOptionsBuilder newBuilder(AuthenticationOptions prototype) {
            return (AuthenticationOptionsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class AuthenticationOptionsBuilder extends GeneratedMessageLite.Builder<AuthenticationOptions, AuthenticationOptionsBuilder> implements MessageLiteOrBuilder {
            public AuthenticationOptionsBuilder() {
                super(AuthenticationOptions.defaultInstance());
            }

            public boolean getRequireExtraAuth() {
                return instance.getRequireExtraAuth();
            }

            public AuthenticationOptionsBuilder setRequireExtraAuth(boolean value) {
                copyOnWrite();
                instance.setRequireExtraAuth(value);
                return this;
            }
        }

        // Cases follow the declaration order of MethodToInvoke.
        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"requireExtraAuth_"});
                case 3:
                    return new AuthenticationOptions();
                case 4:
                    return new AuthenticationOptionsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<AuthenticationOptions> parser = PARSER;
                    if (parser == null) {
                        synchronized (AuthenticationOptions.class) {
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

        public static AuthenticationOptions getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AuthenticationOptions> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class DeviceInfo extends GeneratedMessageLite<DeviceInfo, DeviceInfo.DeviceInfoBuilder> implements MessageLiteOrBuilder {
        public static final int DATE_FIELD_NUMBER = 1;
        public static final int DEVICE_FIELD_NUMBER = 3;
        private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
        public static final int IP_FIELD_NUMBER = 2;
        public static final int LOCATION_FIELD_NUMBER = 5;
        public static final int LOCATION_NAME_FIELD_NUMBER = 4;
        private static volatile Parser<DeviceInfo> PARSER;
        private int bitField0_;
        private String date_ = "";
        private String ip_ = "";
        private String device_ = "";
        private String locationName_ = "";
        private Location location_;

        static {
            GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
        }

        private DeviceInfo() {
        }

        public String getDate() {
            return this.date_;
        }

        public ByteString getDateBytes() {
            return ByteString.copyFromUtf8(this.date_);
        }

        private void setDate(String value) {
            value.getClass();
            this.date_ = value;
        }

        private void clearDate() {
            this.date_ = getDefaultInstance().getDate();
        }

        private void setDateBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.date_ = value.toStringUtf8();
        }

        public String getIp() {
            return this.ip_;
        }

        public ByteString getIpBytes() {
            return ByteString.copyFromUtf8(this.ip_);
        }

        private void setIp(String value) {
            value.getClass();
            this.ip_ = value;
        }

        private void clearIp() {
            this.ip_ = getDefaultInstance().getIp();
        }

        private void setIpBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.ip_ = value.toStringUtf8();
        }

        public String getDevice() {
            return this.device_;
        }

        public ByteString getDeviceBytes() {
            return ByteString.copyFromUtf8(this.device_);
        }

        private void setDevice(String value) {
            value.getClass();
            this.device_ = value;
        }

        private void clearDevice() {
            this.device_ = getDefaultInstance().getDevice();
        }

        private void setDeviceBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.device_ = value.toStringUtf8();
        }

        public String getLocationName() {
            return this.locationName_;
        }

        public ByteString getLocationNameBytes() {
            return ByteString.copyFromUtf8(this.locationName_);
        }

        private void setLocationName(String value) {
            value.getClass();
            this.locationName_ = value;
        }

        private void clearLocationName() {
            this.locationName_ = getDefaultInstance().getLocationName();
        }

        private void setLocationNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.locationName_ = value.toStringUtf8();
        }

        public Location getLocation() {
            Location location = this.location_;
            return location == null ? Location.getDefaultInstance() : location;
        }

        private void setLocation(Location value) {
            value.getClass();
            this.location_ = value;
            this.bitField0_ |= 1;
        }

        private void mergeLocation(Location value) {
            value.getClass();
            Location location = this.location_;
            if (location == null || location == Location.getDefaultInstance()) {
                this.location_ = value;
            } else {
                this.location_ = (Location) ((Location.LocationBuilder) Location.newBuilder(this.location_).mergeFrom(value)).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void clearLocation() {
            this.location_ = null;
            this.bitField0_ &= -2;
        }

        public boolean hasLocation() {
            return (this.bitField0_ & 1) != 0;
        }

        public static DeviceInfo parseFrom(ByteBuffer data) throws java.io.IOException {
            return (DeviceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (DeviceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceInfo parseFrom(ByteString data) throws java.io.IOException {
            return (DeviceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (DeviceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceInfo parseFrom(byte[] data) throws java.io.IOException {
            return (DeviceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (DeviceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceInfo parseFrom(InputStream input) throws java.io.IOException {
            return (DeviceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (DeviceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceInfo parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return (DeviceInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (DeviceInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceInfo parseFrom(CodedInputStream input) throws java.io.IOException {
            return (DeviceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return (DeviceInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceInfoBuilder newBuilder() {
            return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static DeviceInfoBuilder newBuilder(DeviceInfo prototype) {
            return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class DeviceInfoBuilder extends GeneratedMessageLite.Builder<DeviceInfo, DeviceInfoBuilder> implements MessageLiteOrBuilder {
            public DeviceInfoBuilder() {
                super(DeviceInfo.defaultInstance());
            }

            public String getDate() {
                return instance.getDate();
            }

            public DeviceInfoBuilder setDate(String value) {
                copyOnWrite();
                instance.setDate(value);
                return this;
            }

            public String getIp() {
                return instance.getIp();
            }

            public DeviceInfoBuilder setIp(String value) {
                copyOnWrite();
                instance.setIp(value);
                return this;
            }

            public String getDevice() {
                return instance.getDevice();
            }

            public DeviceInfoBuilder setDevice(String value) {
                copyOnWrite();
                instance.setDevice(value);
                return this;
            }

            public String getLocationName() {
                return instance.getLocationName();
            }

            public DeviceInfoBuilder setLocationName(String value) {
                copyOnWrite();
                instance.setLocationName(value);
                return this;
            }

            public Location getLocation() {
                return instance.getLocation();
            }

            public DeviceInfoBuilder setLocation(Location value) {
                copyOnWrite();
                instance.setLocation(value);
                return this;
            }
        }

        // Cases follow the declaration order of MethodToInvoke.
        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u1009\u0000", new Object[]{"bitField0_", "date_", "ip_", "device_", "locationName_", "location_"});
                case 3:
                    return new DeviceInfo();
                case 4:
                    return new DeviceInfoBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<DeviceInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeviceInfo.class) {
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

        public static DeviceInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DeviceInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Location extends GeneratedMessageLite<Location, Location.LocationBuilder> implements MessageLiteOrBuilder {
            private static final Location DEFAULT_INSTANCE = new Location();
            public static final int LATITUDE_FIELD_NUMBER = 1;
            public static final int LONGITUDE_FIELD_NUMBER = 2;
            private static volatile Parser<Location> PARSER;
            private double latitude_;
            private double longitude_;

            static {
                GeneratedMessageLite.registerDefaultInstance(Location.class, DEFAULT_INSTANCE);
            }

            private Location() {
            }

            public static void applyLatitude(Location location, double value) {
                location.setLatitude(value);
            }

            public static void applyLongitude(Location location, double value) {
                location.setLongitude(value);
            }

            public static Location defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public double getLatitude() {
                return this.latitude_;
            }

            private void setLatitude(double value) {
                this.latitude_ = value;
            }

            private void clearLatitude() {
                this.latitude_ = 0.0d;
            }

            public double getLongitude() {
                return this.longitude_;
            }

            private void setLongitude(double value) {
                this.longitude_ = value;
            }

            private void clearLongitude() {
                this.longitude_ = 0.0d;
            }

            public static Location parseFrom(ByteBuffer data) throws java.io.IOException {
                return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Location parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Location parseFrom(ByteString data) throws java.io.IOException {
                return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Location parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Location parseFrom(byte[] data) throws java.io.IOException {
                return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Location parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Location parseFrom(InputStream input) throws java.io.IOException {
                return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Location parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Location parseDelimitedFrom(InputStream input) throws java.io.IOException {
                return (Location) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Location parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                return (Location) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Location parseFrom(CodedInputStream input) throws java.io.IOException {
                return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Location parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                return (Location) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static LocationBuilder newBuilder() {
                return (LocationBuilder) DEFAULT_INSTANCE.createBuilder();
            }

            public static LocationBuilder newBuilder(Location prototype) {
                return (LocationBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static final class LocationBuilder extends GeneratedMessageLite.Builder<Location, LocationBuilder> implements MessageLiteOrBuilder {
                public LocationBuilder() {
                    super(Location.defaultInstance());
                }

                public double getLatitude() {
                    return instance.getLatitude();
                }

                public LocationBuilder setLatitude(double value) {
                    copyOnWrite();
                    instance.setLatitude(value);
                    return this;
                }

                public double getLongitude() {
                    return instance.getLongitude();
                }

                public LocationBuilder setLongitude(double value) {
                    copyOnWrite();
                    instance.setLongitude(value);
                    return this;
                }
            }

            // Cases follow the declaration order of MethodToInvoke.
            @Override // com.google.protobuf.GeneratedMessageLite
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method.ordinal()) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0000", new Object[]{"latitude_", "longitude_"});
                    case 3:
                        return new Location();
                    case 4:
                        return new LocationBuilder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6:
                        Parser<Location> parser = PARSER;
                        if (parser == null) {
                            synchronized (Location.class) {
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

            public static Location getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Location> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public static DeviceInfo defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void applyDate(DeviceInfo info, String date) {
            info.setDate(date);
        }

        public static void applyIp(DeviceInfo info, String ip) {
            info.setIp(ip);
        }

        public static void applyDevice(DeviceInfo info, String device) {
            info.setDevice(device);
        }

        public static void applyLocationName(DeviceInfo info, String locationName) {
            info.setLocationName(locationName);
        }

        public static void applyLocation(DeviceInfo info, Location location) {
            info.setLocation(location);
        }
    }

    public static ChallengeDetailsPayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyAuthenticationDetails(ChallengeDetailsPayload payload, ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails details) {
        payload.setAuthenticationDetails(details);
    }
}
}
