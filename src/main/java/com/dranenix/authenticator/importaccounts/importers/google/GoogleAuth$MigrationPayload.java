package com.dranenix.authenticator.importaccounts.importers.google;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class GoogleAuth$MigrationPayload extends GeneratedMessageLite<GoogleAuth$MigrationPayload, GoogleAuth$MigrationPayload.MigrationPayloadBuilder> implements MessageLiteOrBuilder {
    public static final int BATCH_ID_FIELD_NUMBER = 5;
    public static final int BATCH_INDEX_FIELD_NUMBER = 4;
    public static final int BATCH_SIZE_FIELD_NUMBER = 3;
    public static final int OTP_PARAMETERS_FIELD_NUMBER = 1;
    private static volatile Parser<GoogleAuth$MigrationPayload> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 2;
    private static final GoogleAuth$MigrationPayload DEFAULT_INSTANCE = new GoogleAuth$MigrationPayload();
    private int batchId_;
    private int batchIndex_;
    private int batchSize_;
    private Internal.ProtobufList<OtpParameters> otpParameters_ = GeneratedMessageLite.emptyProtobufList();
    private int version_;

    private GoogleAuth$MigrationPayload() {
    }

    public enum OtpType implements Internal.EnumLite {
        OTP_INVALID(0),
        OTP_HOTP(1),
        OTP_TOTP(2),
        UNRECOGNIZED(-1);
        
        public final int number;

        private OtpType(int i) {
            this.number = i;
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public enum DigitCount implements Internal.EnumLite {
        DIGIT_COUNT_UNSPECIFIED(0),
        DIGIT_COUNT_SIX(1),
        DIGIT_COUNT_EIGHT(2),
        UNRECOGNIZED(-1);
        
        public final int number;

        private DigitCount(int i) {
            this.number = i;
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public enum Algorithm implements Internal.EnumLite {
        ALGO_INVALID(0),
        ALGO_SHA1(1),
        ALGO_SHA256(2),
        ALGO_SHA512(3),
        ALGO_MD5(4),
        UNRECOGNIZED(-1);
        
        public final int number;

        private Algorithm(int i) {
            this.number = i;
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public interface OtpParametersOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class OtpParameters extends GeneratedMessageLite<OtpParameters, OtpParameters.OtpParametersBuilder> implements OtpParametersOrBuilder {
        public static final int ALGORITHM_FIELD_NUMBER = 4;
        public static final int COUNTER_FIELD_NUMBER = 7;
        public static final int DIGITS_FIELD_NUMBER = 5;
        public static final int ISSUER_FIELD_NUMBER = 3;
        public static final int NAME_FIELD_NUMBER = 2;
        private static volatile Parser<OtpParameters> PARSER = null;
        public static final int SECRET_FIELD_NUMBER = 1;
        public static final int TYPE_FIELD_NUMBER = 6;
        private static final OtpParameters DEFAULT_INSTANCE = new OtpParameters();
        private int algorithm_;
        private long counter_;
        private int digits_;
        private String issuer_ = "";
        private String name_ = "";
        private ByteString secret_ = ByteString.EMPTY;
        private int type_;

        static {
            GeneratedMessageLite.registerDefaultInstance(OtpParameters.class, DEFAULT_INSTANCE);
        }

        private OtpParameters() {
        }

        public static OtpParameters defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class OtpParametersBuilder extends GeneratedMessageLite.Builder<OtpParameters, OtpParametersBuilder> implements OtpParametersOrBuilder {
            public OtpParametersBuilder() {
                super(OtpParameters.defaultInstance());
            }
        }

        // Runtime hooks for the lite protobuf runtime, selected by MethodToInvoke ordinal
        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            int ordinal = method.ordinal();
            if (ordinal == 0) {
                return (byte) 1;
            }
            if (ordinal == 1) {
                return null;
            }
            if (ordinal == 2) {
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\n\u0002\u0208\u0003\u0208\u0004\f\u0005\f\u0006\f\u0007\u0002", new Object[]{"secret_", "name_", "issuer_", "algorithm_", "digits_", "type_", "counter_"});
            } else if (ordinal == 3) {
                return new OtpParameters();
            } else {
                if (ordinal == 4) {
                    return new OtpParametersBuilder();
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw new UnsupportedOperationException();
                }
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (OtpParameters.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }

        public static OtpParameters getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<OtpParameters> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public ByteString getSecret() {
            return this.secret_;
        }

        public String getName() {
            return this.name_;
        }

        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        public String getIssuer() {
            return this.issuer_;
        }

        public ByteString getIssuerBytes() {
            return ByteString.copyFromUtf8(this.issuer_);
        }

        public int getAlgorithmValue() {
            return this.algorithm_;
        }

        public Algorithm getAlgorithm() {
            Algorithm algorithm;
            int i = this.algorithm_;
            if (i == 0) {
                algorithm = Algorithm.ALGO_INVALID;
            } else if (i == 1) {
                algorithm = Algorithm.ALGO_SHA1;
            } else if (i == 2) {
                algorithm = Algorithm.ALGO_SHA256;
            } else if (i == 3) {
                algorithm = Algorithm.ALGO_SHA512;
            } else if (i != 4) {
                algorithm = null;
            } else {
                algorithm = Algorithm.ALGO_MD5;
            }
            return algorithm == null ? Algorithm.UNRECOGNIZED : algorithm;
        }

        public int getDigitsValue() {
            return this.digits_;
        }

        public DigitCount getDigits() {
            DigitCount digitCount;
            int i = this.digits_;
            if (i == 0) {
                digitCount = DigitCount.DIGIT_COUNT_UNSPECIFIED;
            } else if (i == 1) {
                digitCount = DigitCount.DIGIT_COUNT_SIX;
            } else if (i != 2) {
                digitCount = null;
            } else {
                digitCount = DigitCount.DIGIT_COUNT_EIGHT;
            }
            return digitCount == null ? DigitCount.UNRECOGNIZED : digitCount;
        }

        public int getTypeValue() {
            return this.type_;
        }

        public OtpType getType() {
            OtpType otpType;
            int i = this.type_;
            if (i == 0) {
                otpType = OtpType.OTP_INVALID;
            } else if (i == 1) {
                otpType = OtpType.OTP_HOTP;
            } else if (i != 2) {
                otpType = null;
            } else {
                otpType = OtpType.OTP_TOTP;
            }
            return otpType == null ? OtpType.UNRECOGNIZED : otpType;
        }

        public long getCounter() {
            return this.counter_;
        }

        private void setSecret(ByteString byteString) {
            byteString.getClass();
            this.secret_ = byteString;
        }

        private void clearSecret() {
            this.secret_ = getDefaultInstance().getSecret();
        }

        private void setName(String str) {
            str.getClass();
            this.name_ = str;
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        private void setNameBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.name_ = byteString.toStringUtf8();
        }

        private void setIssuer(String str) {
            str.getClass();
            this.issuer_ = str;
        }

        private void clearIssuer() {
            this.issuer_ = getDefaultInstance().getIssuer();
        }

        private void setIssuerBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.issuer_ = byteString.toStringUtf8();
        }

        private void setAlgorithmValue(int i) {
            this.algorithm_ = i;
        }

        private void setAlgorithm(Algorithm algorithm) {
            this.algorithm_ = algorithm.getNumber();
        }

        private void clearAlgorithm() {
            this.algorithm_ = 0;
        }

        private void setDigitsValue(int i) {
            this.digits_ = i;
        }

        private void setDigits(DigitCount digitCount) {
            this.digits_ = digitCount.getNumber();
        }

        private void clearDigits() {
            this.digits_ = 0;
        }

        private void setTypeValue(int i) {
            this.type_ = i;
        }

        private void setType(OtpType otpType) {
            this.type_ = otpType.getNumber();
        }

        private void clearType() {
            this.type_ = 0;
        }

        private void setCounter(long j) {
            this.counter_ = j;
        }

        private void clearCounter() {
            this.counter_ = 0;
        }

        public static OtpParameters parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static OtpParameters parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static OtpParameters parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OtpParameters parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OtpParameters parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OtpParameters parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OtpParameters parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static OtpParameters parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static OtpParameters parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static OtpParameters parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static OtpParameters parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OtpParameters parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OtpParametersBuilder newBuilder() {
            return (OtpParametersBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static OtpParametersBuilder newBuilder(OtpParameters otpParameters) {
            return (OtpParametersBuilder) DEFAULT_INSTANCE.createBuilder(otpParameters);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(GoogleAuth$MigrationPayload.class, DEFAULT_INSTANCE);
    }

    // Runtime hooks for the lite protobuf runtime, selected by MethodToInvoke ordinal
    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u001b\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004", new Object[]{"otpParameters_", OtpParameters.class, "version_", "batchSize_", "batchIndex_", "batchId_"});
        } else if (ordinal == 3) {
            return new GoogleAuth$MigrationPayload();
        } else {
            if (ordinal == 4) {
                return new MigrationPayloadBuilder();
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw new UnsupportedOperationException();
            }
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (GoogleAuth$MigrationPayload.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
    }

    public static GoogleAuth$MigrationPayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GoogleAuth$MigrationPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public List<OtpParameters> getOtpParametersList() {
        return this.otpParameters_;
    }

    public List<? extends OtpParametersOrBuilder> getOtpParametersOrBuilderList() {
        return this.otpParameters_;
    }

    public int getOtpParametersCount() {
        return this.otpParameters_.size();
    }

    public OtpParameters getOtpParameters(int i) {
        return this.otpParameters_.get(i);
    }

    public OtpParametersOrBuilder getOtpParametersOrBuilder(int i) {
        return this.otpParameters_.get(i);
    }

    private void ensureOtpParametersIsMutable() {
        Internal.ProtobufList<OtpParameters> list = this.otpParameters_;
        if (!list.isModifiable()) {
            this.otpParameters_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void setOtpParameters(int i, OtpParameters otpParameters) {
        otpParameters.getClass();
        ensureOtpParametersIsMutable();
        this.otpParameters_.set(i, otpParameters);
    }

    private void addOtpParameters(int i, OtpParameters otpParameters) {
        otpParameters.getClass();
        ensureOtpParametersIsMutable();
        this.otpParameters_.add(i, otpParameters);
    }

    private void addOtpParameters(OtpParameters otpParameters) {
        otpParameters.getClass();
        ensureOtpParametersIsMutable();
        this.otpParameters_.add(otpParameters);
    }

    private void addAllOtpParameters(Iterable<? extends OtpParameters> iterable) {
        ensureOtpParametersIsMutable();
        AbstractMessageLite.addAll(iterable, this.otpParameters_);
    }

    private void removeOtpParameters(int i) {
        ensureOtpParametersIsMutable();
        this.otpParameters_.remove(i);
    }

    public int getVersion() {
        return this.version_;
    }

    private void setVersion(int i) {
        this.version_ = i;
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    public int getBatchSize() {
        return this.batchSize_;
    }

    private void setBatchSize(int i) {
        this.batchSize_ = i;
    }

    private void clearBatchSize() {
        this.batchSize_ = 0;
    }

    public int getBatchIndex() {
        return this.batchIndex_;
    }

    private void setBatchIndex(int i) {
        this.batchIndex_ = i;
    }

    private void clearBatchIndex() {
        this.batchIndex_ = 0;
    }

    public int getBatchId() {
        return this.batchId_;
    }

    private void setBatchId(int i) {
        this.batchId_ = i;
    }

    private void clearBatchId() {
        this.batchId_ = 0;
    }

    public static GoogleAuth$MigrationPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GoogleAuth$MigrationPayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static GoogleAuth$MigrationPayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static GoogleAuth$MigrationPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GoogleAuth$MigrationPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GoogleAuth$MigrationPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GoogleAuth$MigrationPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GoogleAuth$MigrationPayload parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GoogleAuth$MigrationPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GoogleAuth$MigrationPayload parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GoogleAuth$MigrationPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GoogleAuth$MigrationPayload parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GoogleAuth$MigrationPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class MigrationPayloadBuilder extends GeneratedMessageLite.Builder<GoogleAuth$MigrationPayload, MigrationPayloadBuilder> implements MessageLiteOrBuilder {
        public MigrationPayloadBuilder() {
            super(GoogleAuth$MigrationPayload.defaultInstance());
        }
    }

    public static MigrationPayloadBuilder newBuilder() {
        return (MigrationPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MigrationPayloadBuilder newBuilder(GoogleAuth$MigrationPayload googleAuth$MigrationPayload) {
        return (MigrationPayloadBuilder) DEFAULT_INSTANCE.createBuilder(googleAuth$MigrationPayload);
    }
}
