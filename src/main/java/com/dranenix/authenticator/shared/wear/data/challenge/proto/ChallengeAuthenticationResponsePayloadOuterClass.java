package com.dranenix.authenticator.shared.wear.data.challenge.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ChallengeAuthenticationResponsePayloadOuterClass {
    private ChallengeAuthenticationResponsePayloadOuterClass() {
    }

public static final class ChallengeAuthenticationResponsePayload extends GeneratedMessageLite<ChallengeAuthenticationResponsePayload, ChallengeAuthenticationResponsePayload.Builder> implements MessageLiteOrBuilder {
    private static final ChallengeAuthenticationResponsePayload DEFAULT_INSTANCE;
    public static final int IS_SUCCESS_FIELD_NUMBER = 1;
    private static volatile Parser<ChallengeAuthenticationResponsePayload> PARSER;
    private boolean isSuccess_;

    private ChallengeAuthenticationResponsePayload() {
    }

    public static ChallengeAuthenticationResponsePayload getDefaultInstance() {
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

    public static ChallengeAuthenticationResponsePayload parseFrom(ByteBuffer byteBuffer) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ChallengeAuthenticationResponsePayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ChallengeAuthenticationResponsePayload parseFrom(ByteString bytes) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ChallengeAuthenticationResponsePayload parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static ChallengeAuthenticationResponsePayload parseFrom(byte[] data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChallengeAuthenticationResponsePayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChallengeAuthenticationResponsePayload parseFrom(InputStream inputStream) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ChallengeAuthenticationResponsePayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ChallengeAuthenticationResponsePayload parseDelimitedFrom(InputStream inputStream) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ChallengeAuthenticationResponsePayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ChallengeAuthenticationResponsePayload parseFrom(CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeAuthenticationResponsePayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<ChallengeAuthenticationResponsePayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChallengeAuthenticationResponsePayload challengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(challengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChallengeAuthenticationResponsePayload, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ChallengeAuthenticationResponsePayload.defaultInstance());
        }

        public boolean getIsSuccess() {
            return instance.getIsSuccess();
        }

        public Builder setIsSuccess(boolean value) {
            copyOnWrite();
            instance.setIsSuccess(value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: // new mutable instance
                return new ChallengeAuthenticationResponsePayload();
            case 4: // new builder
                return new Builder();
            case 2: // message info
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"isSuccess_"});
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: // lazily created parser
                Parser<ChallengeAuthenticationResponsePayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ChallengeAuthenticationResponsePayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        ChallengeAuthenticationResponsePayload challengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload = new ChallengeAuthenticationResponsePayload();
        DEFAULT_INSTANCE = challengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload;
        GeneratedMessageLite.registerDefaultInstance(ChallengeAuthenticationResponsePayload.class, challengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload);
    }

    public static ChallengeAuthenticationResponsePayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setIsSuccessOf(ChallengeAuthenticationResponsePayload challengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload, boolean isSuccess) {
        challengeAuthenticationResponsePayloadOuterClass$ChallengeAuthenticationResponsePayload.setIsSuccess(isSuccess);
    }
}
}
