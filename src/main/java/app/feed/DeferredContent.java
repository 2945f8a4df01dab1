/*
 * Wraps one of two deferred composable calls as a Function2 that takes a Composer and a changed
 * int, with kind fixed by the constructor. The Function1 constructor sets kind 1, and invoke then
 * calls MainScreenKt.renderItem. The Modifier constructor sets kind 0, and invoke then calls
 * StationaryVideoOverlaySkeleton. The incoming changed argument is only unboxed, and the stored
 * changedBits and stateFlags are used in its place.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.feed2.MainScreenKt;

public final class DeferredContent implements Function2 {
    public DeferredContent(int changedBits, int stateFlags, Function1 content) {
        this.changedBits = changedBits;
        this.content=content;
        this.stateFlags=stateFlags;
        this.kind=1;
    }

    public DeferredContent(Modifier content, int changedBits, int stateFlags) {
        this.content = content;
        this.changedBits = changedBits;
        this.stateFlags=stateFlags;
        this.kind=0;
    }

    /**
     * Both values are captured at construction and replayed unchanged on every invoke. stateFlags
     * is the last argument in both branches.
     */
    public final int changedBits;
    public final int stateFlags;

    public final Object content;
    public final int kind;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0 takes the default branch, so both kind 1 and unexpected values
        // call renderItem.
        switch (kind){
            case 0:{
                Composer composer=(Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Only kind 0 rewrites changedBits through updateChangedFlags. Kind 1 passes changedBits to
                // renderItem as stored.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits| 1);
                FeedScreenKt.StationaryVideoOverlaySkeleton((Modifier) content, composer, updatedChanged, stateFlags);
                return Unit.INSTANCE;
            }
            // content must be an Function1 here, or the cast throws ClassCastException.
            default:{
                Composer composer=(Composer)composerArg;
                ((Integer)changedArg).intValue();
                MainScreenKt.renderItem(changedBits,(Function1) content,composer,stateFlags);
                return Unit.INSTANCE;
            }
        }

    }
}
