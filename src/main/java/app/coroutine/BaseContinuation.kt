/*
 * Adapts a step function to Continuation: resumeWith feeds each result to invokeSuspend and passes
 * a finished result on to the completion.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of a hand-written coroutine: each resume runs invokeSuspend with the resumed value (a failed
 * resume as a Failure), and once it returns anything but COROUTINE_SUSPENDED the completion is
 * resumed with that value, or with the exception it threw.
 */
abstract class BaseContinuation(val completion: Continuation<Any?>) : Continuation<Any?> {
    /** A failed resume, as invokeSuspend receives it. */
    class Failure(val exception: Throwable)

    abstract fun invokeSuspend(result: Any?): Any?

    /** Throws the exception of a failed resume; a value passes. */
    fun throwOnFailure(result: Any?) {
        if (result is Failure) throw result.exception
    }

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A failure reaches invokeSuspend as a Failure object, not a thrown exception, so the
            // step decides where to rethrow, for example through throwOnFailure.
            val value = invokeSuspend(result.exceptionOrNull()?.let { Failure(it) } ?: result.getOrNull())
            // Still suspended: the completion is left alone until a later resume finishes the
            // work.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion.resumeWith(outcome)
    }
}
