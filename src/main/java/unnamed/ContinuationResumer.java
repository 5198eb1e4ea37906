/*
 * Bridges a completion callback's (result, exception) pair into a Kotlin continuation. A null
 * exception resumes with the result, and any other exception resumes with a failure.
 */
package unnamed;

import java.util.concurrent.CompletionException;
import java.util.function.BiFunction;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class ContinuationResumer implements BiFunction {
   /**
    * Read once per call. While it is null the callback only returns Unit.
    */
   @JvmField
   @Nullable
   public volatile Continuation<Object> cont;

   public final Object apply(Object t, Object u) {
      Throwable ex = (Throwable)u;
      Continuation<Object> cont = this.cont;
      if(cont != null) {
         if(ex == null) {
            cont.resumeWith(Result.constructor_impl(t));
         } else {
            // Unwrap a CompletionException to resume with its cause
            Throwable completion = (Throwable)(ex instanceof CompletionException?ex:null);
            Throwable cause;
            if(completion != null) {
               cause = completion.getCause();
               if(cause != null) {
                  ex = cause;
               }
            }

            // A CompletionException with no cause is passed on as it is.
            cont.resumeWith(Result.constructor_impl(ResultKt.createFailure(ex)));
         }
      }

      return Unit.INSTANCE;
   }
}
