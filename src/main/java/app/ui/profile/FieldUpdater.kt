/*
 * Serves as a one-argument callback tied to a single ProfileViewModel field by its kind, so each
 * form input can be given its own instance. Each invoke casts the argument and writes it to that
 * field's value holder. It then clears the error message, so a message left by StepValidator
 * disappears as soon as the user edits a field.
 */
package app.ui.profile

import android.net.Uri

/**
 * Routes one form callback to the ProfileViewModel field chosen by kind: 0 front image URI, 1
 * country, 2 city, 3 ID number, 4 back image URI, 5 legal name, 6 email, 7 phone, 8 tax ID, 9
 * representative name. Any other kind sets the representative title. Every accepted update clears the error
 * message.
 */
internal class FieldUpdater(
    private val kind: Int,
    private val state: ProfileViewModel
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A null URI is ignored: the field keeps its previous image and the error message
                // is not cleared.
                val uri = arg as Uri?
                if (uri != null) {
                    state.frontImageUri.value = uri
                    state.setErrorMessage(null)
                }
            }
            1 -> {
                // Text kinds need a non-null String argument. For null or any other type the cast
                // throws before anything is written.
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
                // The same null rule as kind 0 applies here.
                val uri = arg as Uri?
                if (uri != null) {
                    state.backImageUri.value = uri
                    state.setErrorMessage(null)
                }
            }
            5 -> {
                val value = arg as String
                state.legalName.value = value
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
                state.taxId.value = value
                state.setErrorMessage(null)
            }
            9 -> {
                val value = arg as String
                state.representativeName.value = value
                state.setErrorMessage(null)
            }
            else -> {
                // Every kind outside 0 to 9, negative ones included, ends up in this branch.
                val value = arg as String
                state.representativeTitle.value = value
                state.setErrorMessage(null)
            }
        }
    }
}
