/*
 * Runs as a Qt-hosted Android activity that, on Android 8.1 and later, shows over the lock screen,
 * turns the screen on and asks to dismiss the keyguard. The hardware volume keys adjust the music
 * stream with the system volume UI, and all other keys go to Qt.
 */
package com.jalletec;

import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import org.qtproject.qt5.android.QtNative;
import org.qtproject.qt5.android.bindings.QtActivity;

public class VideoCapture extends QtActivity
{
    @Override
    public void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        // These lock-screen calls exist only from API 27, so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE))
                    .requestDismissKeyguard(this, null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_VOLUME_DOWN:
            am().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            // Returning true consumes the key, so the superclass never handles it.
            return true;
        case KeyEvent.KEYCODE_VOLUME_UP:
            am().adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            return true;
        default:
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Looked up again on every call through the Qt activity's application context.
     */
    private static AudioManager am() {
        return (AudioManager)QtNative.activity().getApplicationContext().
                getSystemService(Context.AUDIO_SERVICE);
    }
}
