package app.input.rotary

import X0.h_2
import w1.m_2

class RotaryScrollNode : h_2.c_2, RotaryScrollListener {

    var delegate: m_2.t? = null

    // this constructor always fails; usable instances come from the one below
    constructor() : super() {
        throw NullPointerException()
    }

    /**
     * marker is never read; this is the constructor that yields an instance.
     */
    constructor(marker: Int) : super()

    /**
     * Answers false for every event, whatever delegate holds.
     */
    override fun onPreRotaryEvent(rotaryScrollEvent: RotaryScrollEvent): Boolean {
        return false
    }

    override fun onRotaryEvent(rotaryScrollEvent: RotaryScrollEvent): Boolean {
        // both branches answer false
        return if (delegate != null) false else false
    }
}
