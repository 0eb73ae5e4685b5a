/*
 * Two rotary callbacks, a pre-phase and a main phase, each returning Boolean.
 */
package app.input.rotary

import v1.j_2

interface RotaryScrollListener : j_2 {
    fun onPreRotaryEvent(rotaryScrollEvent: RotaryScrollEvent): Boolean
    fun onRotaryEvent(rotaryScrollEvent: RotaryScrollEvent): Boolean
}
