/*
 * Coroutine continuation for AuthViewModel.handleSignInResult. The saved fields keep its locals
 * across a suspension. Resuming records the result and re-enters that function with a null first
 * argument and this continuation.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;

public final class LoadUserContinuation extends ContinuationImpl {
    public AuthViewModel savedViewModel;
    public AuthCredential savedState;
    public FirebaseUser savedUser;
    public Object result;
    /**
     * Marks the suspension point reached so far, which the resumed function reads to decide where
     * to continue.
     */
    public int label;
    public final AuthViewModel viewModel;

    public LoadUserContinuation(AuthViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.handleSignInResult(null, this);
    }
}
