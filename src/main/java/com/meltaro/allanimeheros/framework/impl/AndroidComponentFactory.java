/*
 * Builds the engine's sound and music objects from asset files. Each sound is loaded into one
 * SoundPool that allows 20 simultaneous streams, and is returned as a lambda that plays it by its
 * pool id. Each music file gets its own prepared MediaPlayer, wrapped in a Playable that records
 * completion through a listener. Any load failure becomes an unchecked RuntimeException that names
 * the file.
 */
package com.meltaro.allanimeheros.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import engine.ComponentFactory;
import engine.FrameSelector;
import engine.Playable;

import java.io.IOException;

/**
 * Sounds play through one SoundPool, music through a MediaPlayer each, both from the assets.
 */
public class AndroidComponentFactory implements ComponentFactory {
    final GameActivity activity;
    final SoundPool soundPool;

    public AndroidComponentFactory(GameActivity activity) {
        this.activity = activity;
        this.soundPool = new SoundPool.Builder().setMaxStreams(20)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
    }

    private AssetFileDescriptor openFd(String fileName) {
        try {
            return activity.getAssets().openFd(fileName);
        } catch (IOException e) {
            // Wrapping the IOException lets openFd be used as a try-with-resources initializer.
            // The name in the message identifies which asset failed.
            throw new RuntimeException("Couldn't load '" + fileName + "'", e);
        }
    }

    /**
     * selectFrame(x) plays the sound at volume x as the callers pass it, at most 1.
     */
    @Override
    public FrameSelector newSound(String fileName) {
        int soundId;
        // Try-with-resources closes the descriptor once load returns or throws.
        try (AssetFileDescriptor fd = openFd(fileName)) {
            soundId = soundPool.load(fd, 0);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
        return requested -> {
            // The volume is clamped only from above: 6 becomes 1 and 0.4 stays 0.4. The remaining
            // play arguments are priority 0, no loop and normal rate, and the stream id comes back
            // to the caller.
            float volume = Math.min(1f, requested);
            return soundPool.play(soundId, volume, volume, 0, 0, 1);
        };
    }

    @Override
    public Playable newMusic(String fileName) {
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor fd = openFd(fileName)) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // prepare() blocks until the player is ready, so play() can call start() directly
            // without waiting for a prepared callback.
            player.prepare();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
        }
        return new Playable() {
            boolean finished;

            {
                // The flag is set when playback ends and stays true until play() clears it.
                player.setOnCompletionListener(mp -> finished = true);
            }

            @Override
            public void stop() {
                if (player.isPlaying())
                    player.pause();
                // Rewinding is what separates stop() from pause(): after stop(), the next play()
                // starts from the beginning.
                player.seekTo(0);
            }

            @Override
            public void pause() {
                if (player.isPlaying())
                    player.pause();
            }

            @Override
            public void play() {
                finished = false;
                player.start();
            }

            @Override
            public boolean isFinished() {
                return finished;
            }

            @Override
            public boolean isPlaying() {
                return player.isPlaying();
            }

            @Override
            public void setLooping(boolean isLooping) {
                player.setLooping(isLooping);
            }

            @Override
            public void seek(float position) {
                // The position is given in seconds and MediaPlayer expects milliseconds, so 1.5
                // becomes 1500.
                player.seekTo((int) (position * 1000));
            }

            @Override
            public void setVolume(float volume) {
                player.setVolume(volume, volume);
            }
        };
    }
}
