/*
 * Coroutine body that rebuilds fieldValues so it holds one empty string for each field key of
 * config.
 */
package app.listing;

import kotlin.ResultKt;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;

public final class MapResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnapshotStateMap $fieldValues;
    public final CategoryConfig $config;

    public MapResetCoroutine(SnapshotStateMap fieldValues, CategoryConfig categoryConfig, Continuation continuation) {
        super(2, continuation);
        this.$fieldValues = fieldValues;
        this.$config = categoryConfig;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored, and only the map and the config carry over.
        return new MapResetCoroutine(this.$fieldValues, this.$config, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MapResetCoroutine mapResetCoroutine = (MapResetCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs to completion before returning, since there is no suspension point. Its result is
        // dropped and Unit is returned.
        mapResetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Clearing first drops keys left from a previous config, so the map ends with exactly
        // config's keys. With no fields, the map ends empty.
        this.$fieldValues.clear();
        Iterator it = this.$config.fields.iterator();
        while (it.hasNext()) {
            // A repeated key is written twice but keeps one entry. The empty values fail
            // FormValidator's blank check until the user fills them in.
            this.$fieldValues.put(((CategoryField) it.next()).key, "");
        }
        return Unit.INSTANCE;
    }
}
