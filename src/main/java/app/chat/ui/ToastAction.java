/*
 * Click action that shows one of two fixed toast messages through the stored context. Kind 0 shows
 * a short call-feature notice, and any other kind shows a long verification confirmation.
 */
package app.chat.ui;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToastAction implements Function0 {
    /**
     * Any value other than 0 selects the verification message.
     */
    public final int kind;
    public final Context context;

    public ToastAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Toast.makeText(this.context, "Call feature coming soon", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            default:
                Toast.makeText(this.context, "Verification Submitted Successfully!", Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
        }
    }
}
