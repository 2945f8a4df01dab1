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
    public final MutableState pager;

    /**
     * For kind 0, pager must implement ParcelableSnapshotMutableIntState. For any other kind it must implement ParcelableSnapshotMutableFloatState, or the
     * cast throws ClassCastException.
     */
    public StepAction(int index, MutableState pager, int kind) {
        this.kind = kind;
        this.index = index;
        this.pager = pager;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState pageState = this.pager;
        int index = this.index;
        switch (this.kind) {
            case 0:
                ((ParcelableSnapshotMutableIntState) ((MutableIntState) pageState)).setIntValue(index);
                return unit;
            default:
                ((ParcelableSnapshotMutableFloatState) ((MutableFloatState) pageState)).setFloatValue(index + 1);
                return unit;
        }
    }
}
