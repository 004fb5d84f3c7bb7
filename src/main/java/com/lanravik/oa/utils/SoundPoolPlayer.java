/*
 * Plays short sounds through one SoundPool, each loaded from a raw resource or a file and kept
 * under a string key. The maxStreams value given at construction also caps loads: each load uses
 * one, and at 0 further loads are ignored without error, e.g. new SoundPoolPlayer(2) keeps the
 * first two keys and drops a third. play looks the key up and does nothing for unknown keys;
 * release frees the pool and must come last.
 */
package com.lanravik.oa.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.RawRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * 通过资源和文件实现系统声音播放.
 */
public class SoundPoolPlayer {

    public static final int MIN_STREAM_COUNT = 2;
    public static final int SMALL_STREAM_COUNT = 2;
    public static final int MEDIUM_STREAM_COUNT = 4;
    public static final int LARGE_STREAM_COUNT = 4;
    public static final int SINGLE_STREAM_COUNT = 1;
    public static final int DEFAULT_STREAM_COUNT = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SoundType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SoundPriority {
    }

    private SoundPool soundPool;
    //保存资源ID
    private Map<String, Integer> soundIds;
    //铃声类型：RingtoneManager.TYPE_RINGTONE [/TYPE_NOTIFICATION/TYPE_ALARM/默认]
    private int ringtoneType = RingtoneManager.TYPE_NOTIFICATION;

    public SoundPoolPlayer(int maxStreams, @SoundType int streamType) {

        soundPool = new SoundPool(maxStreams, streamType, 1);

        this.maxStreams = maxStreams;
        soundIds = new HashMap<>();
    }

    public SoundPoolPlayer() {
        // No-argument form: one stream on the music stream, so only one sound can be loaded.
        this(SINGLE_STREAM_COUNT, AudioManager.STREAM_MUSIC);
    }

    public SoundPoolPlayer(int maxStreams) {
        this(maxStreams, AudioManager.STREAM_ALARM);
    }

    public SoundPoolPlayer setRingtoneType(int ringtoneType) {
        this.ringtoneType = ringtoneType;
        return this;
    }

    private int maxStreams;

    public SoundPoolPlayer loadSoundResource(Context context, @NonNull String key, @RawRes int resId) {
        if (this.maxStreams != 0) {
            this.maxStreams--;
            // Loading is asynchronous, so playing a key right after loading it may give no sound;
            // reusing a key replaces its sound id but still uses up one load.
            soundIds.put(key, soundPool.load(context, resId, 1));
        }
        return this;
    }

    public SoundPoolPlayer loadSoundFile(Context context, @NonNull String key, @NonNull String filePath) {
        if (maxStreams != 0) {
            maxStreams--;
            soundIds.put(key, soundPool.load(filePath, 1));
        }
        return this;
    }

    public void play(@NonNull String key, boolean isReplay) {
        if (soundIds.containsKey(key)) {
            // Full volume on both channels, priority 1 and normal rate; loop -1 repeats the sound
            // indefinitely, 0 plays it once.
            soundPool.play(soundIds.get(key), 1, 1, 1, isReplay ? -1 : 0, 1);
        }
    }

    public void playDefault() {
        // Only sounds if something was loaded under the key "default".
        play("default", false);
    }
    public void release() {
        if (soundPool != null)
            soundPool.release();
    }

    private Uri getDefaultRingtoneUri(Context context) {
        Uri soundUri = null;
        try {
            // Any exception is swallowed, so the method returns null in that case.
            soundUri = RingtoneManager.getActualDefaultRingtoneUri(context, ringtoneType);
        } catch (Exception e) {
        }
        return soundUri;
    }
}
