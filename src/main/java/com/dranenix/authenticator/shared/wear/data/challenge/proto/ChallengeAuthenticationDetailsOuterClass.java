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

public final class ChallengeAuthenticationDetailsOuterClass {
    private ChallengeAuthenticationDetailsOuterClass() {
    }

public static final class ChallengeAuthenticationDetails extends GeneratedMessageLite<ChallengeAuthenticationDetails, ChallengeAuthenticationDetails.Builder> implements MessageLiteOrBuilder {
    private static final ChallengeAuthenticationDetails DEFAULT_INSTANCE;
    private static volatile Parser<ChallengeAuthenticationDetails> PARSER = null;
    public static final int REQUEST_TOKEN_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int USER_ID_FIELD_NUMBER = 2;
    private String requestToken_ = "";
    private int type_;
    private String userId_ = "";

    private ChallengeAuthenticationDetails() {
    }

    public static ChallengeAuthenticationDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ChallengeType getType() {
        ChallengeType state;
        switch (this.type_) {
            case 0:
                state = ChallengeType.CLS;
                break;
            case 1:
                state = ChallengeType.TOTP_TO_PUSH;
                break;
            default:
                state = null;
                break;
        }
        return state == null ? ChallengeType.UNRECOGNIZED : state;
    }

    public int getTypeValue() {
        return this.type_;
    }

    private void setType(ChallengeType dialogState) {
        this.type_ = dialogState.getNumber();
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    private void clearType() {
        this.type_ = 0;
    }

    public String getUserId() {
        return this.userId_;
    }

    public ByteString getUserIdBytes() {
        return ByteString.copyFromUtf8(this.userId_);
    }

    private void setUserId(String str) {
        if (str != null) {
            this.userId_ = str;
            return;
        }
        throw null;
    }

    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }

    private void setUserIdBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.userId_ = bytes.toStringUtf8();
    }

    public String getRequestToken() {
        return this.requestToken_;
    }

    public ByteString getRequestTokenBytes() {
        return ByteString.copyFromUtf8(this.requestToken_);
    }

    private void setRequestToken(String str) {
        if (str != null) {
            this.requestToken_ = str;
            return;
        }
        throw null;
    }

    private void clearRequestToken() {
        this.requestToken_ = getDefaultInstance().getRequestToken();
    }

    private void setRequestTokenBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.requestToken_ = bytes.toStringUtf8();
    }

    public static ChallengeAuthenticationDetails parseFrom(ByteBuffer byteBuffer) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ChallengeAuthenticationDetails parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ChallengeAuthenticationDetails parseFrom(ByteString bytes) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ChallengeAuthenticationDetails parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static ChallengeAuthenticationDetails parseFrom(byte[] data) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChallengeAuthenticationDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChallengeAuthenticationDetails parseFrom(InputStream inputStream) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ChallengeAuthenticationDetails parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ChallengeAuthenticationDetails parseDelimitedFrom(InputStream inputStream) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ChallengeAuthenticationDetails parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ChallengeAuthenticationDetails parseFrom(CodedInputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeAuthenticationDetails parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<ChallengeAuthenticationDetails> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChallengeAuthenticationDetails challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChallengeAuthenticationDetails, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ChallengeAuthenticationDetails.defaultInstance());
        }

        public ChallengeType getType() {
            return instance.getType();
        }

        public Builder setType(ChallengeType value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        public String getUserId() {
            return instance.getUserId();
        }

        public Builder setUserId(String value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }

        public String getRequestToken() {
            return instance.getRequestToken();
        }

        public Builder setRequestToken(String value) {
            copyOnWrite();
            instance.setRequestToken(value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: // new mutable instance
                return new ChallengeAuthenticationDetails();
            case 4: // new builder
                return new Builder();
            case 2: // message info
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0208", new Object[]{"type_", "userId_", "requestToken_"});
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: // lazily created parser
                Parser<ChallengeAuthenticationDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (ChallengeAuthenticationDetails.class) {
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
        ChallengeAuthenticationDetails challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails = new ChallengeAuthenticationDetails();
        DEFAULT_INSTANCE = challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails;
        GeneratedMessageLite.registerDefaultInstance(ChallengeAuthenticationDetails.class, challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails);
    }

    public static ChallengeAuthenticationDetails defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTypeOf(ChallengeAuthenticationDetails challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails, ChallengeType dialogState) {
        challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails.setType(dialogState);
    }

    public static void setUserIdOf(ChallengeAuthenticationDetails challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails, String str) {
        challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails.setUserId(str);
    }

    public static void setRequestTokenOf(ChallengeAuthenticationDetails challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails, String str) {
        challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails.setRequestToken(str);
    }
}
}
