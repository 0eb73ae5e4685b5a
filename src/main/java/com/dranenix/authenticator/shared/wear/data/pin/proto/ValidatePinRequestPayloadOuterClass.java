package com.dranenix.authenticator.shared.wear.data.pin.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ValidatePinRequestPayloadOuterClass {
    private ValidatePinRequestPayloadOuterClass() {
    }

public static final class ValidatePinRequestPayload extends GeneratedMessageLite<ValidatePinRequestPayload, ValidatePinRequestPayload.Builder> implements MessageLiteOrBuilder {
    private static final ValidatePinRequestPayload DEFAULT_INSTANCE = new ValidatePinRequestPayload();
    public static final int ENTERED_PIN_FIELD_NUMBER = 1;
    private static volatile Parser<ValidatePinRequestPayload> PARSER;
    private String enteredPin_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ValidatePinRequestPayload.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ValidatePinRequestPayload, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ValidatePinRequestPayload.defaultInstance());
        }

        public String getEnteredPin() {
            return instance.getEnteredPin();
        }

        public Builder setEnteredPin(String value) {
            copyOnWrite();
            instance.setEnteredPin(value);
            return this;
        }
    }

    private ValidatePinRequestPayload() {
    }

    private void clearEnteredPin() {
        this.enteredPin_ = getDefaultInstance().getEnteredPin();
    }

    public static ValidatePinRequestPayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValidatePinRequestPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<ValidatePinRequestPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEnteredPin(String value) {
        value.getClass();
        this.enteredPin_ = value;
    }

    private void setEnteredPinBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.enteredPin_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[1];
                objArr[0] = "enteredPin_";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objArr);
            case 3:
                return new ValidatePinRequestPayload();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ValidatePinRequestPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (ValidatePinRequestPayload.class) {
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

    public String getEnteredPin() {
        return this.enteredPin_;
    }

    public ByteString getEnteredPinBytes() {
        return ByteString.copyFromUtf8(this.enteredPin_);
    }

    public static Builder newBuilder(ValidatePinRequestPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ValidatePinRequestPayload parseFrom(ByteBuffer data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ValidatePinRequestPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValidatePinRequestPayload parseFrom(ByteString data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ValidatePinRequestPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValidatePinRequestPayload parseFrom(byte[] data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ValidatePinRequestPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ValidatePinRequestPayload parseFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ValidatePinRequestPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ValidatePinRequestPayload parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ValidatePinRequestPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ValidatePinRequestPayload parseFrom(CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ValidatePinRequestPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
}
