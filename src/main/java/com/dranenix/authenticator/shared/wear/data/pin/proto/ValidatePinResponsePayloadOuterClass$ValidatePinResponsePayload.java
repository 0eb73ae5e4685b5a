package com.dranenix.authenticator.shared.wear.data.pin.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload extends GeneratedMessageLite<ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload, ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload.Builder> implements MessageLiteOrBuilder {
    private static final ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload DEFAULT_INSTANCE = new ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload();
    public static final int IS_LOCKED_OUT_FIELD_NUMBER = 3;
    public static final int IS_VALID_FIELD_NUMBER = 1;
    private static volatile Parser<ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload> PARSER = null;
    public static final int REMAINING_ATTEMPTS_FIELD_NUMBER = 2;
    private boolean isLockedOut_;
    private boolean isValid_;
    private int remainingAttempts_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload.defaultInstance());
        }
    }

    private ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload() {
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

    public static ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload> parser() {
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
                return new ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>();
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

    public static Builder newBuilder(ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload parseFrom(ByteBuffer data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload parseFrom(ByteString data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload parseFrom(byte[] data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload parseFrom(InputStream input) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload parseDelimitedFrom(InputStream input) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload parseFrom(CodedInputStream input) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    // Static entry points to the private setters.
    public static void assignIsValid(ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload payload, boolean value) {
        payload.setIsValid(value);
    }

    public static void assignRemainingAttempts(ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload payload, int value) {
        payload.setRemainingAttempts(value);
    }

    public static void assignIsLockedOut(ValidatePinResponsePayloadOuterClass$ValidatePinResponsePayload payload, boolean value) {
        payload.setIsLockedOut(value);
    }
}
