package com.dranenix.authenticator.shared.wear.data.pin.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ValidatePinResponsePayloadOuterClass {
    private ValidatePinResponsePayloadOuterClass() {
    }

public static final class ValidatePinResponsePayload extends GeneratedMessageLite<ValidatePinResponsePayload, ValidatePinResponsePayload.Builder> implements MessageLiteOrBuilder {
    private static final ValidatePinResponsePayload DEFAULT_INSTANCE = new ValidatePinResponsePayload();
    public static final int IS_LOCKED_OUT_FIELD_NUMBER = 3;
    public static final int IS_VALID_FIELD_NUMBER = 1;
    private static volatile Parser<ValidatePinResponsePayload> PARSER = null;
    public static final int REMAINING_ATTEMPTS_FIELD_NUMBER = 2;
    private boolean isLockedOut_;
    private boolean isValid_;
    private int remainingAttempts_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ValidatePinResponsePayload.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ValidatePinResponsePayload, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ValidatePinResponsePayload.defaultInstance());
        }

        public boolean getIsValid() {
            return instance.getIsValid();
        }

        public Builder setIsValid(boolean value) {
            copyOnWrite();
            instance.setIsValid(value);
            return this;
        }

        public int getRemainingAttempts() {
            return instance.getRemainingAttempts();
        }

        public Builder setRemainingAttempts(int value) {
            copyOnWrite();
            instance.setRemainingAttempts(value);
            return this;
        }

        public boolean getIsLockedOut() {
            return instance.getIsLockedOut();
        }

        public Builder setIsLockedOut(boolean value) {
            copyOnWrite();
            instance.setIsLockedOut(value);
            return this;
        }
    }

    private ValidatePinResponsePayload() {
    }

    private void clearIsLockedOut() {
        this.isLockedOut_ = false;
    }

    private void clearIsValid() {
        this.isValid_ = false;
    }

    private void clearRemainingAttempts() {
        this.remainingAttempts_ = 0;
    }

    public static ValidatePinResponsePayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValidatePinResponsePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<ValidatePinResponsePayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIsLockedOut(boolean value) {
        this.isLockedOut_ = value;
    }

    private void setIsValid(boolean value) {
        this.isValid_ = value;
    }

    private void setRemainingAttempts(int value) {
        this.remainingAttempts_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[3];
                objArr[0] = "isValid_";
                objArr[1] = "remainingAttempts_";
                objArr[2] = "isLockedOut_";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0004\u0003\u0007", objArr);
            case 3:
                return new ValidatePinResponsePayload();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ValidatePinResponsePayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ValidatePinResponsePayload.class) {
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

    public boolean getIsLockedOut() {
        return this.isLockedOut_;
    }

    public boolean getIsValid() {
        return this.isValid_;
    }

    public int getRemainingAttempts() {
        return this.remainingAttempts_;
    }

    public static Builder newBuilder(ValidatePinResponsePayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ValidatePinResponsePayload parseFrom(ByteBuffer data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ValidatePinResponsePayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValidatePinResponsePayload parseFrom(ByteString data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ValidatePinResponsePayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValidatePinResponsePayload parseFrom(byte[] data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ValidatePinResponsePayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValidatePinResponsePayload parseFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ValidatePinResponsePayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ValidatePinResponsePayload parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ValidatePinResponsePayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ValidatePinResponsePayload parseFrom(CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ValidatePinResponsePayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    // Static entry points to the private setters.
    public static void assignIsValid(ValidatePinResponsePayload payload, boolean value) {
        payload.setIsValid(value);
    }

    public static void assignRemainingAttempts(ValidatePinResponsePayload payload, int value) {
        payload.setRemainingAttempts(value);
    }

    public static void assignIsLockedOut(ValidatePinResponsePayload payload, boolean value) {
        payload.setIsLockedOut(value);
    }
}
}
