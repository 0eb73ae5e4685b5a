package com.dranenix.authenticator.shared.wear.data.challenge.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload extends GeneratedMessageLite<ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload, ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload.Builder> implements MessageLiteOrBuilder {
    private static final ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload DEFAULT_INSTANCE;
    public static final int IS_SUCCESS_FIELD_NUMBER = 1;
    private static volatile Parser<ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload> PARSER;
    private boolean isSuccess_;

    private ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload() {
    }

    public static ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean getIsSuccess() {
        return this.isSuccess_;
    }

    private void setIsSuccess(boolean isSuccess) {
        this.isSuccess_ = isSuccess;
    }

    private void clearIsSuccess() {
        this.isSuccess_ = false;
    }

    public static ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload parseFrom(ByteBuffer byteBuffer) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload parseFrom(ByteString bytes) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload parseFrom(byte[] data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload parseFrom(InputStream inputStream) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload parseDelimitedFrom(InputStream inputStream) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload parseFrom(CodedInputStream input) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload challengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(challengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload.defaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: // new mutable instance
                return new ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload();
            case 4: // new builder
                return new Builder();
            case 2: // message info
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"isSuccess_"});
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: // lazily created parser
                Parser<ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0: // memoized is-initialized
                return (byte) 1;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload challengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload = new ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload();
        DEFAULT_INSTANCE = challengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload;
        GeneratedMessageLite.registerDefaultInstance(ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload.class, challengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload);
    }

    public static ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setIsSuccessOf(ChallengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload challengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload, boolean isSuccess) {
        challengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload.setIsSuccess(isSuccess);
    }
}
