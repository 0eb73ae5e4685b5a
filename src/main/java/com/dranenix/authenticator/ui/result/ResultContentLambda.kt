/*
 * Draws the result content so it fills its parent, for the result type in the fragment's parsed
 * arguments.
 */
package com.dranenix.authenticator.ui.result

import L0.k_2
import androidx.compose.foundation.layout.FillElement

class ResultContentLambda(private val fragment: ResultFragment) : Function2<k_2, Int, Unit> {

    override fun invoke(composer: k_2, changed: Int) {
        // The content is drawn unless the low two bits of changed equal 2 and composer.A() returns
        // true; in that case only composer.e() is called.
        if ((changed and 3) != 2 || !composer.A()) {
            val modifier: FillElement = androidx.compose.foundation.layout.f_2.c
            val viewModel: ResultFragmentArgs = fragment.viewModel
            ResultContent(viewModel.type, modifier, composer, 48)
        } else {
            composer.e()
        }
    }
}
