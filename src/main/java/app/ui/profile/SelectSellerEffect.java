package app.ui.profile;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.feed2.FeedViewModel;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that passes the captured seller id to FeedViewModel.selectSeller. It has no
 * suspension point, so each run completes at once.
 */
public final class SelectSellerEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String sellerId;
    public final FeedViewModel viewModel;

    public SelectSellerEffect(Continuation continuation, FeedViewModel feedViewModel, String sellerId) {
        super(2, continuation);
        this.sellerId = sellerId;
        this.viewModel = feedViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectSellerEffect(continuation, viewModel, sellerId);
    }

    @Override
    public final Object invoke(Object scopeObj, Object continuationObj) {
        // Each call runs a fresh copy's body directly and always returns Unit, never a suspension
        // marker.
        SelectSellerEffect effect = (SelectSellerEffect) create((CoroutineScope) scopeObj, (Continuation) continuationObj);
        effect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        String sellerId = this.sellerId;
        // A null id does nothing, so selectSeller is never called with null.
        if (sellerId != null) {
            this.viewModel.selectSeller(sellerId);
        }
        return Unit.INSTANCE;
    }
}
