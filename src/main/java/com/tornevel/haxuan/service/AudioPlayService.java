/*
 * A background audio player driven entirely by broadcasts: ActionReceiver handles commands, and a
 * single MediaPlayer plays either a cached file or a remote URL. When the file is not cached,
 * playback streams from the URL while HttpUtils downloads to a temp file, which DownloadCallback
 * renames into the cache on success. The listener classes share this object's package-private
 * fields, and PreparedListener starts a once-per-second runnable that broadcasts an
 * AudioPlayStatusBean snapshot. Every new track or replay goes through resetMediaPlayer, which
 * discards the old player and attaches all listeners to a new one.
 */
package com.tornevel.haxuan.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.AudioInfoBean;
import com.tornevel.haxuan.model.AudioPlayStatusBean;
import com.tornevel.haxuan.util.AppLogger;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class AudioPlayService extends Service {

	public static final String TAG = AudioPlayService.class.getSimpleName();

	private ActionReceiver actionReceiver;

	/**
	 * Outgoing action that carries the status snapshot under the extra key audioStatus; the other
	 * actions are incoming commands.
	 */
	public static final String ACTION_STATUS_FEEDBACK = TAG + ".ACTION_GET_PLAYSTATUS_FEEDBACK";
	public static final String ACTION_STOP_SERVICE = TAG + ".ACTION_STOP_SERVICE";
	public static final String ACTION_SET_REPEAT = TAG + ".ACTION_SET_REPEAT";
	public static final String ACTION_PLAY = TAG + ".ACTION_PLAY";
	public static final String ACTION_PAUSE = TAG + ".ACTION_PAUSE";
	public static final String ACTION_RESUME = TAG + ".ACTION_RESUME";
	public static final String ACTION_SEEK = TAG + ".ACTION_SEEK";

	/**
	 * Shared status snapshot: 0 buffering, 1 playing, 2 paused, 3 finished. audioPlay creates it,
	 * so it is null until the first play command.
	 */
	AudioPlayStatusBean playStatus;
	AudioInfoBean audioInfo;
	private String localPath;
	/**
	 * Total number of plays for a track; -1 repeats endlessly, and the completion listener resets
	 * any other value of 0 or below to 1.
	 */
	int repeatTimes = 1;
	/**
	 * Completed plays of the current track, compared against repeatTimes by both the completion
	 * listener and audioPlay.
	 */
	int playedCount = 0;
	private int duration = 0;
	/**
	 * Byte counters that DownloadCallback updates while streaming; for local playback playAudio
	 * sets both to the file size.
	 */
	long downloadedBytes = 0;
	long totalLength = 0;
	/**
	 * False while streaming from the URL; reported to receivers as playLocalAudio.
	 */
	boolean playLocal = true;
	/**
	 * Cache path built from the URL's last segment; tempFile beside it is the download target and
	 * is renamed to this on success.
	 */
	File localFile;
	File tempFile;

	private HttpUtils httpUtils;
	private HttpHandler<File> downloadHandler;
	/**
	 * Set once a data source is assigned, not when preparation finishes; ActionReceiver checks it
	 * before resume and seek.
	 */
	boolean prepared = false;

	Runnable progressRunnable = new AudioProgressRunnable(this);
	Handler handler = new Handler();
	private long lastUpdateTime = 0;
	/**
	 * Counts playing ticks, about one per second, across every track in this service instance, and
	 * is saved to preferences on each tick.
	 */
	private int playedTime = 0;

	/**
	 * Registering at runtime ties the receiver to this service's lifetime; onDestroy unregisters
	 * it.
	 */
	private void registerActionReceiver() {
		actionReceiver = new ActionReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_PAUSE);
		filter.addAction(ACTION_RESUME);
		filter.addAction(ACTION_PLAY);
		filter.addAction(ACTION_SEEK);
		filter.addAction(ACTION_SET_REPEAT);
		filter.addAction(ACTION_STOP_SERVICE);
		registerReceiver(actionReceiver, filter);
	}

	/**
	 * Starts a track only when no URL is current yet, the URL differs from the current one, or the
	 * current URL has already played repeatTimes times; any other play command only sets status to
	 * 1 and leaves the player untouched.
	 */
	final void audioPlay(Intent intent) {
		AppLogger.logError(TAG, "audioPlay()");

		if (playStatus == null) {
			playStatus = new AudioPlayStatusBean();
		}
		// 1: playing
		playStatus.status = 1;

		Bundle bundle = intent.getExtras();
		// The extra key audioInfo must hold an AudioInfoBean; if it is missing, the command only
		// logs.
		AudioInfoBean newAudioInfo = (AudioInfoBean) bundle.get("audioInfo");
		if (newAudioInfo != null) {

			AppLogger.logError(TAG, "now url = " + playStatus.url + " | new url = " + newAudioInfo.url);
			// Example: with repeatTimes 2 and the same URL already played twice, playedCount
			// equals repeatTimes and the track starts again; after one play it does not.
			if (TextUtils.isEmpty(playStatus.url) || !newAudioInfo.url.equals(playStatus.url)
					|| (playedCount == repeatTimes && playStatus.url.equals(newAudioInfo.url) && !TextUtils
							.isEmpty(newAudioInfo.url))) {

				AppLogger.logError(TAG, "here");
				audioInfo = newAudioInfo;
				playStatus.url = newAudioInfo.url;

				if (!TextUtils.isEmpty(newAudioInfo.url)) {
					// Durations and lengths of 0 or below from the caller are stored as 0; once
					// the player is prepared, its own value replaces duration.
					if (newAudioInfo.allTime > 0) {
						duration = newAudioInfo.allTime;
					} else {
						duration = 0;
					}
					if (newAudioInfo.totalLength > 0) {
						totalLength = newAudioInfo.totalLength;
					} else {
						totalLength = 0;
					}
					playedCount = 0;
					playStatus.allTime = duration;
					playStatus.totalLength = totalLength;
					playStatus.playedSeconds = 0;
					playStatus.downloadedLength = 0;

					// The cache name is the text after the last slash, so a URL ending in /a/b.mp3
					// maps to audioDir followed by b.mp3.
					localPath = AppPaths.audioDir
							+ newAudioInfo.url.substring(newAudioInfo.url.lastIndexOf("/") + 1);
					localFile = new File(localPath);
					if (localFile.exists()) {
						playAudio(localFile.getPath(), false);
					} else {
						// stream from the network while the file is downloaded to a temp file
						playAudio(audioInfo.url, true);
						// The temp name puts -temp before the extension, so b.mp3 becomes
						// b-temp.mp3; the file name needs a dot for this split.
						String tempFileName = localPath.substring(0, localPath.lastIndexOf("."))
								+ "-temp"
								+ localPath.substring(localPath.lastIndexOf("."));
						tempFile = new File(tempFileName);
						// The download starts after playback is requested, so the player streams
						// on its own while the file is being written.
						downloadAudio();
					}
				} else {
					AppLogger.logError(TAG, "audioInfo parameters error");
				}
			}
		} else {
			AppLogger.logError(TAG, "can't get audioInfo from bundle");
		}
	}

	/**
	 * Loads uri into a new player. Local files are prepared synchronously and started at once;
	 * remote URLs are prepared asynchronously and started in the prepared callback.
	 */
	final void playAudio(String uri, boolean remote) {
		AppLogger.logError(TAG, "playAudio(" + uri + "," + remote + ")");
		try {
			if (!remote) {
				playLocal = true;
				// A cached file counts as fully downloaded, so status reports show equal
				// downloaded and total lengths.
				totalLength = localFile.length();
				downloadedBytes = totalLength;
			} else {
				playLocal = false;
			}
			resetMediaPlayer();
			mediaPlayer.setDataSource(uri);
			prepared = true;
			if (remote) {
				// This listener replaces the PreparedListener that initMediaPlayer installed, so
				// it wraps one to keep scheduling the progress tick after playback starts.
				final MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);
				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						mp.start();
						duration = mp.getDuration() / 1000;
						preparedListener.onPrepared(mp);
					}
				});
				mediaPlayer.prepareAsync();
			} else {
				mediaPlayer.prepare();
				mediaPlayer.start();
				// Durations are kept in whole seconds and truncated, so 95500 ms becomes 95.
				duration = mediaPlayer.getDuration() / 1000;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * resetMediaPlayer rebuilds this for every track; onDestroy sets it to null.
	 */
	MediaPlayer mediaPlayer;

	/**
	 * Each new player needs all four listeners, because a released instance's listeners are not
	 * carried over.
	 */
	private void initMediaPlayer() {

		mediaPlayer = new MediaPlayer();

		mediaPlayer.setOnPreparedListener(new PreparedListener(this));
		mediaPlayer.setOnCompletionListener(new CompletionListener(this));
		mediaPlayer.setOnErrorListener(new ErrorListener(this));
		mediaPlayer.setOnInfoListener(new InfoListener(this));
	}

	/**
	 * Releasing first frees the old player's resources before a new one with fresh listeners is
	 * created.
	 */
	final void resetMediaPlayer() {
		mediaPlayer.release();
		mediaPlayer = null;
		initMediaPlayer();
	}

	private void downloadAudio() {
		// The two flags are the xUtils resume and rename options: resume a partial temp file and
		// keep the given name rather than one chosen by the server.
		downloadHandler = httpUtils.download(audioInfo.url, tempFile.getPath(), true, false,
				new DownloadCallback(this));
	}

	private TelephonyManager telephonyManager;

	@Override
	public IBinder onBind(Intent intent) {
		AppLogger.logError(TAG, "onBind()");
		return null;
	}

	@Override
	public void onCreate() {
		AppLogger.logError(TAG, "onCreate()");
		httpUtils = new HttpUtils();
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Listening to call state lets a ringing call pause playback.
		telephonyManager.listen(new CallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);
		// httpUtils must exist before the receiver can deliver a play command, and the player is
		// created right after registration.
		registerActionReceiver();
		initMediaPlayer();
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AppLogger.logError(TAG, "onStartCommand()");
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		AppLogger.logError(TAG, "onDestroy()");
		// The periodic broadcast is stopped first so it cannot query the player after it is
		// released.
		handler.removeCallbacks(progressRunnable);
		unregisterReceiver(actionReceiver);
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}

		super.onDestroy();
	}

	/**
	 * Fills the shared snapshot from the live player. It is called once per second by the progress
	 * tick, so playedTime grows by one per tick while audio plays.
	 */
	private void updatePlayStatus() {
		// Converted to seconds, the same unit as the stored duration.
		playStatus.allTime = mediaPlayer.getDuration() / 1000;
		playStatus.totalLength = totalLength;
		playStatus.playedSeconds = mediaPlayer.getCurrentPosition() / 1000;
		playStatus.downloadedLength = downloadedBytes;
		playStatus.playLocalAudio = playLocal;
		playStatus.repeatTimes = repeatTimes;
		if (mediaPlayer.isPlaying()) {
			// 更新已播放时间
			playedTime += 1;
			Prefs.putInt("playedTime", playedTime);
		}
	}

	/**
	 * Refreshes the snapshot and then broadcasts it; ErrorListener and InfoListener also call this
	 * directly, outside the timer.
	 */
	final void broadcastPlayStatus() {
		updatePlayStatus();
		Intent currentStatus = new Intent(ACTION_STATUS_FEEDBACK);
		Bundle bundle = new Bundle();
		bundle.putSerializable("audioStatus", playStatus);
		currentStatus.putExtras(bundle);
		sendBroadcast(currentStatus);
	}
}
