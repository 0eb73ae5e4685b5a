/*
 * Carries a result code and a ResultType for the global action to the add-account result screen.
 * It writes them into a new Bundle under "resultCode" and "type" on each read of arguments, and
 * equals and hashCode compare both values.
 */
package app.di

import androidx.navigation.NavDirections
import android.os.Bundle
import com.dranenix.authenticator.R
import android.os.Parcelable
import com.dranenix.authenticator.ui.result.ResultType
import java.io.Serializable

class AddAccountResultAction(
    val resultCode: Int,
    val type: ResultType
) : NavDirections {

    override val actionId: Int
        get() = R.id.actionGlobalAddAccountResultFragment

    /** A new `Bundle` with the arguments for the action. */
    override val arguments: Bundle get() {
        val __result = Bundle()
        // There is no else branch here. If ResultType were neither Parcelable nor Serializable,
        // the "type" key would be left out without an error instead of throwing as the other
        // actions do.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            __result.putParcelable(
                "type",
                type as Parcelable
            )
        } else if (
            Serializable::class.java.isAssignableFrom(ResultType::class.java)
        ) {
            __result.putSerializable("type", type as Serializable)
        }
        __result.putInt("resultCode", this.resultCode)
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddAccountResultAction) return false
        if (resultCode != other.resultCode) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var __result = 0
        // resultCode is folded in first, then type. For resultCode 1 and a type hash of 5: 31*0 +
        // 1 = 1, then 31*1 + 5 = 36.
        __result = 31 * __result + resultCode
        __result = 31 * __result + type.hashCode()
        return __result
    }

    override fun toString(): String {
        return "ActionGlobalAddAccountResultFragment(resultCode=$resultCode, type=$type)"
    }
}
