/*
 * Wraps one of three listing-section composables behind a single lambda type. value carries the
 * lone argument, kind chooses the target, and changed carries the caller's flags. Those flags gain
 * bit 0 and pass through updateChangedFlags before each call.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.bookmark.CommentsKt;

import com.talvatro.app.data.Comment;

import java.util.List;

public final class ListingSectionContent implements Function2 {
    public final int changed;
    public final int kind;
    public final Object value;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // kind selects which composable this shared lambda renders
        switch (this.kind) {
            // Kinds 0 and 1 both take a List, going to QuickStatsGrid and AmenitiesCloud
            // respectively.
            case 0:
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                List list = (List) this.value;
                ListingDetailKt.QuickStatsGrid(list, composer, changedFlags);
                break;
            case 1:
                ((Integer) changedArg).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                List list2 = (List) this.value;
                ListingDetailKt.AmenitiesCloud(list2, composer, changedFlags2);
                break;
            // Every other kind, negative ones included, treats value as a Comment for
            // CommentsKt.CommentItem, so a List here fails the cast.
            default:
                ((Integer) changedArg).intValue();
                Comment comment = (Comment) this.value;
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CommentsKt.CommentItem(comment, composer, changedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Argument order is (value, changed, kind).
     */
    public ListingSectionContent(Object value, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.changed = changed;
    }
}
