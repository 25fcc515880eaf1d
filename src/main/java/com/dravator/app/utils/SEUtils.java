/*
 * Plays the app's sound clips through one lazily built shared instance. Each of the three effect
 * methods and the music methods owns one MediaPlayer field, built from a raw resource on first
 * call and reused afterwards, so different clips can overlap. Music loops and can be paused and
 * resumed; effects play once per start.
 */
package com.dravator.app.utils;

import android.media.MediaPlayer;

import com.app.common.data.WCoreData;
import com.dravator.app.R;

public class SEUtils {
//    用来播放背景音乐
    MediaPlayer playerBGM;
//    用来播放音效
    MediaPlayer effectPlayerA;
    MediaPlayer effectPlayerB;
    MediaPlayer effectPlayerC;


    /**
     * volatile plus the second null check inside the lock make double-checked locking publish one
     * fully built instance even when several threads call get at once.
     */
    private volatile static SEUtils instance;
    public static SEUtils get() {
        if(instance == null) {
            synchronized (SEUtils.class) {
                if(instance == null) {
                    instance = new SEUtils();
                }
            }
        }
        return instance;
    }
    public void jldhcgzcybl() {
        if(effectPlayerA == null) {
            // MediaPlayer.create returns an already prepared player, or null on failure; on null
            // the field stays null and the next call tries again.
            effectPlayerA = MediaPlayer.create(WCoreData.get().getContext(), R.raw.jldhcgzcybl);
            if(effectPlayerA == null) {
                return;
            }
            effectPlayerA.setLooping(false);
            effectPlayerA.setOnPreparedListener((mp) -> {
                mp.start();
            });
            effectPlayerA.start();
        } else {
            // Later calls reuse the player: after completion start replays the clip from the
            // beginning, while it is still playing start has no effect.
            effectPlayerA.start();
        }
    }
    public void kspxkl() {
        if(effectPlayerB == null) {
            effectPlayerB = MediaPlayer.create(WCoreData.get().getContext(), R.raw.kspxkl);
            if(effectPlayerB == null) {
                return;
            }
            effectPlayerB.setLooping(false);
            effectPlayerB.setOnPreparedListener((mp) -> {
                mp.start();
            });
            effectPlayerB.start();
        } else {
            effectPlayerB.start();
        }
    }
    public void spkwkyljo() {
        if(effectPlayerC == null) {
            effectPlayerC = MediaPlayer.create(WCoreData.get().getContext(), R.raw.spkwkyljo);
            if(effectPlayerC == null) {
                return;
            }
            effectPlayerC.setLooping(false);
            effectPlayerC.setOnPreparedListener((mp) -> {
                mp.start();
            });
            effectPlayerC.start();
        } else {
            effectPlayerC.start();
        }
    }

    public void playBGM() {
        if(playerBGM == null) {
            playerBGM = MediaPlayer.create(WCoreData.get().getContext(), R.raw.bgm);
            if(playerBGM == null) {
                return;
            }
            playerBGM.setLooping(true);
            playerBGM.setOnPreparedListener((mp) -> {
                mp.start();
            });
            playerBGM.start();
        } else {
            // After paueseBGM, start resumes from the paused position rather than from the
            // beginning.
            playerBGM.start();
        }
    }
    public void paueseBGM() {
        if(playerBGM != null && playerBGM.isPlaying()) {
            playerBGM.pause();
        }
    }
}
