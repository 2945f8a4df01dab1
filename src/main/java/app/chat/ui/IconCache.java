package app.chat.ui;

public abstract class IconCache {
    public static final h0.b_2 sendIconLambda;

    static {
        SendIconContent sendIcon = SendIconContent.instance;
        // The shared SendIconContent is wrapped once, during class initialization.
        sendIconLambda = new h0.b_2(294649556, sendIcon, false);
    }
}
