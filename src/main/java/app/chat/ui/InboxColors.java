package app.chat.ui;

/**
 * Holds eight packed color values. Equality and text output go through s0.t_2 rather than plain
 * long comparison.
 */
public final class InboxColors {
    public final long gold;
    public final long emerald;
    public final long surface;
    public final long surfaceCard;
    public final long border;
    public final long textPrimary;
    public final long textSecondary;
    public final long textTertiary;

    public InboxColors(long gold, long emerald, long surface, long surfaceCard, long border, long textPrimary, long textSecondary, long textTertiary) {
        this.gold = gold;
        this.emerald = emerald;
        this.surface = surface;
        this.surfaceCard = surfaceCard;
        this.border = border;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InboxColors)) return false;
        InboxColors that = (InboxColors) obj;
        return s0.t_2.c(this.gold, that.gold)
                && s0.t_2.c(this.emerald, that.emerald)
                && s0.t_2.c(this.surface, that.surface)
                && s0.t_2.c(this.surfaceCard, that.surfaceCard)
                && s0.t_2.c(this.border, that.border)
                && s0.t_2.c(this.textPrimary, that.textPrimary)
                && s0.t_2.c(this.textSecondary, that.textSecondary)
                && s0.t_2.c(this.textTertiary, that.textTertiary);
    }

    public int hashCode() {
        int colorSeed = s0.t_2.i;
        // Gold is multiplied by 31, each middle color is folded in by m5.s_2.e, and textTertiary
        // is added last without a multiply. Keep the field order the same as in equals, so equal
        // colors always hash equally.
        int hash = Long.hashCode(this.gold) * 31;
        hash = m5.s_2.e(this.emerald, hash, 31);
        hash = m5.s_2.e(this.surface, hash, 31);
        hash = m5.s_2.e(this.surfaceCard, hash, 31);
        hash = m5.s_2.e(this.border, hash, 31);
        hash = m5.s_2.e(this.textPrimary, hash, 31);
        hash = m5.s_2.e(this.textSecondary, hash, 31);
        return Long.hashCode(this.textTertiary) + hash;
    }

    /**
     * The output starts with "TalvatroInboxColors(gold=" and then lists each color formatted by
     * s0.t_2.i, in field order.
     */
    public String toString() {
        String gold = s0.t_2.i(this.gold);
        String emerald = s0.t_2.i(this.emerald);
        String surface = s0.t_2.i(this.surface);
        String surfaceCard = s0.t_2.i(this.surfaceCard);
        String border = s0.t_2.i(this.border);
        String textPrimary = s0.t_2.i(this.textPrimary);
        String textSecondary = s0.t_2.i(this.textSecondary);
        String textTertiary = s0.t_2.i(this.textTertiary);
        StringBuilder sb = Z.p_2.r("TalvatroInboxColors(gold=", gold, ", emerald=", emerald, ", surface=");
        C0.a_2.r(sb, surface, ", surfaceCard=", surfaceCard, ", border=");
        C0.a_2.r(sb, border, ", textPrimary=", textPrimary, ", textSecondary=");
        return sb.append(textSecondary).append(", textTertiary=").append(textTertiary).append(")").toString();
    }
}
