package app.chat.ui;

import app.feed2.MainScreenKt;

import Z.c0_2;
import Z.d0_2;
import Z.f0_2;
import Z.h1;
import Z.i0_2;
import Z.j0_2;

// kind 0 sets the state to the index, otherwise to the index after it.
public final class StepAction implements O6.a_2 {
    public final int kind;
    public final int index;
    public final f0_2 pager;

    /**
     * For kind 0, pager must implement j0_2. For any other kind it must implement i0_2, or the
     * cast throws ClassCastException.
     */
    public StepAction(int index, f0_2 pager, int kind) {
        this.kind = kind;
        this.index = index;
        this.pager = pager;
    }

    @Override
    public final Object invoke() {
        B6.p_2 unit = B6.p_2.a;
        f0_2 pageState = this.pager;
        int index = this.index;
        switch (this.kind) {
            case 0:
                ((j0_2) ((d0_2) pageState)).h(index);
                return unit;
            default:
                h1 sharedState = MainScreenKt.sharedState;
                ((i0_2) ((c0_2) pageState)).h(index + 1);
                return unit;
        }
    }
}
