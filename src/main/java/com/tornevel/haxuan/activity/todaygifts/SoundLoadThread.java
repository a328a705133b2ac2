/*
 * Loads the shake sound from the app's assets into the activity's SoundPool on a background thread
 * and stores the returned id under key 0. An IOException only prints the stack trace and leaves
 * key 0 unset.
 */
package com.tornevel.haxuan.activity.todaygifts;

import java.io.IOException;

class SoundLoadThread extends Thread {
        final GiftsSensorActivity activity;

        SoundLoadThread(GiftsSensorActivity activity) {
            this.activity = activity;
        }

        public void run() {
            try {
                activity.soundIds.put(0, activity.soundPool.load(
                        activity.getAssets().openFd("sound/shake_sound_male.mp3"), 1));

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
