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

public final class ChallengeAuthenticationRequestPayloadOuterClass {
    private ChallengeAuthenticationRequestPayloadOuterClass() {
    }

public static final class ChallengeAuthenticationRequestPayload extends GeneratedMessageLite<ChallengeAuthenticationRequestPayload, ChallengeAuthenticationRequestPayload.ChallengeAuthenticationRequestPayloadBuilder> implements MessageLiteOrBuilder {
    public static final int AUTHENTICATION_DETAILS_FIELD_NUMBER = 2;
    public static final int DEVICE_INFO_FIELD_NUMBER = 3;
    private static final ChallengeAuthenticationRequestPayload DEFAULT_INSTANCE;
    public static final int IS_ACCEPT_FIELD_NUMBER = 1;
    private static volatile Parser<ChallengeAuthenticationRequestPayload> PARSER = null;
    public static final int TRACKING_PARAMS_FIELD_NUMBER = 4;
    private ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails authenticationDetails_;
    private int bitField0_;
    private DeviceInfo deviceInfo_;
    private boolean isAccept_;
    private TrackingParams trackingParams_;

    public static final class DeviceInfo extends GeneratedMessageLite<DeviceInfo, DeviceInfo.DeviceInfoBuilder> implements MessageLiteOrBuilder {
        public static final int DEVICE_FIELD_NUMBER = 2;
        private static final DeviceInfo DEFAULT_INSTANCE;
        public static final int IP_FIELD_NUMBER = 1;
        public static final int LOCATION_NAME_FIELD_NUMBER = 3;
        private static volatile Parser<DeviceInfo> PARSER = null;
        private String device_ = "";
        private String ip_ = "";
        private String locationName_ = "";

        public static final class DeviceInfoBuilder extends GeneratedMessageLite.Builder<DeviceInfo, DeviceInfoBuilder> implements MessageLiteOrBuilder {
            public DeviceInfoBuilder() {
                super(DeviceInfo.defaultInstance());
            }
        }

        static {
            DeviceInfo deviceInfo = new DeviceInfo();
            DEFAULT_INSTANCE = deviceInfo;
            GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, deviceInfo);
        }

        private DeviceInfo() {
        }

        private void clearDevice() {
            this.device_ = getDefaultInstance().getDevice();
        }

        private void clearIp() {
            this.ip_ = getDefaultInstance().getIp();
        }

        private void clearLocationName() {
            this.locationName_ = getDefaultInstance().getLocationName();
        }

        public static DeviceInfo defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static DeviceInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static DeviceInfoBuilder newBuilder() {
            return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static DeviceInfo parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceInfo parseFrom(ByteBuffer data) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<DeviceInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setDevice(String value) {
            value.getClass();
            this.device_ = value;
        }

        private void setDeviceBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.device_ = value.toStringUtf8();
        }

        private void setIp(String value) {
            value.getClass();
            this.ip_ = value;
        }

        private void setIpBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.ip_ = value.toStringUtf8();
        }

        private void setLocationName(String value) {
            value.getClass();
            this.locationName_ = value;
        }

        private void setLocationNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.locationName_ = value.toStringUtf8();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ", new Object[]{"ip_", "device_", "locationName_"});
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

        public String getDevice() {
            return this.device_;
        }

        public ByteString getDeviceBytes() {
            return ByteString.copyFromUtf8(this.device_);
        }

        public String getIp() {
            return this.ip_;
        }

        public ByteString getIpBytes() {
            return ByteString.copyFromUtf8(this.ip_);
        }

        public String getLocationName() {
            return this.locationName_;
        }

        public ByteString getLocationNameBytes() {
            return ByteString.copyFromUtf8(this.locationName_);
        }

        public static DeviceInfoBuilder newBuilder(DeviceInfo prototype) {
            return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static DeviceInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceInfo parseFrom(ByteString data) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceInfo parseFrom(byte[] data) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceInfo parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceInfo parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class TrackingParams extends GeneratedMessageLite<TrackingParams, TrackingParams.TrackingParamsBuilder> implements MessageLiteOrBuilder {
        public static final int AUTH_HAPPENED_FIELD_NUMBER = 1;
        private static final TrackingParams DEFAULT_INSTANCE;
        public static final int DOMAIN_FIELD_NUMBER = 3;
        private static volatile Parser<TrackingParams> PARSER = null;
        public static final int REQUIRE_EXTRA_AUTH_FIELD_NUMBER = 2;
        private boolean authHappened_;
        private String domain_ = "";
        private boolean requireExtraAuth_;

        public static final class TrackingParamsBuilder extends GeneratedMessageLite.Builder<TrackingParams, TrackingParamsBuilder> implements MessageLiteOrBuilder {
            public TrackingParamsBuilder() {
                super(TrackingParams.defaultInstance());
            }
        }

        static {
            TrackingParams defaultInstance = new TrackingParams();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(TrackingParams.class, defaultInstance);
        }

        private TrackingParams() {
        }

        private void clearAuthHappened() {
            this.authHappened_ = false;
        }

        private void clearDomain() {
            this.domain_ = getDefaultInstance().getDomain();
        }

        private void clearRequireExtraAuth() {
            this.requireExtraAuth_ = false;
        }

        public static TrackingParams defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TrackingParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TrackingParamsBuilder newBuilder() {
            return (TrackingParamsBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static TrackingParams parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TrackingParams parseFrom(ByteBuffer data) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<TrackingParams> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAuthHappened(boolean value) {
            this.authHappened_ = value;
        }

        private void setDomain(String value) {
            value.getClass();
            this.domain_ = value;
        }

        private void setDomainBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.domain_ = value.toStringUtf8();
        }

        private void setRequireExtraAuth(boolean value) {
            this.requireExtraAuth_ = value;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003Ȉ", new Object[]{"authHappened_", "requireExtraAuth_", "domain_"});
                case 3:
                    return new TrackingParams();
                case 4:
                    return new TrackingParamsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<TrackingParams> parser = PARSER;
                    if (parser == null) {
                        synchronized (TrackingParams.class) {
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

        public boolean getAuthHappened() {
            return this.authHappened_;
        }

        public String getDomain() {
            return this.domain_;
        }

        public ByteString getDomainBytes() {
            return ByteString.copyFromUtf8(this.domain_);
        }

        public boolean getRequireExtraAuth() {
            return this.requireExtraAuth_;
        }

        public static TrackingParamsBuilder newBuilder(TrackingParams prototype) {
            return (TrackingParamsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static TrackingParams parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TrackingParams parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TrackingParams parseFrom(ByteString data) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TrackingParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TrackingParams parseFrom(byte[] data) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TrackingParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TrackingParams parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TrackingParams parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TrackingParams parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TrackingParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class ChallengeAuthenticationRequestPayloadBuilder extends GeneratedMessageLite.Builder<ChallengeAuthenticationRequestPayload, ChallengeAuthenticationRequestPayloadBuilder> implements MessageLiteOrBuilder {
        public ChallengeAuthenticationRequestPayloadBuilder() {
            super(ChallengeAuthenticationRequestPayload.defaultInstance());
        }
    }

    static {
        ChallengeAuthenticationRequestPayload defaultInstance = new ChallengeAuthenticationRequestPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChallengeAuthenticationRequestPayload.class, defaultInstance);
    }

    private ChallengeAuthenticationRequestPayload() {
    }

    private void clearAuthenticationDetails() {
        this.authenticationDetails_ = null;
        this.bitField0_ &= -2;
    }

    private void clearDeviceInfo() {
        this.deviceInfo_ = null;
        this.bitField0_ &= -3;
    }

    private void clearIsAccept() {
        this.isAccept_ = false;
    }

    private void clearTrackingParams() {
        this.trackingParams_ = null;
        this.bitField0_ &= -5;
    }

    public static ChallengeAuthenticationRequestPayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChallengeAuthenticationRequestPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAuthenticationDetails(ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails value) {
        value.getClass();
        ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails = this.authenticationDetails_;
        if (challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails != null && challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails != ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails.getDefaultInstance()) {
            this.authenticationDetails_ = (ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails) ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails.newBuilder(this.authenticationDetails_).mergeFrom(value).buildPartial();
        } else {
            this.authenticationDetails_ = value;
        }
        this.bitField0_ |= 1;
    }

    private void mergeDeviceInfo(DeviceInfo value) {
        value.getClass();
        DeviceInfo deviceInfo = this.deviceInfo_;
        if (deviceInfo != null && deviceInfo != DeviceInfo.getDefaultInstance()) {
            this.deviceInfo_ = (DeviceInfo) DeviceInfo.newBuilder(this.deviceInfo_).mergeFrom(value).buildPartial();
        } else {
            this.deviceInfo_ = value;
        }
        this.bitField0_ |= 2;
    }

    private void mergeTrackingParams(TrackingParams value) {
        value.getClass();
        TrackingParams trackingParams = this.trackingParams_;
        if (trackingParams != null && trackingParams != TrackingParams.getDefaultInstance()) {
            this.trackingParams_ = (TrackingParams) TrackingParams.newBuilder(this.trackingParams_).mergeFrom(value).buildPartial();
        } else {
            this.trackingParams_ = value;
        }
        this.bitField0_ |= 4;
    }

    public static ChallengeAuthenticationRequestPayloadBuilder newBuilder() {
        return (ChallengeAuthenticationRequestPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChallengeAuthenticationRequestPayload parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeAuthenticationRequestPayload parseFrom(ByteBuffer data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ChallengeAuthenticationRequestPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAuthenticationDetails(ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails value) {
        value.getClass();
        this.authenticationDetails_ = value;
        this.bitField0_ |= 1;
    }

    private void setDeviceInfo(DeviceInfo value) {
        value.getClass();
        this.deviceInfo_ = value;
        this.bitField0_ |= 2;
    }

    private void setIsAccept(boolean value) {
        this.isAccept_ = value;
    }

    private void setTrackingParams(TrackingParams value) {
        value.getClass();
        this.trackingParams_ = value;
        this.bitField0_ |= 4;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u1009\u0000\u0003\u1009\u0001\u0004\u1009\u0002", new Object[]{"bitField0_", "isAccept_", "authenticationDetails_", "deviceInfo_", "trackingParams_"});
            case 3:
                return new ChallengeAuthenticationRequestPayload();
            case 4:
                return new ChallengeAuthenticationRequestPayloadBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ChallengeAuthenticationRequestPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ChallengeAuthenticationRequestPayload.class) {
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

    public ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails getAuthenticationDetails() {
        ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails = this.authenticationDetails_;
        if (challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails == null) {
            return ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails.getDefaultInstance();
        }
        return challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails;
    }

    public DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = this.deviceInfo_;
        if (deviceInfo == null) {
            return DeviceInfo.getDefaultInstance();
        }
        return deviceInfo;
    }

    public boolean getIsAccept() {
        return this.isAccept_;
    }

    public TrackingParams getTrackingParams() {
        TrackingParams trackingParams = this.trackingParams_;
        if (trackingParams == null) {
            return TrackingParams.getDefaultInstance();
        }
        return trackingParams;
    }

    public boolean hasAuthenticationDetails() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasDeviceInfo() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasTrackingParams() {
        return (this.bitField0_ & 4) != 0;
    }

    public static ChallengeAuthenticationRequestPayloadBuilder newBuilder(ChallengeAuthenticationRequestPayload prototype) {
        return (ChallengeAuthenticationRequestPayloadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ChallengeAuthenticationRequestPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChallengeAuthenticationRequestPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChallengeAuthenticationRequestPayload parseFrom(ByteString data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChallengeAuthenticationRequestPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChallengeAuthenticationRequestPayload parseFrom(byte[] data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChallengeAuthenticationRequestPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChallengeAuthenticationRequestPayload parseFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeAuthenticationRequestPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChallengeAuthenticationRequestPayload parseFrom(CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeAuthenticationRequestPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
}
