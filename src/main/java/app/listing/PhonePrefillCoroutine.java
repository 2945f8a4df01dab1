/*
 * Copies the user profile's phone number into the phone input, but only if the profile has a
 * non-empty number and the input is still empty. create binds a fresh copy to a new continuation,
 * and invoke builds that copy and runs its body to the end without suspending.
 */
package app.listing;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.talvatro.app.data.UserProfile;

public final class PhonePrefillCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State profile;
    public final MutableState phoneInput;

    public PhonePrefillCoroutine(State profile, MutableState phoneInput, Continuation continuation) {
        super(2, continuation);
        this.profile = profile;
        this.phoneInput = phoneInput;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body on a new instance from create, then returns Unit whatever the body
        // returned.
        PhonePrefillCoroutine coroutine = (PhonePrefillCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PhonePrefillCoroutine(this.profile, this.phoneInput, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(result);
        UserProfile value = (UserProfile) this.profile.getValue();
        String phone = value != null ? value.getPhone() : null;
        // Text already typed is never overwritten. For example, profile phone "555" with an empty
        // input sets the input to "555", but an input of "12" stays "12". An empty or null profile
        // phone changes nothing.
        if (phone != null && phone.length() != 0 && ((String) this.phoneInput.getValue()).length() == 0) {
            UserProfile current = (UserProfile) this.profile.getValue();
            String currentPhone = current != null ? current.getPhone() : null;
            if (currentPhone == null) {
                currentPhone = "";
            }
            this.phoneInput.setValue(currentPhone);
        }
        return Unit.INSTANCE;
    }
}
