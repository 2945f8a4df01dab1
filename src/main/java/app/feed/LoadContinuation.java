package app.feed;

import app.playback.PlayerPool;

public final class LoadContinuation extends H6.c_2 {
    public LoadContinuation(L.Y_2 owner, F6.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    public PlayerPool item;
    public Z.g1_2 state;
    public int index;
    public int total;
    public final L.Y_2 owner;

    public Object result;
    public int flags;

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored before re-entry so owner.a can read it from this object.
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function
        this.flags |= Integer.MIN_VALUE;
        return owner.a(0, this);
    }
}
