package com.dranenix.authenticator.shared.wear.data.challenge.proto;

import com.google.protobuf.Internal;

/**
 * Protobuf enum of the challenge kinds the phone and the watch exchange.
 */
public enum ChallengeType implements Internal.EnumLite {
    CLS(0),
    TOTP_TO_PUSH(1),
    UNRECOGNIZED(-1);

    private final int value;

    ChallengeType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
