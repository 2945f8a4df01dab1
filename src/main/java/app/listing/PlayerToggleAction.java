/*
 * Zero-argument handler whose kind picks what it does to its two captured states: play or pause,
 * mute, a reset to "" and "all", or two fixed flag writes. What each state holds depends on kind.
 */
package app.listing;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerToggleAction implements Function0 {
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;

    public PlayerToggleAction(MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState second = this.secondState;
        MutableState first = this.firstState;
        switch (this.kind) {
            case 0: {
                // For kind 0, first holds the player and second the playing flag. With no player
                // nothing happens. Otherwise playback flips and the new flag is stored: a playing
                // player is paused and the flag becomes false.
                ExoPlayer player = (ExoPlayer) first.getValue();
                if (player != null) {
                    Boolean playing;
                    if (player.isPlaying()) {
                        player.pause();
                        playing = Boolean.FALSE;
                    } else {
                        player.play();
                        playing = Boolean.TRUE;
                    }
                    second.setValue(playing);
                }
                return unit;
            }
            case 1: {
                // For kind 1, first is the muted flag and second the player. The flag flips before
                // the volume is set, so the re-read sees the new value: true gives volume 0, false
                // gives 1. The flag flips even when no player is held.
                first.setValue(!((Boolean) first.getValue()).booleanValue());
                ExoPlayer player = (ExoPlayer) second.getValue();
                if (player != null) {
                    player.setVolume(((Boolean) first.getValue()).booleanValue() ? 0.0F : 1.0F);
                }
                return unit;
            }
            case 2:
                first.setValue("");
                second.setValue("all");
                return unit;
            default:
                // The default case covers every kind other than 0, 1 and 2 and writes the same two
                // values each time.
                first.setValue(Boolean.FALSE);
                second.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
