/*
 * Lays out a page's description entries as a vertical column spaced 12dp apart, one row per entry
 * in info.descriptionList. Each entry's string resource is parsed as HTML and converted to an
 * AnnotatedString, so inline markup in the resource is kept in Compose Text. Entries flagged
 * isListItem get a leading bullet. Test resource names combine info.testTag with the entry's
 * index.
 */
package com.dranenix.authenticator.ui.tutorial

import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.extensions.toAnnotatedString
import app.util.withResourceName

@Composable
internal fun TutorialDescriptionList(info: TutorialContentItem) {
    Column(
            modifier = Modifier
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        info.descriptionList.forEachIndexed { index, description ->
            key(description) {
                Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                ) {
                    if (description.isListItem) {
                        Text(
                                text = "\u2022",
                                modifier = Modifier
                                        .padding(horizontal = 12.dp)
                                        .withResourceName(info.testTag,
                                                          "description_list_bullet_${index}_text")
                        )
                    }
                    Text(
                            text = Html
                                    .fromHtml(stringResource(description.text),
                                              FROM_HTML_MODE_COMPACT)
                                    .toAnnotatedString(),
                            modifier = Modifier.withResourceName(info.testTag,
                                                                 "description_list_${index}_text"))
                }
            }
        }
    }
}
