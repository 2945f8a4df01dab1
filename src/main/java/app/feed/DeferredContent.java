package app.feed;

import app.feed2.MainScreenKt;

/**
 * kind picks the call. 0 holds a modifier for the overlay skeleton, and 1 holds a callback for
 * renderItem.
 */
public final class DeferredContent implements O6.e_2 {
    public DeferredContent(int changedBits, int stateFlags, O6.c_2 content) {
        this.changedBits = changedBits;
        this.content=content;
        this.stateFlags=stateFlags;
        this.kind=1;
    }

    public DeferredContent(l0.r_2 content, int changedBits, int stateFlags) {
        this.content = content;
        this.changedBits = changedBits;
        this.stateFlags=stateFlags;
        this.kind=0;
    }

    public final int changedBits;
    public final int stateFlags;

    public final Object content;
    public final int kind;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind){
            case 0:{
                Z.o_2 composer=(Z.o_2)composerArg;
                ((Integer)changedArg).intValue();
                // Only kind 0 rewrites changedBits through Z.d_2.F. Kind 1 passes changedBits to
                // renderItem as stored.
                int updatedChanged = Z.d_2.F(changedBits| 1);
                FeedScreenKt.StationaryVideoOverlaySkeleton((l0.r_2) content, composer, updatedChanged, stateFlags);
                return B6.p_2.a;
            }
            // content must be an O6.c_2 here, or the cast throws ClassCastException.
            default:{
                Z.o_2 composer=(Z.o_2)composerArg;
                ((Integer)changedArg).intValue();
                MainScreenKt.renderItem(changedBits,(O6.c_2) content,composer,stateFlags);
                return B6.p_2.a;
            }
        }

    }
}
