/*
 * Float animation helpers that pass the state, the spec and a step object to m0_2, then return the
 * target minus the s field of a v_2 holder the step object was given, paired with a state.
 */
package app.animation

import m0.e0_2
import m0.m0_2
import m0.o_2
import m0.z_2
import p0.P_2
import qc.v_2

const val defaultDuration = 400f

// Returns 0 when other is 0; otherwise bounds the value by other, on the side given by its sign.
fun Float.clampStep(other: Float): Float {
    return when {
        other == 0f -> 0f
        other > 0f -> wc.e_2.w(this, other)
        else -> wc.e_2.v(this, other)
    }
}

suspend fun animateFloat(
    scope: P_2.a,
    targetOffset: Float,
    animationState: o_2,
    animationSpec: z_2,
    onStep: StepCallback.OnStep
): AnimationResult<Float, o_2> {
    val consumed = v_2()
    val sequential = (animationState.d() as Number).toFloat() != 0f
    m0_2.d(
        animationState,
        animationSpec,
        sequential,
        FloatAnimationStep(targetOffset, consumed, scope, onStep)
    )
    // consumed.s is read only after m0_2.d returns, so with a target of 100 and an s of 60 the
    // result value is 40.
    return AnimationResult(targetOffset - consumed.s, animationState)
}

suspend fun animateFloatTo(
    scope: P_2.a,
    targetValue: Float,
    limit: Float,
    animationState: o_2,
    animationSpec: e0_2,
    onValueChanged: (Float) -> Unit
): AnimationResult<Float, o_2> {
    val consumed = v_2()
    val initialVelocity = (animationState.d() as Number).toFloat()
    val sequential = (animationState.d() as Number).toFloat() != 0f
    m0_2.e(
        animationState,
        targetValue,
        animationSpec,
        sequential,
        FloatTargetAnimationStep(limit, consumed, scope, onValueChanged)
    )
    // initialVelocity is read before m0_2.e runs; if it was 0, clampStep makes the final value 0
    // whatever d() now returns.
    val finalVelocity = (animationState.d() as Number).toFloat().clampStep(initialVelocity)
    return AnimationResult(
        targetValue - consumed.s,
        B9.a_2.g(animationState, 0f, finalVelocity, 29)
    )
}
