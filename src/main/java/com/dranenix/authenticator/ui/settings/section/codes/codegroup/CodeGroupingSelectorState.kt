/*
 * Holds what the selector shows: every grouping strategy, in declaration order, as an immutable
 * list, plus the current choice, which defaults to DEFAULT.
 */
package com.dranenix.authenticator.ui.settings.section.codes.codegroup

import com.dranenix.authenticator.shared.data.totp.formatter.CodeGroupingStrategy
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

data class CodeGroupingSelectorState(
    val options: ImmutableList<CodeGroupingStrategy> = CodeGroupingStrategy.entries.toPersistentList(),
    val selectedOption: CodeGroupingStrategy = CodeGroupingStrategy.DEFAULT
)
