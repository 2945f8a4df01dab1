/*
 * Click handler that opens a content picker through the launcher, with the MIME filter chosen by
 * kind.
 */
package app.listing;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaPickerAction implements Function0 {
    public final int kind;
    public final ActivityResultLauncher<String> launcher;

    public MediaPickerAction(ActivityResultLauncher<String> launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The MIME pattern is the launcher's String input. The picked content is delivered
                // to the callback the launcher was registered with.
                this.launcher.launch("video/*");
                return Unit.INSTANCE;
            case 1:
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            case 2:
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            case 3:
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            default:
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
        }
    }
}
