/*
 * Handles the end of a MediaPlayer's playback by passing the finished player to one of two
 * releasePlayer helpers. Index 0 uses SettingsScreenKt$TTSVoiceSection$1$1 and any other index
 * uses SettingsScreenKt$playVoiceSample$2.
 */
package com.dordevex.neuroverse.ui.screens;

import android.media.MediaPlayer;

final public class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int caseIndex;

    public MediaCompletionListener(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        switch (caseIndex) {
            case 0:
                SettingsScreenKt$TTSVoiceSection$1$1.releasePlayer(player);
                return;
            default:
                SettingsScreenKt$playVoiceSample$2.releasePlayer(player);
                return;

        }

    }

}
