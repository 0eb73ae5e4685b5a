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

public final class ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload extends GeneratedMessageLite<ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload, ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload.Builder> implements MessageLiteOrBuilder {
    public static final int DOMAIN_FIELD_NUMBER = 1;
    private static final ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload DEFAULT_INSTANCE;
    private static volatile Parser<ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload> PARSER = null;
    public static final int REQUIRE_EXTRA_AUTH_FIELD_NUMBER = 2;
    private String domain_ = "";
    private boolean requireExtraAuth_;

    private ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload() {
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

    public static ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload parseFrom(ByteString data) {
        return (ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload parseFrom(byte[] data) {
        return (ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload parseFrom(InputStream input) {
        return (ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload parseDelimitedFrom(InputStream input) {
        return (ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload parseFrom(CodedInputStream input) {
        return (ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return (ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload parseFrom(ByteBuffer data) {
        return (ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return (ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload.defaultInstance());
        }
    }

    // Cases are the ordinals of GeneratedMessageLite.MethodToInvoke.
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3:
                return new ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload();
            case 4:
                return new Builder();
            case 2:
                Object[] objects = {"domain_", "requireExtraAuth_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u0007", objects);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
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
        ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload defaultInstance = new ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload.class, defaultInstance);
    }

    // Used by the builder to reach the default instance.
    public static ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChallengeViewedTrackingPropsPayloadOuterClass$ChallengeViewedTrackingPropsPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
