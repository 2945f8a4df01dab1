/*
 * FlowCollector used inside produceState. Each emitted value is assigned to the scope's value,
 * which updates the produced State. kind only chooses a branch, and all four branches do the same
 * assignment.
 */
package app.state.flow;

import androidx.compose.runtime.ProduceStateScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Collector that writes every emitted value into the state.
public final class StateSetter implements FlowCollector {
    public final int kind;
    public final ProduceStateScope state;

    public StateSetter(ProduceStateScope state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override public Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            // Returns Unit without suspending, so collection goes straight on to the next value.
            case 0: this.state.setValue(value); return Unit.INSTANCE;
            case 1: this.state.setValue(value); return Unit.INSTANCE;
            case 2: this.state.setValue(value); return Unit.INSTANCE;
            default: this.state.setValue(value); return Unit.INSTANCE;
        }
    }
}
