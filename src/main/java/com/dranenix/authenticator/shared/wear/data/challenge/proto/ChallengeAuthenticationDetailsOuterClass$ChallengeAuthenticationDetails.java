package com.dranenix.authenticator.shared.wear.data.challenge.proto;

import challenge.DialogState;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails extends GeneratedMessageLite<ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails, ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails.Builder> implements MessageLiteOrBuilder {
    private static final ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails DEFAULT_INSTANCE;
    private static volatile Parser<ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails> PARSER = null;
    public static final int REQUEST_TOKEN_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int USER_ID_FIELD_NUMBER = 2;
    private String requestToken_ = "";
    private int type_;
    private String userId_ = "";

    private ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails() {
    }

    public static ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public DialogState getType() {
        DialogState state;
        switch (this.type_) {
            case 0:
                state = DialogState.CLS;
                break;
            case 1:
                state = DialogState.TOTP_TO_PUSH;
                break;
            default:
                state = null;
                break;
        }
        return state == null ? DialogState.UNRECOGNIZED : state;
    }

    public int getTypeValue() {
        return this.type_;
    }

    private void setType(DialogState dialogState) {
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

    public static ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails parseFrom(ByteBuffer byteBuffer) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails parseFrom(ByteString bytes) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails parseFrom(byte[] data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails parseFrom(InputStream inputStream) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails parseDelimitedFrom(InputStream inputStream) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails parseFrom(CodedInputStream input) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails.defaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 3: // new mutable instance
                return new ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails();
            case 4: // new builder
                return new Builder();
            case 2: // message info
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\u0208", new Object[]{"type_", "userId_", "requestToken_"});
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: // lazily created parser
                Parser<ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails.class) {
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
        ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails = new ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails();
        DEFAULT_INSTANCE = challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails;
        GeneratedMessageLite.registerDefaultInstance(ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails.class, challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails);
    }

    public static ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTypeOf(ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails, DialogState dialogState) {
        challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails.setType(dialogState);
    }

    public static void setUserIdOf(ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails, String str) {
        challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails.setUserId(str);
    }

    public static void setRequestTokenOf(ChallengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails, String str) {
        challengeAuthenticationDetailsOuterClass$ChallengeAuthenticationDetails.setRequestToken(str);
    }
}
