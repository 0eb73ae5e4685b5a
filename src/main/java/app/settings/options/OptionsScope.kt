/*
 * Defines the builder interface that options screens fill in, plus the row models it takes. It
 * also defines UiText, which holds either literal text or a string resource with format arguments
 * and becomes a string only during composition.
 */
package app.settings.options

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

interface OptionsScope {
    fun addTitleOption(option: TitleOption)
    fun addSwitchOption(option: SwitchOption)
    fun addDescription(description: Description)

    data class Description(
        val text: UiText.ResourceText,
        val testTag: String,
    )

    data class SwitchOption(
        val title: UiText.ResourceText,
        val description: UiText?,
        val enabled: Boolean,
        val checked: Boolean,
        val testTag: String,
        val onCheckedChange: ((Boolean) -> Unit)?,
    )

    /**
     * Sealed, so the resolver's when covers both kinds without an else branch.
     */
    sealed interface UiText {
        @Composable
        fun resolve(): String
        data class PlainText(val text: String) : UiText {
            @Composable
            override fun resolve(): String = UiTextResolver.resolve(this)

            override fun toString(): String = "Plain(text=$text)"
        }

        class ResourceText(
            @param:StringRes val resId: Int,
            val formatArgs: Array<Any>,
        ) : UiText {
            @Composable
            override fun resolve(): String = UiTextResolver.resolve(this)

            /**
             * Compares formatArgs by content, because arrays otherwise compare by identity; two
             * instances with the same resId and arrayOf(1) are equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ResourceText) return false
                if (resId != other.resId) return false
                if (!formatArgs.contentEquals(other.formatArgs)) return false
                return true
            }

            /**
             * Hashes array contents to match equals; an empty args array gives resId * 31 + 1.
             */
            override fun hashCode(): Int = resId * 31 + formatArgs.contentHashCode()

            override fun toString(): String = "ResId(resId=$resId, formatArgs=${formatArgs.contentToString()})"
        }
        object UiTextResolver {
            @Composable
            internal fun resolve(uiText: UiText): String {
                // Plain text is returned as is. Resource text is looked up and formatted with its
                // arguments spread into stringResource, so this must run during composition.
                return when (uiText) {
                    is PlainText -> uiText.text
                    is ResourceText -> stringResource(uiText.resId, *uiText.formatArgs)
                }
            }
        }
    }

    data class TitleOption(
        val title: UiText?,
        val description: UiText?,
        val enabled: Boolean,
        val testTag: String,
        val onClick: (() -> Unit)?,
    )
}
