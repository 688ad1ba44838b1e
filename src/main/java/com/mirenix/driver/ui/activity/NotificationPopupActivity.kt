/*
 * Shows a full-screen alert that can appear over the lock screen, playing a looping raw sound at
 * full media volume and vibrating every three seconds until the user accepts, closes or presses
 * back. Each of these exits calls RemovePopupActivity.closePopup, which clears the task. The
 * accept switch always asks for the dashboard, while close and back pass on the OPEN_DASHBOARD
 * extra read at creation. onCreate raises the volume, starts the player and starts the vibration
 * timer. onPause undoes all three only while the shared attached flag set in onAttachedToWindow is
 * true, and then clears that flag.
 */
package com.mirenix.driver.ui.activity

import android.content.Context
import android.content.res.ColorStateList
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.mirenix.driver.R
import com.mirenix.driver.utils.FlavorUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class NotificationPopupActivity : AppCompatActivity() {

    companion object {
        /**
         * Whether the activity has been attached to its window and its
         * sound and vibration have not yet been stopped in `onPause()`
         */
        var attached = false
    }

    /**
     * Read once from the launching intent, this decides whether close and back ask
     * RemovePopupActivity to open the dashboard.
     */
    private var openDashboard = false

    /**
     * These views are looked up lazily, so they must not be touched before setContentView in
     * onCreate, and the !! turns a missing id into a crash.
     */
    private val logo by lazy { findViewById<android.widget.ImageView>(R.id.logo)!! }
    private val accept by lazy { findViewById<android.widget.CompoundButton>(R.id.accept)!! }
    private val close by lazy { findViewById<android.view.View>(R.id.close)!! }

    private lateinit var exoPlayer: SimpleExoPlayer

    private lateinit var audioManager: AudioManager
    /**
     * Holds the media volume saved before it is forced to maximum, so that onPause can put the
     * user's level back.
     */
    private var userVolume: Int? = null

    private lateinit var vibrator: Vibrator
    /**
     * Handle to the vibration timer, disposed in onPause to stop further ticks.
     */
    private lateinit var vibrateTimerDisposable: Disposable
    /**
     * Runs on the main thread for each timer tick. On API 26 and up the waveform waits 0 ms,
     * vibrates 500 ms, pauses 500 ms and vibrates 1000 ms, and -1 means no repeat, so one pattern
     * spans 2000 ms of each 3000 ms tick. Older devices get a single 2000 ms buzz.
     */
    private val vibrateOnTick: Consumer<Long> = Consumer {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(0, 500, 500, 1000),
                    -1
                )
            )
        } else {
            vibrator.vibrate(2000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        openDashboard = intent.getBooleanExtra("OPEN_DASHBOARD", false)

        setContentView(R.layout.activity_notification_popup)
        logo.setImageResource(FlavorUtils.getFlavorLogo())
        logo.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.colorPrimary))

        // Only a change to checked closes the popup, and it always asks for the dashboard whatever
        // openDashboard holds.
        accept.setOnCheckedChangeListener { _, checked ->
            if (checked)
                RemovePopupActivity.closePopup(this@NotificationPopupActivity, true)
        }

        close.setOnClickListener {
            RemovePopupActivity.closePopup(this@NotificationPopupActivity, openDashboard)
        }

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Saved before the change below, because onPause reads it with !! to restore the level.
        userVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
            AudioManager.FLAG_PLAY_SOUND
        )

        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector(), DefaultLoadControl())
        val uri = RawResourceDataSource.buildRawResourceUri(R.raw.tweet)
        val audioSource = prepareRawResourceFromUri(uri)
        // REPEAT_MODE_ONE loops the single sound until onPause stops and releases the player.
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        exoPlayer.volume = 100F
        exoPlayer.prepare(audioSource)
        exoPlayer.playWhenReady = true

        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // With an initial delay of 0 the first vibration fires at once, then again every 3000 ms,
        // at 0, 3000, 6000 ms and so on. Ticks are moved to the main thread before vibrateOnTick
        // runs.
        vibrateTimerDisposable = Observable.interval(0, 3000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(vibrateOnTick)
    }

    override fun onBackPressed() {
        RemovePopupActivity.closePopup(this, openDashboard)
    }

    /**
     * Cleanup runs only while attached is true and then clears it, so a second pause with no new
     * attach skips the player that is already released.
     */
    override fun onPause() {
        if (attached) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, userVolume!!, AudioManager.FLAG_PLAY_SOUND)
            exoPlayer.stop()
            exoPlayer.release()
            vibrator.cancel()
            vibrateTimerDisposable.dispose()
            attached = false
        }
        super.onPause()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On API 27 and up the activity methods show it over the lock screen and wake the screen.
        // Older versions use window flags, which also dismiss the keyguard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)

            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
        // Set only after the window is configured, and this is what enables the cleanup in
        // onPause.
        attached = true
    }

    /**
     * Opens the data source so its uri is set, then closes it again. The factory always returns
     * this one instance. An open or close failure is only printed.
     */
    private fun prepareRawResourceFromUri(uri: Uri): ProgressiveMediaSource {
        val dataSpec = DataSpec(uri)
        val rawResourceDataSource = RawResourceDataSource(this)
        try {
            rawResourceDataSource.open(dataSpec)
        } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
            e.printStackTrace()
        }
        // The uri is read after open, so the !! throws if open left it unset.
        val sourceUri = rawResourceDataSource.uri!!
        try {
            rawResourceDataSource.close()
        } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
            e.printStackTrace()
        }

        val factory = object : DataSource.Factory {
            override fun createDataSource(): DataSource = rawResourceDataSource
        }
        // The media source is built from the uri taken from the opened source, not from the uri
        // passed in.
        return ProgressiveMediaSource.Factory(factory).createMediaSource(sourceUri)
    }

}
