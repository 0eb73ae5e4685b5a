package com.dranenix.authenticator.shared.data.totp.formatter

/** Setting "selectedCodeDigitGroup": how a code's digits are split into groups. */
enum class CodeGroupingStrategy {
    DEFAULT,
    NO_GROUPING,
    GROUPS_OF_2,
    GROUPS_OF_3,
    GROUPS_OF_4,
}
