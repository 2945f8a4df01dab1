/*
 * Serves as one Function1 for two different callbacks, chosen by which constructor ran and
 * recorded in kind. Kind 0 takes a picked image Uri and, if allowed, launches an UploadAvatarJob
 * on the FeedViewModel's viewModelScope using the IO dispatcher, then shows a short toast. Kind 1
 * takes an item index and either runs a caller action or switches the FeedViewModel tab. onFirst
 * and onSecond are typed Object because their meaning depends on kind.
 */
package app.ui.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.feed2.FeedViewModel;
import app.feed2.UploadAvatarJob;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

public final class AvatarPickerCallback implements Function1 {
    // 0: picked avatar image, 1: selected item index
    public final int kind;
    public final boolean enabled;
    public final Object onFirst;
    public final Object onSecond;
    public final FeedViewModel viewModel;

    public AvatarPickerCallback(boolean enabled, Function0 onFirst, FeedViewModel feedViewModel, Function0 onSecond) {
        this.kind = 1;
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.viewModel = feedViewModel;
        this.onSecond = onSecond;
    }

    /**
     * Sets kind 0. onFirst must be a Context and onSecond a State holding a Boolean.
     */
    public AvatarPickerCallback(boolean enabled, FeedViewModel feedViewModel, Context context, State isUploading) {
        this.kind = 0;
        this.enabled = enabled;
        this.viewModel = feedViewModel;
        this.onFirst = context;
        this.onSecond = isUploading;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object second = this.onSecond;
        FeedViewModel feedViewModel = this.viewModel;
        Object first = this.onFirst;
        boolean enabled = this.enabled;
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) arg;
                // Any one of three conditions skips both the launch and the toast: a null Uri, a
                // disabled callback, or an upload State that is already true. So a second pick
                // during an upload starts no second job.
                if (uri != null && enabled && !((Boolean) ((State) second).getValue()).booleanValue()) {
                    CoroutineScope scope = ViewModelKt.getViewModelScope(feedViewModel);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    BuildersKt.launch(scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadAvatarJob(feedViewModel, uri, null));
                    // launch returns without waiting for the job, so the toast appears while the
                    // upload is still running.
                    Toast.makeText((Context) first, "Uploading avatar...", Toast.LENGTH_SHORT).show();
                }
                return unit;
            default:
                int index = ((Integer) arg).intValue();
                // When enabled, indices 2, 3 and 4 run onFirst and change no tab; for example,
                // enabled with index 3 calls onFirst only. Index 1 selects tab 1 whether or not
                // enabled, and indices outside 0 to 4 do nothing.
                if (enabled && (index == 2 || index == 3 || index == 4)) {
                    ((Function0) first).invoke();
                } else if (index != 0) {
                    if (index == 1) {
                        feedViewModel.selectTab(1);
                    } else if (index == 2) {
                        ((Function0) second).invoke();
                    } else if (index == 3) {
                        feedViewModel.selectTab(3);
                    } else if (index == 4) {
                        feedViewModel.selectTab(4);
                    }
                } else {
                    feedViewModel.selectTab(0);
                }
                return unit;
        }
    }
}
