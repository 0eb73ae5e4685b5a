package info

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import callout.InfoCallout

/** The select-accounts screen's info text: the first commit's InfoCallout with a plain string. */
@Composable
fun SelectAccountsCallout(text: String, modifier: Modifier, testTag: String?) = InfoCallout(AnnotatedString(text), modifier, testTag)
