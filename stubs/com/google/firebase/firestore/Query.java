// Stand-in for Firebase Firestore, an in-memory database: Firestore is not served by any registry here.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The documents of one collection that pass every filter, sorted by the orderBy fields (documents
 * lacking one are left out) and then by id, cut to the limit.
 */
public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> filters; // {field, operator, value}
    private final List<Object[]> orders; // {field, direction}
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters, List<Object[]> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    @NonNull
    public Query whereEqualTo(@NonNull String field, @Nullable Object value) {
        return where(field, "==", CustomClassMapper.serialize(value));
    }

    @NonNull
    public Query whereIn(@NonNull String field, @NonNull List<? extends Object> values) {
        // An empty list is accepted here and then matches no document, whereas Firestore rejects
        // an empty 'in' list with IllegalArgumentException.
        return where(field, "in", CustomClassMapper.serialize(values));
    }

    @NonNull
    public Query whereArrayContains(@NonNull String field, @NonNull Object value) {
        return where(field, "array-contains", CustomClassMapper.serialize(value));
    }

    @NonNull
    public Query orderBy(@NonNull String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    @NonNull
    public Query orderBy(@NonNull String field, @NonNull Direction direction) {
        List<Object[]> more = new ArrayList<>(orders);
        more.add(new Object[] {field, direction});
        return new Query(firestore, collectionPath, filters, more, limit);
    }

    @NonNull
    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, filters, orders, limit);
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    @NonNull
    public Task<QuerySnapshot> get(@NonNull Source source) {
        return Tasks.forResult(firestore.readQuery(this, source));
    }

    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
        return firestore.listen(null, this, listener);
    }

    /**
     * Filters are added with none of the checks Firestore makes on how they combine, so for
     * instance two array-contains filters pass here, where Firestore throws
     * IllegalArgumentException.
     */
    private Query where(String field, String operator, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[] {field, operator, value});
        return new Query(firestore, collectionPath, more, orders, limit);
    }

    /** Runs the query over documents (path -> data) of its collection. */
    List<Map.Entry<String, Map<String, Object>>> run(List<Map.Entry<String, Map<String, Object>>> documents) {
        List<Map.Entry<String, Map<String, Object>>> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents) {
            if (matches(document.getValue())) result.add(document);
        }
        // Ties are broken by the document key, in the direction of the last orderBy.
        final boolean keyDescending = !orders.isEmpty() && orders.get(orders.size() - 1)[1] == Direction.DESCENDING;
        Collections.sort(result, (a, b) -> {
            for (Object[] order : orders) {
                String field = (String) order[0];
                int c = Store.compareValues(Store.lookup(a.getValue(), field), Store.lookup(b.getValue(), field));
                if (c != 0) return order[1] == Direction.DESCENDING ? -c : c;
            }
            int c = a.getKey().compareTo(b.getKey());
            return keyDescending ? -c : c;
        });
        return limit > 0 && result.size() > limit ? new ArrayList<>(result.subList(0, (int) limit)) : result;
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] order : orders) {
            if (Store.lookup(data, (String) order[0]) == Store.ABSENT) return false;
        }
        for (Object[] filter : filters) {
            Object value = Store.lookup(data, (String) filter[0]);
            if (value == Store.ABSENT) return false;
            switch ((String) filter[1]) {
                case "==":
                    if (!Store.valuesEqual(value, filter[2])) return false;
                    break;
                case "in":
                    if (Store.indexOf((List<?>) filter[2], value) < 0) return false;
                    break;
                default: // array-contains
                    if (!(value instanceof List) || Store.indexOf((List<?>) value, filter[2]) < 0) return false;
            }
        }
        return true;
    }
}
