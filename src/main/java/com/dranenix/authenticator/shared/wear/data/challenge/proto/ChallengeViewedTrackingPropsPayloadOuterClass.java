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
import java.util.Objects;

public final class ChallengeViewedTrackingPropsPayloadOuterClass {
    private ChallengeViewedTrackingPropsPayloadOuterClass() {
    }

public static final class ChallengeViewedTrackingPropsPayload extends GeneratedMessageLite<ChallengeViewedTrackingPropsPayload, ChallengeViewedTrackingPropsPayload.Builder> implements MessageLiteOrBuilder {
    public static final int DOMAIN_FIELD_NUMBER = 1;
    private static final ChallengeViewedTrackingPropsPayload DEFAULT_INSTANCE;
    private static volatile Parser<ChallengeViewedTrackingPropsPayload> PARSER = null;
    public static final int REQUIRE_EXTRA_AUTH_FIELD_NUMBER = 2;
    private String domain_ = "";
    private boolean requireExtraAuth_;

    private ChallengeViewedTrackingPropsPayload() {
    }

    public String getDomain() {
        return this.domain_;
    }

    public ByteString getDomainBytes() {
        return ByteString.copyFromUtf8(this.domain_);
    }

    private void setDomain(String domain) {
        Objects.requireNonNull(domain);
        this.domain_ = domain;
    }

    private void clearDomain() {
        this.domain_ = getDefaultInstance().getDomain();
    }

    private void setDomainBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.domain_ = value.toStringUtf8();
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

    public static ChallengeViewedTrackingPropsPayload parseFrom(ByteString data) throws java.io.IOException {
        return (ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChallengeViewedTrackingPropsPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChallengeViewedTrackingPropsPayload parseFrom(byte[] data) throws java.io.IOException {
        return (ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChallengeViewedTrackingPropsPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChallengeViewedTrackingPropsPayload parseFrom(InputStream input) throws java.io.IOException {
        return (ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeViewedTrackingPropsPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChallengeViewedTrackingPropsPayload parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return (ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeViewedTrackingPropsPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChallengeViewedTrackingPropsPayload parseFrom(CodedInputStream input) throws java.io.IOException {
        return (ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeViewedTrackingPropsPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChallengeViewedTrackingPropsPayload parseFrom(ByteBuffer data) throws java.io.IOException {
        return (ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChallengeViewedTrackingPropsPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChallengeViewedTrackingPropsPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChallengeViewedTrackingPropsPayload, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ChallengeViewedTrackingPropsPayload.defaultInstance());
        }
    }

    // Cases are the ordinals of GeneratedMessageLite.MethodToInvoke.
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3:
                return new ChallengeViewedTrackingPropsPayload();
            case 4:
                return new Builder();
            case 2:
                Object[] objects = {"domain_", "requireExtraAuth_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u0007", objects);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ChallengeViewedTrackingPropsPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ChallengeViewedTrackingPropsPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return (byte) 1;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ChallengeViewedTrackingPropsPayload defaultInstance = new ChallengeViewedTrackingPropsPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChallengeViewedTrackingPropsPayload.class, defaultInstance);
    }

    // Used by the builder to reach the default instance.
    public static ChallengeViewedTrackingPropsPayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChallengeViewedTrackingPropsPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
}
