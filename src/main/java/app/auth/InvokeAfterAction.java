/*
 * Runs the stored onDismiss callback once per invoke and returns Unit.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAfterAction implements Function0 {
    public final int kind;
    public final Function0 onDismiss;

    /**
     * The argument order is (onDismiss, kind).
     */
    public InvokeAfterAction(Function0 onDismiss, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // onDismiss must be non-null, because every branch calls action.invoke().
        Function0 action = this.onDismiss;
        // Every branch, default included, makes the same single call. Any kind value, for example
        // 3 or -1, therefore gives identical behaviour.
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
        return Unit.INSTANCE;
    }
}
