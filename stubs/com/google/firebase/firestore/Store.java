// Stand-in for Firebase Firestore, an in-memory database: Firestore is not served by any registry here.
// This file holds the database itself: documents by path, the writes applied to them, snapshot
// listeners, and the value rules (numbers as Long/Double, Firestore's ordering and equality).
// As in Firestore, snapshot listeners are called on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Store {
    /** The one database of this process; every client instance reads and writes it. */
    static final Store SERVER = new Store();

    /** Marks a missing field or document, apart from a stored null. */
    static final Object ABSENT = new Object();

    /** Document data by path ("listings/abc", "listings/abc/likes/uid"). */
    final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    private final List<Registration> registrations = new ArrayList<>();
    private long sequence;
    private Timestamp lastCommitTime;

    // ---- writes

    static final class Write {
        static final int SET = 0, MERGE = 1, UPDATE = 2, DELETE = 3;

        final String path;
        final int kind;
        /** SET/MERGE: the new data; UPDATE: dotted field path -> value. */
        final Map<String, Object> data;

        Write(String path, int kind, Map<String, Object> data) {
            this.path = path;
            this.kind = kind;
            this.data = data;
        }

        @SuppressWarnings("unchecked")
        static Write set(DocumentReference ref, Object data, SetOptions options) {
            Object map = CustomClassMapper.serialize(data);
            if (!(map instanceof Map)) {
                throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was " + data);
            }
            return new Write(ref.getPath(), options == null ? SET : MERGE, (Map<String, Object>) map);
        }

        static Write update(DocumentReference ref, Map<String, Object> fields) {
            Map<String, Object> data = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                data.put(e.getKey(), CustomClassMapper.serialize(e.getValue()));
            }
            return new Write(ref.getPath(), UPDATE, data);
        }

        static Write update(DocumentReference ref, String field, Object value, Object... moreFieldsAndValues) {
            if (moreFieldsAndValues.length % 2 != 0) {
                throw new IllegalArgumentException("Missing value in call to update().  There must be an even number of arguments that alternate between field names and values");
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put(field, value);
            for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
                // Field names in the extra pairs must be Strings: a FieldPath there fails this
                // cast with a ClassCastException, whereas Firestore accepts either a String or a
                // FieldPath as a field name.
                fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
            }
            return update(ref, fields);
        }

        static Write delete(DocumentReference ref) {
            return new Write(ref.getPath(), DELETE, null);
        }
    }

    /** Applies the writes all together or, when one fails, none of them. */
    synchronized void commit(FirebaseFirestore client, List<Write> writes) throws FirebaseFirestoreException {
        Timestamp now = commitTime();
        Map<String, Map<String, Object>> results = new LinkedHashMap<>();
        for (Write write : writes) {
            Map<String, Object> current = results.containsKey(write.path) ? results.get(write.path) : documents.get(write.path);
            Map<String, Object> next;
            switch (write.kind) {
                case Write.SET:
                    next = applyMap(write.data, null, false, now);
                    break;
                case Write.MERGE:
                    next = applyMap(write.data, current, true, now);
                    break;
                case Write.UPDATE:
                    if (current == null) {
                        throw new FirebaseFirestoreException("No document to update: " + write.path, FirebaseFirestoreException.Code.NOT_FOUND);
                    }
                    next = copyMap(current);
                    for (Map.Entry<String, Object> e : write.data.entrySet()) {
                        setPath(next, e.getKey(), e.getValue(), now);
                    }
                    break;
                default:
                    next = null;
            }
            results.put(write.path, next);
        }
        for (Map.Entry<String, Map<String, Object>> e : results.entrySet()) {
            if (e.getValue() == null) documents.remove(e.getKey());
            else documents.put(e.getKey(), e.getValue());
            client.cache.put(e.getKey(), e.getValue());
        }
    }

    /** Server time of a commit: later than the one before, also within the same millisecond. */
    private Timestamp commitTime() {
        Timestamp now = Timestamp.now();
        if (lastCommitTime != null && now.compareTo(lastCommitTime) <= 0) {
            long seconds = lastCommitTime.getSeconds();
            int nanoseconds = lastCommitTime.getNanoseconds() + 1000;
            if (nanoseconds >= 1_000_000_000) {
                seconds++;
                nanoseconds -= 1_000_000_000;
            }
            now = new Timestamp(seconds, nanoseconds);
        }
        lastCommitTime = now;
        return now;
    }

    /** The stored value a written value gives, from the field's stored value (ABSENT when missing). */
    private static Object applyValue(Object value, Object previous, boolean merge, Timestamp now) {
        if (value instanceof FieldValue) return ((FieldValue) value).apply(previous, now);
        if (value instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) value;
            return applyMap(map, merge && previous instanceof Map ? asMap(previous) : null, merge, now);
        }
        return value;
    }

    private static Map<String, Object> applyMap(Map<String, Object> data, Map<String, Object> previous, boolean merge, Timestamp now) {
        Map<String, Object> result = merge && previous != null ? copyMap(previous) : new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object old = result.containsKey(e.getKey()) ? result.get(e.getKey()) : ABSENT;
            Object next = applyValue(e.getValue(), old, merge, now);
            if (next == ABSENT) result.remove(e.getKey());
            else result.put(e.getKey(), next);
        }
        return result;
    }

    /** update()'s dotted field paths ("a.b") write into nested maps, making them where missing. */
    private static void setPath(Map<String, Object> document, String fieldPath, Object value, Timestamp now) {
        // Paths with an empty segment, such as "a..b", are taken as they are here, whereas
        // Firestore rejects them with an IllegalArgumentException when update() is called.
        String[] segments = fieldPath.split("\\.");
        Map<String, Object> map = document;
        for (int i = 0; i < segments.length - 1; i++) {
            Object child = map.get(segments[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                map.put(segments[i], child);
            }
            map = asMap(child);
        }
        String last = segments[segments.length - 1];
        Object next = applyValue(value, map.containsKey(last) ? map.get(last) : ABSENT, false, now);
        if (next == ABSENT) map.remove(last);
        else map.put(last, next);
    }

    // ---- reads

    /** Documents directly in a collection, in path order, from the server or from a client's cache. */
    static List<Map.Entry<String, Map<String, Object>>> collection(Map<String, Map<String, Object>> source, String collectionPath) {
        List<Map.Entry<String, Map<String, Object>>> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : new TreeMap<>(source).entrySet()) {
            String path = e.getKey();
            if (e.getValue() != null && path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                result.add(e);
            }
        }
        return result;
    }

    // ---- listeners

    /** A snapshot listener: it gets the current state at once, then each change of it. */
    final class Registration implements ListenerRegistration {
        final FirebaseFirestore client;
        final DocumentReference document;
        final Query query;
        final EventListener<Object> listener;
        private Object lastContent = ABSENT;
        private boolean active = true;
        private long deliveredSequence;

        @SuppressWarnings("unchecked")
        Registration(FirebaseFirestore client, DocumentReference document, Query query, EventListener<?> listener) {
            this.client = client;
            this.document = document;
            this.query = query;
            this.listener = (EventListener<Object>) listener;
        }

        /** Under the store's lock: the delivery of a changed state, or null when nothing changed. */
        Runnable next() {
            final Object snapshot;
            Object content;
            if (document != null) {
                content = documents.get(document.getPath());
                client.cache.put(document.getPath(), asMap(content));
                snapshot = new DocumentSnapshot(document, asMap(content));
            } else {
                QuerySnapshot qs = client.readQuery(query, Source.SERVER);
                snapshot = qs;
                List<Object> paths = new ArrayList<>();
                for (DocumentSnapshot d : qs.getDocuments()) {
                    paths.add(d.getReference().getPath());
                    paths.add(documents.get(d.getReference().getPath()));
                }
                content = paths;
            }
            if (!active || (lastContent != ABSENT && equalsContent(lastContent, content))) return null;
            lastContent = content;
            final long seq = ++sequence;
            return () -> {
                synchronized (this) {
                    if (!active || seq <= deliveredSequence) return;
                    deliveredSequence = seq;
                }
                listener.onEvent(snapshot, null);
            };
        }

        @Override
        public void remove() {
            synchronized (Store.this) {
                synchronized (this) {
                    active = false;
                }
                registrations.remove(this);
            }
        }
    }

    ListenerRegistration listen(FirebaseFirestore client, DocumentReference document, Query query, EventListener<?> listener) {
        Registration registration = new Registration(client, document, query, listener);
        Runnable first;
        synchronized (this) {
            registrations.add(registration);
            first = registration.next();
        }
        if (first != null) onMainThread(first);
        return registration;
    }

    /** Called after each commit: listeners whose document or query result changed get it. */
    void dispatch() {
        List<Runnable> deliveries = new ArrayList<>();
        synchronized (this) {
            for (Registration registration : new ArrayList<>(registrations)) {
                Runnable delivery = registration.next();
                if (delivery != null) deliveries.add(delivery);
            }
        }
        for (Runnable delivery : deliveries) onMainThread(delivery);
    }

    /** Listeners run on the main thread: at once when already on it, else posted to it. */
    private static void onMainThread(Runnable call) {
        // Called from the main thread, a listener runs inline, before the registering or writing
        // call returns, whereas Firestore's default callback executor posts each event to the main
        // looper instead.
        if (Looper.myLooper() == Looper.getMainLooper()) call.run();
        else new Handler(Looper.getMainLooper()).post(call);
    }

    synchronized void removeListeners(FirebaseFirestore client) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if (registration.client == client) {
                synchronized (registration) {
                    registration.active = false;
                }
                it.remove();
            }
        }
    }

    synchronized void clear() {
        documents.clear();
    }

    // ---- values

    private static boolean equalsContent(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Map || a instanceof List) return typeOrder(a) == typeOrder(b) && compareValues(a, b) == 0;
        return a.equals(b);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object value) {
        return (Map<String, Object>) value;
    }

    static Map<String, Object> copyMap(Map<String, Object> map) {
        if (map == null) return null;
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) copy.put(e.getKey(), copyValue(e.getValue()));
        return copy;
    }

    static List<Object> copyList(List<?> list) {
        List<Object> copy = new ArrayList<>();
        for (Object o : list) copy.add(copyValue(o));
        return copy;
    }

    static Object copyValue(Object value) {
        if (value instanceof Map) return copyMap(asMap(value));
        if (value instanceof List) return copyList((List<?>) value);
        return value;
    }

    /** The value at a dotted field path, or ABSENT. */
    static Object lookup(Map<String, Object> data, String fieldPath) {
        Object value = data;
        for (String segment : fieldPath.split("\\.")) {
            if (!(value instanceof Map) || !asMap(value).containsKey(segment)) return ABSENT;
            value = asMap(value).get(segment);
        }
        return value;
    }

    static int indexOf(List<?> list, Object value) {
        for (int i = 0; i < list.size(); i++) {
            if (valuesEqual(list.get(i), value)) return i;
        }
        return -1;
    }

    /** Firestore equality: 1 and 1.0 are equal, maps and arrays by content. */
    static boolean valuesEqual(Object a, Object b) {
        return typeOrder(a) == typeOrder(b) && compareValues(a, b) == 0;
    }

    /** Firestore's order of value types: null, booleans, numbers, timestamps, strings, references, arrays, maps. */
    static int typeOrder(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof DocumentReference) return 6;
        if (v instanceof List) return 8;
        if (v instanceof Map) return 9;
        // Every other type, such as a GeoPoint, gets 5 and so sorts between strings and
        // references, whereas Firestore puts GeoPoints after references and before arrays.
        return 5;
    }

    static int compareValues(Object a, Object b) {
        int ta = typeOrder(a), tb = typeOrder(b);
        if (ta != tb) return Integer.compare(ta, tb);
        switch (ta) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
                // Double.compare puts NaN after positive infinity, so NaN sorts above every other
                // number here, whereas Firestore orders NaN below all other numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return ((String) a).compareTo((String) b);
            case 6:
                return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
            case 8: {
                List<?> la = (List<?>) a, lb = (List<?>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compareValues(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            case 9: {
                Iterator<Map.Entry<String, Object>> ia = new TreeMap<>(asMap(a)).entrySet().iterator();
                Iterator<Map.Entry<String, Object>> ib = new TreeMap<>(asMap(b)).entrySet().iterator();
                while (ia.hasNext() && ib.hasNext()) {
                    Map.Entry<String, Object> ea = ia.next(), eb = ib.next();
                    int c = ea.getKey().compareTo(eb.getKey());
                    if (c == 0) c = compareValues(ea.getValue(), eb.getValue());
                    if (c != 0) return c;
                }
                return Boolean.compare(ia.hasNext(), ib.hasNext());
            }
            default:
                // Unequal values of other types compare by identity hash, so their order is
                // arbitrary and can change between runs, whereas Firestore orders GeoPoints by
                // latitude, then longitude.
                return a.equals(b) ? 0 : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
        }
    }
}
