/*
 * A fold step over coroutine context elements that keeps the first Job it finds. It returns the
 * accumulated Job if there is one, otherwise the element if it is a Job, otherwise null. Folding
 * from null over a dispatcher and then a Job yields that Job.
 */
package app.util.optional;

import context.CoroutineContext;

import functions.Function2;

import jobs.Job;

public final class OptionalReducer implements Function2 {
   @Override
   public final Object invoke(Object accumulated, Object next) {
      Job job = (Job)accumulated;
      CoroutineContext.Element element = (CoroutineContext.Element)next;
      next = job;
      if (job == null) {
         Job found = job;
         if (element instanceof Job) {
            found = (Job)element;
         }

         next = found;
      }

      return next;
   }
}
