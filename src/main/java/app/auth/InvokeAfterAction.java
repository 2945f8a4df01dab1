package app.auth;

/**
 * Every kind, including unknown ones, runs onDismiss exactly once. kind never changes behaviour,
 * so any int is accepted.
 */
public final class InvokeAfterAction implements O6.a_2 {
    public final int kind;
    public final O6.a_2 onDismiss;

    /**
     * The argument order is (action, kind).
     */
    public InvokeAfterAction(O6.a_2 function0, int i) {
        this.kind = i;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke() {
        O6.a_2 action = this.onDismiss;
        switch (this.kind) {
            case 0:
                action.invoke();
                break;
            case 1:
                action.invoke();
                break;
            case 2:
                action.invoke();
                break;
            case 3:
                action.invoke();
                break;
            case 4:
                action.invoke();
                break;
            case 5:
                action.invoke();
                break;
            case 6:
                action.invoke();
                break;
            case 7:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
        return B6.p_2.a;
    }
}
