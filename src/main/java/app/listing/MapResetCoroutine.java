package app.listing;

import java.util.Iterator;

/**
 * Coroutine that resets the field map to exactly the config's keys, each mapped to an empty
 * string.
 */
public final class MapResetCoroutine extends H6.j_2 implements O6.e_2 {
    public final j0.t_2 $fieldValues;
    public final CategoryConfig $config;

    public MapResetCoroutine(j0.t_2 fieldValues, CategoryConfig categoryConfig, F6.d_2 continuation) {
        super(2, continuation);
        this.$fieldValues = fieldValues;
        this.$config = categoryConfig;
    }

    @Override
    public final F6.d_2 create(Object obj, F6.d_2 continuation) {
        return new MapResetCoroutine(this.$fieldValues, this.$config, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MapResetCoroutine mapResetCoroutine = (MapResetCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (F6.d_2) obj2);
        B6.p_2 unit = B6.p_2.a;
        // The result of invokeSuspend is ignored, and Unit is always returned.
        mapResetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G6.a_2 coroutineSingletons = G6.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.G(obj);
        // Clearing first drops keys left over from an earlier config.
        this.$fieldValues.clear();
        Iterator it = this.$config.fields.iterator();
        while (it.hasNext()) {
            // A key listed twice still ends up as one entry.
            this.$fieldValues.put(((CategoryField) it.next()).key, "");
        }
        return B6.p_2.a;
    }
}
