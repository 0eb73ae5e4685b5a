package com.dranenix.authenticator.shared.wear.data.settings.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class WearCompanionSettingsPayloadOuterClass {
    private WearCompanionSettingsPayloadOuterClass() {
    }

public static final class WearCompanionSettingsPayload extends
        GeneratedMessageLite<WearCompanionSettingsPayload, WearCompanionSettingsPayload.Builder> implements
        MessageLiteOrBuilder {
    private static final WearCompanionSettingsPayload DEFAULT_INSTANCE;
    public static final int IS_AUTHORIZED_FIELD_NUMBER = 1;
    public static final int LOGIN_REQUESTS_ENABLED_FIELD_NUMBER = 2;
    private static volatile Parser<WearCompanionSettingsPayload> PARSER = null;
    public static final int PIN_LENGTH_FIELD_NUMBER = 4;
    public static final int REQUEST_PIN_ENABLED_FIELD_NUMBER = 3;
    private boolean isAuthorized_;
    private boolean loginRequestsEnabled_;
    private int pinLength_;
    private boolean requestPinEnabled_;

    public static final class Builder extends GeneratedMessageLite.Builder<WearCompanionSettingsPayload, WearCompanionSettingsPayload
            .Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            super(WearCompanionSettingsPayload.defaultInstance());
        }

        public boolean getIsAuthorized() {
            return instance.getIsAuthorized();
        }

        public Builder setIsAuthorized(boolean value) {
            copyOnWrite();
            instance.setIsAuthorized(value);
            return this;
        }

        public boolean getLoginRequestsEnabled() {
            return instance.getLoginRequestsEnabled();
        }

        public Builder setLoginRequestsEnabled(boolean value) {
            copyOnWrite();
            instance.setLoginRequestsEnabled(value);
            return this;
        }

        public boolean getRequestPinEnabled() {
            return instance.getRequestPinEnabled();
        }

        public Builder setRequestPinEnabled(boolean value) {
            copyOnWrite();
            instance.setRequestPinEnabled(value);
            return this;
        }

        public int getPinLength() {
            return instance.getPinLength();
        }

        public Builder setPinLength(int value) {
            copyOnWrite();
            instance.setPinLength(value);
            return this;
        }
    }

    static {
        final WearCompanionSettingsPayload defaultInstance = new WearCompanionSettingsPayload(
        );
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(WearCompanionSettingsPayload.class, defaultInstance);
    }

    private WearCompanionSettingsPayload() {
    }

    public static void applyIsAuthorized(WearCompanionSettingsPayload payload, boolean value) {
        payload.setIsAuthorized(value);
    }

    public static void applyLoginRequestsEnabled(WearCompanionSettingsPayload payload, boolean value) {
        payload.setLoginRequestsEnabled(value);
    }

    public static void applyPinLength(WearCompanionSettingsPayload payload, int value) {
        payload.setPinLength(value);
    }

    public static void applyRequestPinEnabled(WearCompanionSettingsPayload payload, boolean value) {
        payload.setRequestPinEnabled(value);
    }

    private void clearIsAuthorized() {
        this.isAuthorized_ = false;
    }

    private void clearLoginRequestsEnabled() {
        this.loginRequestsEnabled_ = false;
    }

    private void clearPinLength() {
        this.pinLength_ = 0;
    }

    private void clearRequestPinEnabled() {
        this.requestPinEnabled_ = false;
    }

    public static WearCompanionSettingsPayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WearCompanionSettingsPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static WearCompanionSettingsPayload parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static WearCompanionSettingsPayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<WearCompanionSettingsPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIsAuthorized(boolean value) {
        this.isAuthorized_ = value;
    }

    private void setLoginRequestsEnabled(boolean value) {
        this.loginRequestsEnabled_ = value;
    }

    private void setPinLength(int value) {
        this.pinLength_ = value;
    }

    private void setRequestPinEnabled(boolean value) {
        this.requestPinEnabled_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new WearCompanionSettingsPayload();
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new Builder();
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0004", new Object[]{"isAuthorized_", "loginRequestsEnabled_", "requestPinEnabled_", "pinLength_"});
            case 6:
                Parser<WearCompanionSettingsPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (WearCompanionSettingsPayload.class) {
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

    public boolean getIsAuthorized() {
        return this.isAuthorized_;
    }

    public boolean getLoginRequestsEnabled() {
        return this.loginRequestsEnabled_;
    }

    public int getPinLength() {
        return this.pinLength_;
    }

    public boolean getRequestPinEnabled() {
        return this.requestPinEnabled_;
    }

    public static Builder newBuilder(WearCompanionSettingsPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static WearCompanionSettingsPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static WearCompanionSettingsPayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static WearCompanionSettingsPayload parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static WearCompanionSettingsPayload parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static WearCompanionSettingsPayload parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static WearCompanionSettingsPayload parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static WearCompanionSettingsPayload parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static WearCompanionSettingsPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static WearCompanionSettingsPayload parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static WearCompanionSettingsPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
}
