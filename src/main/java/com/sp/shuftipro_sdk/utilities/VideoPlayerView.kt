/*
 * Plays a local video file onto a TextureView inside a rounded card, with an optional play/pause
 * button and seek bar. Playback needs both a path and a surface, so whichever of setVideoPath and
 * onSurfaceTextureAvailable comes second releases any old player, builds a new MediaPlayer and
 * prepares it on an IO coroutine scope. Preparation moves back to the main thread to attach the
 * surface and call prepareAsync. onPrepared then scales the texture, starts playback and runs a
 * 500 ms loop that pushes the position into the seek bar. Completion and the play button stop or
 * restart that loop, and releasePlayer tears down the player, the loop and the scope.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar

import androidx.cardview.widget.CardView

import com.sp.shuftipro_sdk.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    private var videoPath: String? = null
    /**
     * Bound to the main looper, so the seek loop runs on the UI thread and may touch the seek bar
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Replaced each time playback starts; isInitialized checks guard every removal made before the
     * first start.
     */
    private lateinit var seekUpdater: Runnable
    private lateinit var textureView: TextureView
    private lateinit var playButton: ImageView
    private lateinit var seekBar: SeekBar
    private lateinit var controls: View
    /**
     * Recreated for each preparation, and cancelled before any replacement so a pending prepare on
     * the old scope is abandoned.
     */
    private var playerScope: CoroutineScope? = null

    /**
     * Only stores the path until a surface exists; onSurfaceTextureAvailable then reads it and
     * starts preparation.
     */
    fun setVideoPath(path: String) {
        videoPath = path
        if (surface != null) {
            try {
                // Cancelling the old scope and releasing the old player first keeps a single
                // MediaPlayer bound to the surface.
                playerScope?.cancel()
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer()
                playerScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                playerScope?.launch {
                    prepareMediaPlayer()
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * The setter reaches into controls, which init binds before it assigns this property from
     * attributes.
     */
    var showControls: Boolean = false
        set(value) {
            field = value
            controls.visibility = if (value) VISIBLE else GONE
        }
    /**
     * Read only in applyVideoScale, so a change takes effect at the next preparation.
     */
    var fitToView: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.i0, this, true)
        textureView = findViewById(R.id.D)
        playButton = findViewById(R.id.B)
        seekBar = findViewById(R.id.C)
        controls = findViewById(R.id.w)
        val videoCardView = findViewById<CardView>(R.id.i2)

        // Reads the corner radius (default 0) and the two flags; the TypedArray is recycled once
        // they are copied out.
        val array = context.obtainStyledAttributes(attrs, R.styleable.a)
        val corners = array.getDimension(R.styleable.a_b, 0f)
        showControls = array.getBoolean(R.styleable.a_d, false)
        fitToView = array.getBoolean(R.styleable.a_c, false)

        array.recycle()
        videoCardView.radius = corners
        videoCardView.clipToOutline = true
        controls.visibility = if (showControls) VISIBLE else GONE
        // Registering the listener is what triggers onSurfaceTextureAvailable and so the first
        // preparation when a path is already set.
        textureView.surfaceTextureListener = this
        setupListeners()
    }

    private fun setupListeners() {
        playButton.setOnClickListener { togglePlayback(it) }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The seek loop sets progress in code with fromUser false, so its updates never
                // feed back into seekTo.
                if (fromUser) {
                    mediaPlayer?.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Nulling mediaPlayer also ends any seek loop that is still queued, because each run checks it
     * with mediaPlayer?.let.
     */
    fun releasePlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        if (::seekUpdater.isInitialized)
            handler.removeCallbacks(seekUpdater)
        playerScope?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Stored so setVideoPath can tell whether a surface is ready yet.
        this.surface = Surface(surface)
        textureView.isOpaque = false
        if (videoPath != null) {
            try {
                playerScope?.cancel()
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer()
                playerScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                playerScope?.launch {
                    prepareMediaPlayer()
                }
            } catch (e: Exception) {

            }
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        this.surface?.release()
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    /**
     * setDataSource runs on the IO thread. Any exception from it or from the main-thread block is
     * logged, and the player is left unprepared.
     */
    private suspend fun prepareMediaPlayer() {
        try {
            mediaPlayer?.apply {
                val dataSource = context
                setDataSource(dataSource, Uri.fromFile(File(videoPath ?: "")))
                withContext(Dispatchers.Main) {
                    setSurface(surface)
                    setOnPreparedListener(::onPrepared)
                    setOnCompletionListener(::onCompletion)
                    // The MediaPlayer is constructed on the main thread, so its prepared and
                    // completion callbacks arrive on the main looper and can touch views.
                    prepareAsync()
                }
            }
        } catch (e: Exception) {
            Log.e("VideoPlayerView", "Video preparation failed", e)
        }
    }

    private fun onPrepared(mp: MediaPlayer) {
        // Duration is in milliseconds, so seek bar progress uses the same unit as seekTo and
        // currentPosition.
        seekBar.max = mp.duration
        if (showControls) {
            playButton.setImageResource(R.drawable.n0)
            playButton.setDpPadding(6)
            controls.visibility = VISIBLE
        }
        // Posted so the scale is computed after the texture view has a measured size.
        textureView.post {
            applyVideoScale(mp)
        }
        mp.start()
        if (::seekUpdater.isInitialized) {
            handler.removeCallbacks(seekUpdater)
        }
        seekUpdater = object : Runnable {
            override fun run() {
                mediaPlayer?.let {
                    seekBar.progress = it.currentPosition
                    // Reschedules itself every 500 ms until its callbacks are removed or
                    // mediaPlayer becomes null.
                    handler.postDelayed(this, 500)
                }
            }
        }
        handler.post(seekUpdater)
    }

    /**
     * A TextureView stretches the video to its own size, so the matrix rescales one axis about the
     * view's centre to restore the video's aspect ratio.
     */
    private fun applyVideoScale(mp: MediaPlayer) {
        val videoW = mp.videoWidth
        val videoH = mp.videoHeight
        val viewW = textureView.width
        val viewH = textureView.height
        // Before the video or the view has a size, no transform is applied.
        if (videoW == 0 || videoH == 0 || viewW == 0 || viewH == 0) return
        val videoRatio = videoW.toFloat() / videoH
        val viewRatio = viewW.toFloat() / viewH
        val matrix = Matrix()
        if (fitToView) {
            // Fit mode: shrink one axis so the whole video stays visible
            if (videoRatio > viewRatio) {
                // For example, a 1920x1080 video (ratio 1.778) in a 1000x1000 view gives scaleY
                // 0.5625, so the picture becomes 1000x562.5 with bands above and below.
                val scaleY = viewRatio / videoRatio
                matrix.setScale(1f, scaleY, viewW / 2f, viewH / 2f)
            } else {
                val scaleX = videoRatio / viewRatio
                matrix.setScale(scaleX, 1f, viewW / 2f, viewH / 2f)
            }
        } else {
            // Center crop: stretch one axis so the video fills the view
            if (videoRatio > viewRatio) {
                // With the same numbers, scaleX is 1.778, so the picture is 1778 px wide and about
                // 389 px is cropped on each side.
                val scaleX = videoRatio / viewRatio
                matrix.setScale(scaleX, 1f, viewW / 2f, viewH / 2f)
            } else {
                val scaleY = viewRatio / videoRatio
                matrix.setScale(1f, scaleY, viewW / 2f, viewH / 2f)
            }
        }
        textureView.setTransform(matrix)
        textureView.invalidate()
    }

    /**
     * The player stays prepared and is rewound, so togglePlayback can start it again without a new
     * preparation.
     */
    private fun onCompletion(mp: MediaPlayer) {
        playButton.setImageResource(R.drawable.S)
        playButton.setDpPadding(0)
        seekBar.progress = 0
        mp.seekTo(0)
        if (::seekUpdater.isInitialized) {
            handler.removeCallbacks(seekUpdater)
        }
    }

    private fun togglePlayback(view: View) {
        mediaPlayer?.let {
            if (it.isPlaying) {
                // The seek loop keeps running while paused and keeps re-reading the same position.
                it.pause()
                playButton.setImageResource(R.drawable.S)
                playButton.setDpPadding(0)
            } else {
                // Rewinds when the position has reached the end, so a finished video replays from
                // the start.
                if (it.currentPosition >= it.duration) it.seekTo(0)
                it.start()
                // The old runnable is removed before a new one is posted, so repeated toggles
                // never stack several loops.
                if (::seekUpdater.isInitialized) {
                    handler.removeCallbacks(seekUpdater)
                }
                seekUpdater = object : Runnable {
                    override fun run() {
                        mediaPlayer?.let { player ->
                            seekBar.progress = player.currentPosition
                            handler.postDelayed(this, 500)
                        }
                    }
                }
                handler.post(seekUpdater)

                playButton.setImageResource(R.drawable.n0)
                playButton.setDpPadding(6)
            }
        }
    }
}

fun ImageView.setDpPadding(dp: Int) {
    // Adding 0.5 before truncation rounds to the nearest pixel; for example, 6 dp at density 2.625
    // gives 15.75 + 0.5, which truncates to 16 px.
    val px = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    setPadding(px, px, px, px)
}
