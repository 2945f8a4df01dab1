/*
 * Holds one input field's key, label, placeholder and keyboard type in final fields. All four are
 * compared in equals, folded into hashCode and printed by toString.
 */
package app.listing;

import androidx.compose.ui.text.input.KeyboardType;

public final class CategoryField {
    public final String key;
    public final String label;
    public final String placeholder;
    public final KeyboardType keyboardType;

    /**
     * The parameter order is key, label, keyboardType, placeholder, which differs from the field
     * order. Nothing is null-checked, yet equals, hashCode and toString dereference all four
     * fields.
     */
    public CategoryField(String key, String label, KeyboardType keyboardType, String placeholder) {
        this.key = key;
        this.label = label;
        this.placeholder = placeholder;
        this.keyboardType = keyboardType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryField)) {
            return false;
        }
        CategoryField other = (CategoryField) obj;
        return this.key.equals(other.key) && this.label.equals(other.label) && this.placeholder.equals(other.placeholder) && this.keyboardType.equals(other.keyboardType);
    }

    @Override
    public final int hashCode() {
        // Folds the hashes as key*31^3 + label*31^2 + placeholder*31 + keyboardType. For example,
        // hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return this.keyboardType.hashCode() + (((this.key.hashCode() * 31 + this.label.hashCode()) * 31 + this.placeholder.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        String keyboardTypeName = this.keyboardType.toString();
        return "CategoryField(key=" + this.key + ", label=" + this.label + ", placeholder=" + this.placeholder + ", keyboardType=" + keyboardTypeName + ")";
    }
}
