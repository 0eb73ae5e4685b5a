package app.importaccounts.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

// Builds the content of one row in the list of import options.
val ImportOptionsContent = { options: ArrayList<AuthenticatorImportOption>, onOptionClick: (AuthenticatorImportOption) -> Unit ->
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val option = options[index]
        ImportOptionItem(
            option = option,
            modifier = Modifier.animateItem().clickable(onClick = { onOptionClick(option) })
        )
    }
    content
}
