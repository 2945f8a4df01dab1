package app.chat.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// kind 0 sets the state to the index, otherwise to the index after it.
public final class StepAction implements Function0 {
    public final int kind;
    public final int index;
    public final MutableState state;

    /**
     * For kind 0, state must implement ParcelableSnapshotMutableIntState. For any other kind it must implement ParcelableSnapshotMutableFloatState, or the
     * cast throws ClassCastException.
     */
    public StepAction(int index, MutableState state, int kind) {
        this.kind = kind;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ParcelableSnapshotMutableIntState) ((MutableIntState) this.state)).setIntValue(this.index);
                return Unit.INSTANCE;
            default:
                ((ParcelableSnapshotMutableFloatState) ((MutableFloatState) this.state)).setFloatValue(this.index + 1);
                return Unit.INSTANCE;
        }
    }
}
