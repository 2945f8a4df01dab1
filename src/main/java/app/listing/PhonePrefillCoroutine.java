package app.listing;

import Z.g1_2;

import com.talvatro.app.data.UserProfile;

import java.util.List;

/**
 * Fills the phone field from the profile once, and only when the profile has a non-empty phone and
 * the field is still empty, so typed input is never overwritten.
 */
public final class PhonePrefillCoroutine extends H6.j_2 implements O6.e_2 {
    public final g1_2 profile;
    public final Z.f0_2 phoneInput;

    public PhonePrefillCoroutine(g1_2 profile, Z.f0_2 phoneInput, F6.d_2 continuation) {
        super(2, continuation);
        this.profile = profile;
        this.phoneInput = phoneInput;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PhonePrefillCoroutine coroutine = (PhonePrefillCoroutine) create(scope, (F6.d_2) continuation);
        B6.p_2 unit = B6.p_2.a;
        // invoke runs the body straight away on a fresh instance built by create, then returns the
        // unit value.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final F6.d_2 create(Object value, F6.d_2 continuation) {
        return new PhonePrefillCoroutine(this.profile, this.phoneInput, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G6.a_2 coroutineSingletons = G6.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.G(result);
        List list = UploadScreenKt.categories;
        UserProfile value = (UserProfile) this.profile.getValue();
        String phone = value != null ? value.getPhone() : null;
        if (phone != null && phone.length() != 0 && ((String) this.phoneInput.getValue()).length() == 0) {
            Z.f0_2 mutableState = this.phoneInput;
            UserProfile current = (UserProfile) this.profile.getValue();
            String phone2 = current != null ? current.getPhone() : null;
            // The profile is read a second time here; if that read yields no phone, the field gets
            // an empty string instead of null.
            if (phone2 == null) {
                phone2 = "";
            }
            mutableState.setValue(phone2);
        }
        return B6.p_2.a;
    }
}
