/*
 * Holds six shared composable lambdas, each wrapping a stateless Function2 singleton under a fixed
 * key. They are built once in the static initializer, so every use reads the same ComposableLambda
 * instance instead of creating one per composition.
 */
package app.feed2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
   public static final ComposableLambda dragHandleLambda;
   public static final ComposableLambda commentHintLambda;
   public static final ComposableLambda emptyContentLambda;
   public static final ComposableLambda gotItButtonLambda;
   public static final ComposableLambda submitReviewButtonLambda;
   public static final ComposableLambda signInButtonLambda;

   static {
      // Each lambda is created untracked (false), since the wrapped objects capture nothing that
      // could change between compositions.
      EmptyContent emptyContent = EmptyContent.instance;
      emptyContentLambda = ComposableLambdaKt.composableLambdaInstance(1855997603, false, emptyContent);
      DragHandleContent dragHandleContent = DragHandleContent.instance;
      dragHandleLambda = ComposableLambdaKt.composableLambdaInstance(1772035336, false, dragHandleContent);
      GotItButton gotItButton = GotItButton.INSTANCE;
      gotItButtonLambda = ComposableLambdaKt.composableLambdaInstance(-928426322, false, gotItButton);
      CommentHintText commentHintText = CommentHintText.instance;
      commentHintLambda = ComposableLambdaKt.composableLambdaInstance(602340577, false, commentHintText);
      SubmitReviewButton submitReviewButton = SubmitReviewButton.INSTANCE;
      submitReviewButtonLambda = ComposableLambdaKt.composableLambdaInstance(112852043, false, submitReviewButton);
      SignInButton signInButton = SignInButton.INSTANCE;
      signInButtonLambda = ComposableLambdaKt.composableLambdaInstance(1142299119, false, signInButton);
   }
}
