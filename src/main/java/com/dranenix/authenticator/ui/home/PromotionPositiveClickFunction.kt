package com.dranenix.authenticator.ui.home

import kotlin.jvm.internal.AdaptedFunctionReference

// Adapts the Boolean result of the referenced function to a Unit-returning callback.
class PromotionPositiveClickFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any> {

    override fun invoke(): Any {
        (receiver as HomeViewModel).onPromotionPositiveButtonClick()
        return Unit
    }
}
