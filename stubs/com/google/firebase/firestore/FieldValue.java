// Stand-in for Firebase Firestore, an in-memory database: Firestore is not served by any registry here.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.firebase.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Values computed by the database when a write is applied, from the field's stored value. */
public abstract class FieldValue {

    FieldValue() {}

    /** The field's new value, from its stored value (Store.ABSENT when missing); Store.ABSENT removes it. */
    abstract Object apply(Object previous, Timestamp commitTime);

    @NonNull
    public static FieldValue delete() {
        return new Transform(Transform.DELETE, null);
    }

    @NonNull
    public static FieldValue serverTimestamp() {
        return new Transform(Transform.SERVER_TIMESTAMP, null);
    }

    @NonNull
    public static FieldValue arrayUnion(@NonNull Object... elements) {
        return new Transform(Transform.ARRAY_UNION, CustomClassMapper.serialize(Arrays.asList(elements)));
    }

    @NonNull
    public static FieldValue arrayRemove(@NonNull Object... elements) {
        return new Transform(Transform.ARRAY_REMOVE, CustomClassMapper.serialize(Arrays.asList(elements)));
    }

    @NonNull
    public static FieldValue increment(long l) {
        return new Transform(Transform.INCREMENT, l);
    }

    @NonNull
    public static FieldValue increment(double l) {
        return new Transform(Transform.INCREMENT, l);
    }

    private static final class Transform extends FieldValue {
        static final int DELETE = 0, SERVER_TIMESTAMP = 1, ARRAY_UNION = 2, ARRAY_REMOVE = 3, INCREMENT = 4;

        private final int kind;
        private final Object operand;

        Transform(int kind, Object operand) {
            this.kind = kind;
            this.operand = operand;
        }

        @Override
        Object apply(Object previous, Timestamp commitTime) {
            switch (kind) {
                case DELETE:
                    return Store.ABSENT;
                case SERVER_TIMESTAMP:
                    return commitTime;
                case INCREMENT:
                    // A missing or non-numeric field counts as 0; two whole numbers stay whole.
                    if (!(previous instanceof Number)) return operand;
                    if (previous instanceof Long && operand instanceof Long) {
                        // The long sum wraps around on overflow in this stub, unlike Firestore,
                        // which clamps an overflowing integer increment to the largest positive or
                        // negative integer.
                        return (Long) previous + (Long) operand;
                    }
                    return ((Number) previous).doubleValue() + ((Number) operand).doubleValue();
                default: {
                    List<Object> result = new ArrayList<>();
                    if (previous instanceof List) result.addAll(Store.copyList((List<?>) previous));
                    for (Object element : (List<?>) operand) {
                        if (kind == ARRAY_UNION) {
                            if (Store.indexOf(result, element) < 0) result.add(element);
                        } else {
                            for (int i; (i = Store.indexOf(result, element)) >= 0; ) result.remove(i);
                        }
                    }
                    return result;
                }
            }
        }
    }
}
