/*
 * Defines fixed composable slots for the import accounts screen: the top bar title, the back icon,
 * the list section headings and the suggest-an-app icon. Each is a top-level value, so every use
 * shares one lambda instance.
 */
package app.importaccounts.ui

import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors

val titleContent: @Composable () -> Unit = {
    Text(stringResource(R.string.import_accounts_screen_title))
}

/**
 * The tint follows LocalContentColor, so the icon takes the content color of whatever container
 * draws it.
 */
val navigateUpIconContent: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.pin_delete), tint = LocalContentColor.current)
}

val emptyStateContent: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(text = stringResource(R.string.import_from_companion_header))
}

/**
 * The 16 dp top padding separates this heading from the rows above it. The companion heading has
 * no padding, and the suggest-app heading uses the same 16 dp.
 */
val optionsHeaderContent: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(
        text = stringResource(R.string.import_from_other_header),
        modifier = Modifier.padding(top = 16.dp)
    )
}

val suggestAppHintContent: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(
        text = stringResource(R.string.suggest_app_header),
        modifier = Modifier.padding(top = 16.dp)
    )
}

val suggestAppButtonContent: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_suggest_app),
        stringResource(R.string.pin_delete),
        tint = LocalAppColors.current.icon.primary
    )
}
