package app.state.flow;

import B6.p_2;

import Z.r0_2;

// Collector that writes every emitted value into the state.
public final class StateSetter implements Z6.g_2 {
    public final int kind;
    public final r0_2 state;

    /**
     * Every kind behaves the same way, so kind only tells instances apart.
     */
    public StateSetter(r0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * The value is stored before this returns, and the continuation is never used.
     */
    @Override public Object emit(Object value, F6.d_2 continuation) {
        switch (this.kind) {
            case 0: this.state.setValue(value); return p_2.a;
            case 1: this.state.setValue(value); return p_2.a;
            case 2: this.state.setValue(value); return p_2.a;
            default: this.state.setValue(value); return p_2.a;
        }
    }
}
