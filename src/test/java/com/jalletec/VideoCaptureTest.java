/*
 * Robolectric tests for the VideoCapture activity, launched through the launcher intent of the
 * io.tel.avisio package while the keyguard is locked. Each test gets a fresh activity from
 * start(), then checks the lock-screen flags and how onKeyDown treats volume keys and other keys.
 */
package com.jalletec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoCaptureTest
{
    private VideoCapture activity;
    private AudioManager audio;

    @Before
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("io.tel.avisio");
        // Fails if the package's launcher intent resolves to any class other than VideoCapture.
        assertEquals(VideoCapture.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume.
        activity = Robolectric.buildActivity(VideoCapture.class, launch).setup().get();
        audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Test
    public void showsOverLockScreenAndTurnsScreenOn() {
        assertTrue(shadowOf(activity).getShowWhenLocked());
        assertTrue(shadowOf(activity).getTurnScreenOn());
    }

    /** Presses the key with music at 5 and ring at 2; returns the music volume. */
    private int press(int keyCode) {
        // Both streams are reset before every press, so each press in a test starts from the same
        // volumes.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        audio.setStreamVolume(AudioManager.STREAM_RING, 2, 0);
        assertTrue(activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)));
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void volumeKeysStepMusicStream() {
        // One step each way: music 5 goes to 6 on up, and to 4 on down.
        assertEquals(6, press(KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(4, press(KeyEvent.KEYCODE_VOLUME_DOWN));
    }

    @Test
    public void otherKeysPassOn() {
        // False means the activity leaves the key unhandled, so it passes on to default handling.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }
}
