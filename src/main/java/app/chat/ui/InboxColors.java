package app.chat.ui;

import app.JavaCompose;

/**
 * Holds eight packed color values. Equality and text output go through Color rather than plain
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
        return JavaCompose.colorEquals(this.gold, that.gold)
                && JavaCompose.colorEquals(this.emerald, that.emerald)
                && JavaCompose.colorEquals(this.surface, that.surface)
                && JavaCompose.colorEquals(this.surfaceCard, that.surfaceCard)
                && JavaCompose.colorEquals(this.border, that.border)
                && JavaCompose.colorEquals(this.textPrimary, that.textPrimary)
                && JavaCompose.colorEquals(this.textSecondary, that.textSecondary)
                && JavaCompose.colorEquals(this.textTertiary, that.textTertiary);
    }

    public int hashCode() {
        // Gold is multiplied by 31, each middle color is folded in by colorHashStep, and textTertiary
        // is added last without a multiply. Keep the field order the same as in equals, so equal
        // colors always hash equally.
        int hash = Long.hashCode(this.gold) * 31;
        hash = JavaCompose.colorHashStep(this.emerald, hash, 31);
        hash = JavaCompose.colorHashStep(this.surface, hash, 31);
        hash = JavaCompose.colorHashStep(this.surfaceCard, hash, 31);
        hash = JavaCompose.colorHashStep(this.border, hash, 31);
        hash = JavaCompose.colorHashStep(this.textPrimary, hash, 31);
        hash = JavaCompose.colorHashStep(this.textSecondary, hash, 31);
        return Long.hashCode(this.textTertiary) + hash;
    }

    /**
     * The output starts with "TalvatroInboxColors(gold=" and then lists each color formatted by
     * JavaCompose.colorToString, in field order.
     */
    public String toString() {
        String gold = JavaCompose.colorToString(this.gold);
        String emerald = JavaCompose.colorToString(this.emerald);
        String surface = JavaCompose.colorToString(this.surface);
        String surfaceCard = JavaCompose.colorToString(this.surfaceCard);
        String border = JavaCompose.colorToString(this.border);
        String textPrimary = JavaCompose.colorToString(this.textPrimary);
        String textSecondary = JavaCompose.colorToString(this.textSecondary);
        String textTertiary = JavaCompose.colorToString(this.textTertiary);
        StringBuilder sb = new StringBuilder("TalvatroInboxColors(gold=").append(gold).append(", emerald=").append(emerald).append(", surface=");
        sb.append(surface).append(", surfaceCard=").append(surfaceCard).append(", border=");
        sb.append(border).append(", textPrimary=").append(textPrimary).append(", textSecondary=");
        return sb.append(textSecondary).append(", textTertiary=").append(textTertiary).append(")").toString();
    }
}
