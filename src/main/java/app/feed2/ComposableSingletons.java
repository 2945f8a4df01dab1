package app.feed2;

/**
 * Shared composable lambdas for stateless content, built once at class load so every caller reuses
 * the same instance.
 */
public abstract class ComposableSingletons {
   public static final h0.b_2 backdropLambda;
   public static final h0.b_2 commentHintLambda;
   public static final h0.b_2 emptyContentLambda;
   public static final h0.b_2 inboxPlaceholderLambda;
   public static final h0.b_2 previewLambdaE;
   public static final h0.b_2 previewLambdaF;

   static {
      // Each singleton is wrapped exactly once. Adding another needs its own field and its own
      // fixed key.
      EmptyContent emptyContent = EmptyContent.instance;
      emptyContentLambda = new h0.b_2(1855997603, emptyContent, false);
      BackdropContent backdropContent = BackdropContent.instance;
      backdropLambda = new h0.b_2(1772035336, backdropContent, false);
      GotItButton gotItButton = GotItButton.INSTANCE;
      inboxPlaceholderLambda = new h0.b_2(-928426322, gotItButton, false);
      CommentHintText commentHintText = CommentHintText.instance;
      commentHintLambda = new h0.b_2(602340577, commentHintText, false);
      SubmitReviewButton submitReviewButton = SubmitReviewButton.INSTANCE;
      previewLambdaE = new h0.b_2(112852043, submitReviewButton, false);
      SignInButton signInButton = SignInButton.INSTANCE;
      previewLambdaF = new h0.b_2(1142299119, signInButton, false);
   }
}
