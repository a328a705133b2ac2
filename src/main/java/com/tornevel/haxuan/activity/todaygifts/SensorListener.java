/*
 * Turns accelerometer readings into shake events. Any reading whose x, y or z magnitude exceeds 19
 * vibrates the phone for 200 ms and posts message 10. There is no debouncing here;
 * ShakeResultHandler drops repeats through canShake.
 */
package com.tornevel.haxuan.activity.todaygifts;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Message;

class SensorListener implements SensorEventListener {
	
	

	        final GiftsSensorActivity activity;

        SensorListener(GiftsSensorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            float ax = values[0];
            float ay = values[1];
            float az = values[2];

            // Readings are in m/s², so gravity alone is about 9.8 and never passes. A jolt giving
            // ax = -21 does pass, since |-21| > 19.
            if (Math.abs(ax) > 19 || Math.abs(ay) > 19 || Math.abs(az) > 19) {
                activity.vibrator.vibrate(200);
                Message msg = new Message();
                msg.what = 10;
                activity.handler.sendMessage(msg);
            }

        }
    }
