/*
 * Acts as a no-argument click action with two behaviours, chosen by the constructor used:
 * submitting a payment through the feed view model, or reacting to a like gesture with haptics, a
 * like and a heart animation. Both public constructors fill the same private fields, and invoke
 * casts each field back to the type its case needs, so a field's meaning depends on the case.
 * Index 0 is the payment path; every other index takes the like path.
 */
package app.auth

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import android.content.Context
import app.feed2.FeedViewModel
import android.view.HapticFeedbackConstants
import android.view.View
import com.talvatro.app.data.Listing
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LikeClickHandler private constructor(
    private val caseIndex: Int,
    private val primary: Any,
    private val secondary: Any,
    private val pendingState: MutableState<*>,
    private val planState: MutableState<*>,
    private val likedState: State<*>,
    private val actionState: State<*>,
    private val scaleValue: Any,
    private val alphaValue: Any
) : () -> Unit {

    /**
     * In the payment case, the view model and input go into primary and secondary, the four states
     * fill the state slots, and the context is kept in alphaValue for error toasts.
     */
    constructor(
        viewModel: FeedViewModel,
        input: PaymentInput,
        loadingState: MutableState<*>,
        planIdState: MutableState<*>,
        referenceState: MutableState<*>,
        resultState: MutableState<*>,
        receiptState: MutableState<*>,
        context: Context
    ) : this(0, viewModel, input, loadingState, planIdState, referenceState, resultState, receiptState, context)

    /**
     * In the like case, the job state goes into pendingState and the overlay into planState, and
     * invoke casts them back to those types.
     */
    constructor(
        view: View,
        scope: CoroutineScope,
        listingState: State<*>,
        onLikeState: State<*>,
        jobState: MutableState<*>,
        heartScale: Animatable<Float, AnimationVector1D>,
        heartAlpha: Animatable<Float, AnimationVector1D>,
        overlayState: MutableState<*>
    ) : this(1, view, scope, jobState, overlayState, listingState, onLikeState, heartScale, heartAlpha)

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val loading = pendingState as MutableState<Boolean>
                loading.value = true
                val planId = planState.value as String
                val input = secondary as PaymentInput
                val period = input.period
                // Empty or unparsable amount text becomes 0, so "250" sends 250 and "25a" sends 0.
                val amount = input.amountText.toIntOrNull() ?: 0
                val reference = likedState.value as String
                val onSuccess = PaymentCallbacks(
                    loading,
                    likedState,
                    actionState as MutableState<*>,
                    scaleValue as MutableState<*>,
                    1
                )
                // On error, this clears the loading flag and shows a toast with the message.
                val onError = ScreenCallbacks(0, alphaValue as Context, loading)
                val vm = primary as FeedViewModel
                // Loading is set before the launch, so the flag stays up while the request runs
                // off the main thread.
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.submitPayment(planId, period, amount, reference, onSuccess, onError)
                }
            }
            else -> {
                val view = primary as View
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                
                // It only likes when the listing is not yet liked, so repeated taps never turn a
                // like off.
                if (!(likedState.value as Listing).isLiked) {
                    val onLike = actionState.value as () -> Unit
                    onLike()
                }
                val jobState = pendingState as MutableState<Job?>
                // Cancelling the previous job lets a quick second tap restart the animation
                // instead of running two at once.
                jobState.value?.cancel()
                val scale = scaleValue as Animatable<Float, AnimationVector1D>
                val alpha = alphaValue as Animatable<Float, AnimationVector1D>
                val overlay = planState as MutableState<Boolean>
                val scope = secondary as CoroutineScope
                // Replace any running heart animation with a new one
                val job = scope.launch {
                    // The steps run in sequence: the heart grows from scale 0 to 1 at full
                    // opacity, then fades to 0, and only then is the overlay hidden. A cancelled
                    // job skips the hide, but the next job shows the overlay again at once.
                    overlay.value = true
                    scale.snapTo(0f)
                    alpha.snapTo(1f)
                    scale.animateTo(1f)
                    alpha.animateTo(0f)
                    overlay.value = false
                }
                jobState.value = job
            }
        }
    }
}
