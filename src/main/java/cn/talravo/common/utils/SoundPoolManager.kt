/*
 * Plays the callring.mp3 asset in a loop through a SoundPool with one stream. Loading starts at
 * construction. If play is called before loading finishes, it only sets playable, and the load
 * listener then starts playback. stop clears that flag and pauses the current stream. After
 * release the pool is null, so play only sets the flag.
 */
package cn.talravo.common.utils

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import cn.talravo.common.app.mlog
import com.lxj.androidktx.AndroidKTX

class SoundPoolManager {
    var soundPool: SoundPool? = SoundPool.Builder().setMaxStreams(1).setAudioAttributes(
        AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()).build()

    var loaded: Boolean = false

    var playable: Boolean = false

    var soundId: Int = 0

    var playingId: Int = 0

    init {
        soundPool?.setOnLoadCompleteListener { pool, sampleId, status ->
            mlog("sound pool loaded")
            loaded = true

            if (playable) {
                // A loop argument of -1 repeats the sound until the stream is paused or stopped.
                playingId = pool.play(soundId, 1f, 1f, 0, -1, 1f)
            }
        }
        loadResource()
    }

    fun loadResource() {
        val fd = AndroidKTX.context.assets.openFd("callring.mp3")
        soundId = soundPool!!.load(fd, 1)
    }

    fun play() {
        mlog("sound pool play loaded = $loaded")
        if (loaded) {
            playingId = soundPool?.play(soundId, 1f, 1f, 0, -1, 1f) ?: 0
        }else {
            playable = true
        }
    }

    fun stop() {
        mlog("sound pool stop")
        playable = false
        soundPool?.pause(playingId)
    }

    fun release() {
        soundPool?.release()
        loaded = false
        soundPool = null
    }
}
