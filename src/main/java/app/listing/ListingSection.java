/*
 * Captures every argument of one textFieldWithDefaults call and replays them when invoked as a
 * Compose body. The composer comes from the caller, but the change flags and the default mask are
 * the values stored at construction.
 */
package app.listing;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

public final class ListingSection implements Function2 {
    public final String $value;
    public final Function1 $onValueChange;
    public final String $label;
    public final String $placeholder;
    public final Modifier $modifier;
    public final Function2 $leadingIcon;
    public final KeyboardOptions $keyboardOptions;
    public final KeyboardActions $keyboardActions;
    public final boolean $singleLine;
    public final int $maxLines;
    public final boolean $isRequired;
    public final String $errorText;
    /**
     * Flags from the original call, forwarded in place of the changed argument that invoke
     * receives.
     */
    public final int $$changed;
    public final int $$changed1;
    /**
     * Mask of the arguments to replace with defaults, forwarded unchanged.
     */
    public final int $$default;

    public ListingSection(String value, Function1 onValueChange, String label, String placeholder, Modifier modifier, Function2 leadingIcon, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, boolean isRequired, String errorText, int changed, int changed1, int defaults) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$label = label;
        this.$placeholder = placeholder;
        this.$modifier = modifier;
        this.$leadingIcon = leadingIcon;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$singleLine = singleLine;
        this.$maxLines = maxLines;
        this.$isRequired = isRequired;
        this.$errorText = errorText;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument must be a non-null Integer or the next line throws, yet its value
        // is never used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Each call passes the same stored values, so invoking it again draws the same field with
        // the same text, label and error.
        UploadScreenKt.textFieldWithDefaults(this.$value, this.$onValueChange, this.$label, this.$placeholder, this.$modifier, this.$leadingIcon, this.$keyboardOptions, this.$keyboardActions, this.$singleLine, this.$maxLines, this.$isRequired, this.$errorText, composer, this.$$changed, this.$$changed1, this.$$default);
        return Unit.INSTANCE;
    }
}
