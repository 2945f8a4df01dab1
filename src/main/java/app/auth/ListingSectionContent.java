package app.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.bookmark.CommentsKt;

import com.talvatro.app.data.Comment;

import java.util.List;

/**
 * Restart lambda shared by three composables. kind picks the target and value is its only
 * argument, so value must have the type that kind expects or the cast throws ClassCastException.
 */
public final class ListingSectionContent implements Function2 {
    public final int changed;
    public final int kind;
    public final Object value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // kind selects which composable this shared lambda renders
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // Bit 0 is set before the mask is passed on; for example, changed 4 becomes 5.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                List list = (List) this.value;
                ListingDetailKt.QuickStatsGrid(list, composer, iUpdateChangedFlags);
                break;
            case 1:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                List list2 = (List) this.value;
                ListingDetailKt.AmenitiesCloud(list2, composer, iUpdateChangedFlags2);
                break;
            default:
                ((Integer) obj2).intValue();
                Comment comment = (Comment) this.value;
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CommentsKt.CommentItem(comment, composer, i);
                break;
        }
        return Unit.INSTANCE;
    }

    public ListingSectionContent(Object obj, int i, int i2) {
        this.kind = i2;
        this.value = obj;
        this.changed = i;
    }
}
