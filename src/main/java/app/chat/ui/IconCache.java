package app.chat.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconCache {
    public static final ComposableLambda sendIconLambda;

    static {
        SendIconContent sendIcon = SendIconContent.instance;
        // The shared SendIconContent is wrapped once, during class initialization.
        sendIconLambda = ComposableLambdaKt.composableLambdaInstance(294649556, false, sendIcon);
    }
}
