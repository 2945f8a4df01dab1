/*
 * Drives a multi-page verification wizard whose state lives in ProfileViewModel. When asked to
 * advance, it validates the current page's fields and writes the first failing rule's message
 * through setErrorMessage. Only after the page passes does it move wizardPage forward or finish.
 */
package app.ui.profile

/**
 * A step of 0 advances the wizard after validating the current page. Any other step clears
 * isVerificationSheetShown and finishes through onDone.
 */
internal class StepValidator(
    private val step: Int,
    private val state: ProfileViewModel,
    private val onDone: () -> Unit
) : Function0<Unit> {
    /**
     * Checks run in order and stop at the first failure, so only one message is shown. Pages other
     * than 1 to 3 have no rules and always pass.
     */
    private fun validateStep(step: Int): Boolean {
        when (step) {
            1 -> {
                // Any accountType other than "personal" gets the business wording here, but the
                // representative check below runs only when the type is exactly "business".
                if (state.legalName.value.isNullOrBlank()) {
                    state.setErrorMessage(
                        if (state.accountType.value == "personal") "Full legal name is required."
                        else "Registered business name is required."
                    )
                    return false
                }
                if (state.accountType.value == "business") {
                    if (state.representativeName.value.isNullOrBlank() || state.representativeTitle.value.isNullOrBlank()) {
                        state.setErrorMessage("Representative name and title are required for business accounts.")
                        return false
                    }
                }
                val emailValue = state.email.value
                // Only an "@" is required, so a value such as "a@" passes.
                if (emailValue.isNullOrBlank() || !emailValue.contains("@")) {
                    state.setErrorMessage("Please enter a valid email address.")
                    return false
                }
                if (state.phone.value.isNullOrBlank()) {
                    state.setErrorMessage("Phone number is required.")
                    return false
                }
                state.setErrorMessage(null)
            }
            2 -> {
                if (state.countryName.value.isNullOrBlank() || state.cityName.value.isNullOrBlank()) {
                    state.setErrorMessage("Country and city are required.")
                    return false
                }
                if (state.accountType.value == "business") {
                    if (state.taxId.value.isNullOrBlank()) {
                        state.setErrorMessage("Tax Identification Number (TIN) is mandatory for business accounts.")
                        return false
                    }
                }
                state.setErrorMessage(null)
            }
            3 -> {
                if (state.idNumber.value.isNullOrBlank()) {
                    state.setErrorMessage("Document ID or license number is required.")
                    return false
                }
                if (state.frontImageUri.value == null) {
                    state.setErrorMessage(
                        if (state.idType.value == "Passport") "Photo page image is required."
                        else "Front side image is required."
                    )
                    return false
                }
                // Every idType except exactly "Passport" also needs a back image, and the type's
                // name is inserted into the message.
                if (state.idType.value != "Passport") {
                    if (state.backImageUri.value == null) {
                        state.setErrorMessage("Back side image is required for ${state.idType.value}.")
                        return false
                    }
                }
                state.setErrorMessage(null)
            }
        }
        return true
    }

    override fun invoke() {
        if (step == 0) {
            // The page is validated before it changes. On page 3 with all fields valid, the page
            // becomes 4; a later call on page 4 runs onDone instead of advancing.
            val page = state.wizardPage
            val currentStepValue = page.intValue
            // A failed check returns without changing the page, so its message stays visible.
            if (!validateStep(currentStepValue)) return
            
            if (page.intValue < 4) {
                page.intValue += 1
                state.setErrorMessage(null)
            } else {
                onDone()
            }
        } else {
            // The sheet flag is cleared before onDone runs, so the callback sees the sheet as
            // closed.
            state.isVerificationSheetShown.value = false
            onDone()
        }
    }
}
