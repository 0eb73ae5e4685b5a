/*
 * Describes the navigation action to the result screen, carrying a ResultType; its arguments
 * bundle stores that value under "type" along with a "resultCode" that is always 0.
 */
package com.dranenix.authenticator.ui.activity.login.base

import com.dranenix.authenticator.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranenix.authenticator.ui.result.ResultType
import java.io.Serializable

class ActionClsChallengeFragmentToResultFragment(
    val type: ResultType,
) : NavDirections {
    private val resultCode: Int = 0

    override val actionId: Int
        get() = R.id.actionClsChallengeFragmentToResultFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() = Bundle().apply {
            // The check uses the declared class ResultType, not the runtime value, so the same
            // branch runs every time; if ResultType is neither Parcelable nor Serializable, "type"
            // is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                putParcelable("type", type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                putSerializable("type", type as Serializable)
            }
            putInt("resultCode", resultCode)}

    /**
     * Only type is compared; resultCode is the constant 0 in every instance, so equal objects
     * still get equal hash codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionClsChallengeFragmentToResultFragment) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = resultCode.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionClsChallengeFragmentToResultFragment(resultCode=$resultCode, type=$type)"
}
