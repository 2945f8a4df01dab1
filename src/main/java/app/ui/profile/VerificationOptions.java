/*
 * Supplies fixed choice lists used by verification: eight countries, each with a name, a dial code
 * and flag text, and four ID document types.
 */
package app.ui.profile;

import java.util.List;

public abstract class VerificationOptions {
    /**
     * ProfileViewModel takes entry 0 of both lists as its default, so the first entries here
     * decide the initial country and ID type.
     */
    public static final List<CountryOption> countries = kotlin.collections.CollectionsKt.listOf(new CountryOption[]{new CountryOption("Ethiopia", "+251", "\ud83c\uddea\ud83c\uddf9"), new CountryOption("Kenya", "+254", "\ud83c\uddf0\ud83c\uddea"), new CountryOption("Uganda", "+256", "\ud83c\uddfa\ud83c\uddec"), new CountryOption("Tanzania", "+255", "\ud83c\uddf9\ud83c\uddff"), new CountryOption("Rwanda", "+250", "\ud83c\uddf7\ud83c\uddfc"), new CountryOption("United States", "+1", "\ud83c\uddfa\ud83c\uddf8"), new CountryOption("United Arab Emirates", "+971", "\ud83c\udde6\ud83c\uddea"), new CountryOption("United Kingdom", "+44", "\ud83c\uddec\ud83c\udde7")});
    public static final List<String> idTypes = kotlin.collections.CollectionsKt.listOf(new String[]{"National ID", "Passport", "Driver's License", "Trade License"});
}
