package app.ui.profile

import android.net.Uri

/**
 * Routes one form callback to the ProfileViewModel field chosen by kind: 0 document URI, 1
 * country, 2 city, 3 ID number, 4 avatar URI, 5 first name, 6 email, 7 phone, 8 postal code, 9
 * last name. Any other kind sets the representative title. Every accepted update clears the error
 * message.
 */
internal class FieldUpdater(
    private val kind: Int,
    private val state: ProfileViewModel
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A null URI is ignored, leaving the stored URI and the error message as they
                // were.
                val uri = arg as Uri?
                if (uri != null) {
                    state.documentUri.value = uri
                    state.setErrorMessage(null)
                }
            }
            1 -> {
                // Text kinds need a non-null String; any other argument makes the cast throw.
                val value = arg as String
                state.countryName.value = value
                state.setErrorMessage(null)
            }
            2 -> {
                val value = arg as String
                state.cityName.value = value
                state.setErrorMessage(null)
            }
            3 -> {
                val value = arg as String
                state.idNumber.value = value
                state.setErrorMessage(null)
            }
            4 -> {
                val uri = arg as Uri?
                if (uri != null) {
                    state.avatarUri.value = uri
                    state.setErrorMessage(null)
                }
            }
            5 -> {
                val value = arg as String
                state.firstName.value = value
                state.setErrorMessage(null)
            }
            6 -> {
                val value = arg as String
                state.email.value = value
                state.setErrorMessage(null)
            }
            7 -> {
                val value = arg as String
                state.phone.value = value
                state.setErrorMessage(null)
            }
            8 -> {
                val value = arg as String
                state.postalCode.value = value
                state.setErrorMessage(null)
            }
            9 -> {
                val value = arg as String
                state.lastName.value = value
                state.setErrorMessage(null)
            }
            else -> {
                val value = arg as String
                state.representativeTitle.value = value
                state.setErrorMessage(null)
            }
        }
    }
}
