package app.feed;

import androidx.compose.runtime.State;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

import app.playback.PlayerPool;

public final class LoadContinuation extends ContinuationImpl {
    public LoadContinuation(Function2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public PlayerPool item;
    public State state;
    public int index;
    public int total;
    public final Function2 owner;

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored before re-entry so owner can read it from this object.
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(0, this);
    }
}
