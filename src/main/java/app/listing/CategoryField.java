package app.listing;

/**
 * One extra input of a category: its key, label, placeholder and keyboard type.
 */
public final class CategoryField {
    public final String key;
    public final String label;
    public final String placeholder;
    public final int keyboardType;

    public CategoryField(String key, String label, int keyboardType, String placeholder) {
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
        // All four fields take part. The three strings must be non-null, because equals and
        // hashCode call methods on them.
        return this.key.equals(other.key) && this.label.equals(other.label) && this.placeholder.equals(other.placeholder) && Z0.n_2.a(this.keyboardType, other.keyboardType);
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals.
        return Integer.hashCode(this.keyboardType) + C0.a_2.c(C0.a_2.c(this.key.hashCode() * 31, 31, this.label), 31, this.placeholder);
    }

    @Override
    public final String toString() {
        // The keyboard type is printed by name rather than as its raw int.
        String keyboardTypeName = Z0.n_2.b(this.keyboardType);
        return "CategoryField(key=" + this.key + ", label=" + this.label + ", placeholder=" + this.placeholder + ", keyboardType=" + keyboardTypeName + ")";
    }
}
