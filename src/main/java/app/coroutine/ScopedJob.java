/*
 * Continuation base that keeps a fixed coroutine context, taken from its completion unless given,
 * and can dispose a parent handle. disposeParent waits for that handle to stop being claimed,
 * releases any cancellable task it holds, then marks the handle completed.
 */
package app.coroutine;

import app.cancel.CancellableTask;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.dispatch.ReusableContinuation;
import app.dispatch.Symbols;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ScopedJob extends ContinuationImpl {
   public final CoroutineContext context;
   public transient Continuation parentHandle;

   public ScopedJob(Continuation completion, CoroutineContext context) {
      super(completion);
      this.context = context;
   }

   @Override
   public CoroutineContext getContext() {
      CoroutineContext result = this.context;
      // A job built with a null completion has a null context, and checkNotNull throws here.
      Intrinsics.checkNotNull(result);
      return result;
   }

   public void disposeParent() {
      Continuation handle = this.parentHandle;
      // Nothing is released when no handle is set or the handle is this job itself; the handle is
      // still marked completed below.
      if (handle != null && handle != this) {
         CoroutineContext.Element element = this.getContext().get(ContinuationInterceptor.Key);
         Intrinsics.checkNotNull(element);
         ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
         ReusableContinuation reusable = (ReusableContinuation) handle;
         // Spin until the continuation is no longer claimed, then release its cancellable task.
         AtomicReferenceFieldUpdater updater;
         do {
            updater = ReusableContinuation.STATE;
         } while (updater.get(reusable) == Symbols.CLAIMED);
         Object state = updater.get(reusable);
         CancellableTask task;
         // Only a CancellableTask state is released; any other state leaves nothing to release.
         if (state instanceof CancellableTask) {
            task = (CancellableTask) state;
         } else {
            task = null;
         }
         if (task != null) {
            task.release();
         }
      }

      this.parentHandle = CompletedContinuation.INSTANCE;
   }

   public ScopedJob(Continuation completion) {
      this(completion, completion != null ? completion.getContext() : null);
   }
}
