package app.feed2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation of the suspending FeedViewModel.toggleFollow call.
public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   /**
    * label holds the resume point of toggleFollow; invokeSuspend sets its sign bit before calling
    * back in.
    */
   public int label;
   public FeedViewModel profileViewModel;
   /**
    * targetUserId and profileViewModel keep values that toggleFollow needs after it resumes.
    */
   public String targetUserId;
   public final FeedViewModel this$0;

   public SuspendContinuation(FeedViewModel owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Marks the continuation as resumed before re-entering the call.
      this.label |= Integer.MIN_VALUE;
      // The null id is passed on purpose: the saved state in this object is meant to drive the
      // resumed call.
      return this.this$0.toggleFollow((String)null, this);
   }
}
