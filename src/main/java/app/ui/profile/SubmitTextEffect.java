package app.ui.profile;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.feed2.FeedViewModel;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that passes the captured text to FeedViewModel.selectSeller. It has no suspension
 * point, so each run completes at once.
 */
public final class SubmitTextEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final FeedViewModel viewModel;

    public SubmitTextEffect(Continuation continuation, FeedViewModel feedViewModel, String str) {
        super(2, continuation);
        this.text = str;
        this.viewModel = feedViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitTextEffect(continuation, viewModel, text);
    }

    @Override
    public final Object invoke(Object scopeObj, Object continuationObj) {
        // Each call runs a fresh copy's body directly and always returns Unit, never a suspension
        // marker.
        SubmitTextEffect effect = (SubmitTextEffect) create((CoroutineScope) scopeObj, (Continuation) continuationObj);
        effect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        String str = this.text;
        // Null text does nothing, so selectSeller is never called with null.
        if (str != null) {
            this.viewModel.selectSeller(str);
        }
        return Unit.INSTANCE;
    }
}
