/*
 * Base for suspend lambdas that also run as continuations. It records the lambda's arity for
 * getArity and reorders create's arguments into the app's (completion, receiver) form.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;

public abstract class Lambda extends ScopedJob implements FunctionBase, SuspendFunction {
   public final int arity;

   public Lambda(int arity, Continuation completion) {
      super(completion);
      this.arity = arity;
   }

   /**
    * The app's lambdas take (completion, receiver); kotlinx.coroutines starts a suspend lambda
    * through create(receiver, completion), which hands over to them.
    */
   @Override
   public Continuation create(Object value, Continuation completion) {
      return create(completion, value);
   }

   public abstract Continuation create(Continuation completion, Object value);

   @Override
   public final int getArity() {
      return this.arity;
   }

   @Override
   public final String toString() {
      String description;
      if (this.getCompletion() == null) {
         // Without a completion, the name comes from the first generic interface minus the
         // 21-character kotlin.jvm.functions. prefix, so kotlin.jvm.functions.Function2<...>
         // prints as Function2<...>.
         String name = this.getClass().getGenericInterfaces()[0].toString();
         if (name.startsWith("kotlin.jvm.functions.")) {
            name = name.substring(21);
         }

         description = name;
      } else {
         description = super.toString();
      }

      return description;
   }
}
