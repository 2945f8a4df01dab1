/*
 * Holds, in a static field set when the class loads, a composable lambda that wraps the shared
 * SendIconContent instance.
 */
package app.chat.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class IconCache {
    public static final ComposableLambda sendIconLambda;

    static {
        SendIconContent sendIcon = SendIconContent.instance;
        sendIconLambda = new ComposableLambdaImpl(294649556, false, sendIcon);
    }
}
