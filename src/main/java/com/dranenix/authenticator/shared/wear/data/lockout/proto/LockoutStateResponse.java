package com.dranenix.authenticator.shared.wear.data.lockout.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LockoutStateResponse {
    private LockoutStateResponse() {
    }

public static final class LockoutStateResponsePayload extends GeneratedMessageLite<LockoutStateResponsePayload, LockoutStateResponsePayload.Builder> implements MessageLiteOrBuilder {
    private static final LockoutStateResponsePayload DEFAULT_INSTANCE;
    public static final int IS_LOCKED_OUT_FIELD_NUMBER = 1;
    private static volatile Parser<LockoutStateResponsePayload> PARSER = null;
    public static final int REMAINING_SECONDS_FIELD_NUMBER = 2;
    private boolean isLockedOut_;
    private int remainingSeconds_;

    private LockoutStateResponsePayload() {
    }

    // Static accessors for the private setters.
    public static void setPayloadIsLockedOut(LockoutStateResponsePayload payload, boolean value) {
        payload.setIsLockedOut(value);
    }

    public static void setPayloadRemainingSeconds(LockoutStateResponsePayload payload, int value) {
        payload.setRemainingSeconds(value);
    }

    public boolean getIsLockedOut() {
        return this.isLockedOut_;
    }

    private void setIsLockedOut(boolean value) {
        this.isLockedOut_ = value;
    }

    private void clearIsLockedOut() {
        this.isLockedOut_ = false;
    }

    public int getRemainingSeconds() {
        return this.remainingSeconds_;
    }

    private void setRemainingSeconds(int value) {
        this.remainingSeconds_ = value;
    }

    private void clearRemainingSeconds() {
        this.remainingSeconds_ = 0;
    }

    public static LockoutStateResponsePayload parseFrom(ByteString data) throws java.io.IOException {
        return (LockoutStateResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LockoutStateResponsePayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (LockoutStateResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LockoutStateResponsePayload parseFrom(byte[] data) throws java.io.IOException {
        return (LockoutStateResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LockoutStateResponsePayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (LockoutStateResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LockoutStateResponsePayload parseFrom(InputStream input) throws java.io.IOException {
        return (LockoutStateResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LockoutStateResponsePayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (LockoutStateResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LockoutStateResponsePayload parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return (LockoutStateResponsePayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LockoutStateResponsePayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (LockoutStateResponsePayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LockoutStateResponsePayload parseFrom(CodedInputStream input) throws java.io.IOException {
        return (LockoutStateResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LockoutStateResponsePayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (LockoutStateResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LockoutStateResponsePayload parseFrom(ByteBuffer data) throws java.io.IOException {
        return (LockoutStateResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LockoutStateResponsePayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return (LockoutStateResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LockoutStateResponsePayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LockoutStateResponsePayload, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(LockoutStateResponsePayload.defaultInstance());
        }

        public boolean getIsLockedOut() {
            return instance.getIsLockedOut();
        }

        public Builder setIsLockedOut(boolean value) {
            copyOnWrite();
            instance.setIsLockedOut(value);
            return this;
        }

        public int getRemainingSeconds() {
            return instance.getRemainingSeconds();
        }

        public Builder setRemainingSeconds(int value) {
            copyOnWrite();
            instance.setRemainingSeconds(value);
            return this;
        }
    }

    // Cases are the ordinals of GeneratedMessageLite.MethodToInvoke.
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3:
                return new LockoutStateResponsePayload();
            case 4:
                return new Builder();
            case 2:
                Object[] objects = {"isLockedOut_", "remainingSeconds_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0004", objects);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<LockoutStateResponsePayload> parser = PARSER;
                if (parser == null) {
                    synchronized (LockoutStateResponsePayload.class) {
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
        LockoutStateResponsePayload defaultInstance = new LockoutStateResponsePayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LockoutStateResponsePayload.class, defaultInstance);
    }

    // Used by the builder to reach the default instance.
    public static LockoutStateResponsePayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LockoutStateResponsePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
}
