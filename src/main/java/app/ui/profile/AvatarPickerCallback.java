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

/**
 * One callback class with two behaviours, chosen by kind. Kind 0 takes a picked Uri. Kind 1 takes
 * an Integer item index.
 */
public final class AvatarPickerCallback implements Function1 {
    // 0: picked avatar image, 1: selected item index
    public final int kind;
    public final boolean enabled;
    public final Object onFirst;
    public final Object onSecond;
    public final FeedViewModel viewModel;

    /**
     * Sets kind 1. onFirst and onSecond must be Function0 here, because invoke casts them.
     */
    public AvatarPickerCallback(boolean z, Function0 function0, FeedViewModel feedViewModel, Function0 function02) {
        this.kind = 1;
        this.enabled = z;
        this.onFirst = function0;
        this.viewModel = feedViewModel;
        this.onSecond = function02;
    }

    /**
     * Sets kind 0. onFirst must be a Context and onSecond a State holding a Boolean.
     */
    public AvatarPickerCallback(boolean z, FeedViewModel feedViewModel, Context context, State mutableState) {
        this.kind = 0;
        this.enabled = z;
        this.viewModel = feedViewModel;
        this.onFirst = context;
        this.onSecond = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object second = this.onSecond;
        FeedViewModel feedViewModel = this.viewModel;
        Object first = this.onFirst;
        boolean bZ = this.enabled;
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) obj;
                // Does nothing on a null Uri, when disabled, or when the state in onSecond reads
                // true. A second pick is dropped while that flag is set.
                if (uri != null && bZ && !((Boolean) ((State) second).getValue()).booleanValue()) {
                    CoroutineScope scope = ViewModelKt.getViewModelScope(feedViewModel);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // The upload runs on the view model's scope, so it stops when that view model
                    // is cleared.
                    BuildersKt.launch(scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadAvatarJob(feedViewModel, uri, null));
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText((Context) first, "Uploading avatar...", 0).show();
                }
                return unit;
            default:
                int i = ((Integer) obj).intValue();
                // While enabled, indices 2 to 4 only call onFirst and never select. Otherwise 0,
                // 1, 3 and 4 select that same index, 2 calls onSecond, and any other value is
                // ignored.
                if (bZ && (i == 2 || i == 3 || i == 4)) {
                    ((Function0) first).invoke();
                } else if (i != 0) {
                    if (i == 1) {
                        feedViewModel.selectTab(1);
                    } else if (i == 2) {
                        ((Function0) second).invoke();
                    } else if (i == 3) {
                        feedViewModel.selectTab(3);
                    } else if (i == 4) {
                        feedViewModel.selectTab(4);
                    }
                } else {
                    feedViewModel.selectTab(0);
                }
                return unit;
        }
    }
}
