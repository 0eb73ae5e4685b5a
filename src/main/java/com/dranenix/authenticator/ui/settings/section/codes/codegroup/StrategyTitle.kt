package com.dranenix.authenticator.ui.settings.section.codes.codegroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R
import com.dranenix.authenticator.shared.data.totp.formatter.CodeGroupingStrategy

/** The name of a grouping, as its row in the selector and the codes section show it. */
@Composable
fun strategyTitle(strategy: CodeGroupingStrategy): String = stringResource(
    when (strategy) {
        CodeGroupingStrategy.DEFAULT -> R.string.code_grouping_default
        CodeGroupingStrategy.NO_GROUPING -> R.string.code_grouping_none
        CodeGroupingStrategy.GROUPS_OF_2 -> R.string.code_grouping_groups_of_2
        CodeGroupingStrategy.GROUPS_OF_3 -> R.string.code_grouping_groups_of_3
        CodeGroupingStrategy.GROUPS_OF_4 -> R.string.code_grouping_groups_of_4
    }
)
