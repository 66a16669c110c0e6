package app.coroutine;

import kotlin.coroutines.Continuation;

import app.jvm.HasArity;

/**
 * Suspend lambda that records its arity for reflection-style callers.
 */
public abstract class Lambda extends ScopedJob implements HasArity {
   public final int arity;

   public Lambda(int arity, Continuation completion) {
      super(completion);
      this.arity = arity;
   }

   @Override
   public final int getArity() {
      return this.arity;
   }

   @Override
   public final String toString() {
      String description;
      // Without a completion there is no frame to describe, so the function interface name is
      // shown instead.
      if (this.completion == null) {
         String name = this.getClass().getGenericInterfaces()[0].toString();
         if (name.startsWith("kotlin.jvm.functions.")) {
            // Drops the 21-character "kotlin.jvm.functions." prefix, so the string begins at the
            // interface name.
            name = name.substring(21);
         }

         description = name;
      } else {
         description = super.toString();
      }

      return description;
   }
}
