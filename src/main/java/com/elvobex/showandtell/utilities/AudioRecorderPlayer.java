/*
 * Wraps Android's MediaRecorder and MediaPlayer to record microphone audio to a file path and play
 * that file, or another one, back, reporting results through AudioListener callbacks. A recording
 * runs from startRecordingAudio to stopRecordingAudio, which frees the recorder. The recorded path
 * stays in recordFile, which the no-argument play, resumePlaying and initialiseAudioPlayer read.
 * The play, pause, toggle, resume and stop methods all share one MediaPlayer field, where null
 * means nothing is loaded. The recorder listener must be set before recording and the player
 * listener before playback, because both are called directly.
 */
package com.elvobex.showandtell.utilities;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class AudioRecorderPlayer {

    private Context mContext;

    private AudioListener audioRecordListener;

    private AudioListener audioPlayerListener;

    private MediaRecorder mRecorder;
    private String recordFile;

    private MediaPlayer mMediaPlayer;

    /**
     * Passed to setMaxDuration in milliseconds; recordedDuration stays 0 until a player reports
     * its length in milliseconds from onPrepared.
     */
    private int recordingDuration = 0;
    private int recordedDuration = 0;

    private boolean isRecording = false;

    public AudioRecorderPlayer(Context context) {
        mContext = context;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public AudioRecorderPlayer setRecordFile(String filePath) {
        recordFile = filePath;
        return this;
    }

    public AudioRecorderPlayer setDuration(int duration) {
        recordingDuration = duration;
        return this;
    }

    public AudioRecorderPlayer setAudioRecorderListener(AudioListener audioRecorderListener) {
        this.audioRecordListener = audioRecorderListener;
        return this;
    }

    /**
     * Holds an output-format constant, but it only picks the encoder: THREE_GPP gives the default
     * encoder and any other value gives AAC, while the container is MPEG_4 either way.
     */
    private int audioQuality = MediaRecorder.OutputFormat.THREE_GPP;

    public int getAudioQuality() {
        return audioQuality;
    }

    public void setAudioQuality(int quality) {
        audioQuality = quality;
    }

    /**
     * The calls follow MediaRecorder's required order: source, then format, file and limits, then
     * encoder, then prepare before start. On any exception isRecording stays false and the
     * recorder listener receives the message.
     */
    public void startRecordingAudio(String toFile) {
        try {
            setRecordFile(toFile);
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setOutputFile(recordFile);
            mRecorder.setMaxDuration(recordingDuration);
            mRecorder.setAudioEncoder(getAudioQuality() == MediaRecorder.OutputFormat.THREE_GPP ? MediaRecorder.AudioEncoder.DEFAULT : MediaRecorder.AudioEncoder.AAC);
            mRecorder.prepare();
            mRecorder.start();
            isRecording = true;
        } catch (Exception e) {
            e.printStackTrace();
            isRecording = false;
            audioRecordListener.onAudioError(e.getLocalizedMessage());
        }
    }

    /**
     * Stops and reports only while a recording is active. The finally block releases and clears
     * the recorder even when stop throws, which MediaRecorder does if no valid audio was captured.
     */
    public void stopRecordingAudio() {
        try {
            if (isRecording) {
                isRecording = false;
                mRecorder.stop();
                audioRecordListener.onAudioComplete(null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            isRecording = false;
            audioRecordListener.onAudioError(e.getMessage());
        } finally {
            if(this.mRecorder != null) {
                this.mRecorder.release();
                this.mRecorder = null;
            }
        }
    }

    /**
     * Playback begins inside the prepared callback, after the duration is stored. An IOException
     * releases the player and leaves the field null, so a later resume builds a new one.
     */
    public void play(File audio) {
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(audio.getAbsolutePath());
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    recordedDuration = mp.getDuration();
                    audioPlayerListener.onAudioPrepared();
                    mp.start();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    audioPlayerListener.onAudioComplete(null);
                }
            });
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
            audioPlayerListener.onAudioError(e.getLocalizedMessage());
        }
    }

    public void play() {
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(recordFile);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    recordedDuration = mp.getDuration();
                    audioPlayerListener.onAudioPrepared();
                    mp.start();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    audioPlayerListener.onAudioComplete(null);
                }
            });
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
            audioPlayerListener.onAudioError(e.getLocalizedMessage());
        }
    }

    /**
     * Works like play() but does not start playback, leaving a prepared player whose duration is
     * already known. resumePlaying later starts this same player.
     */
    public void initialiseAudioPlayer(AudioListener audioPlayerListener) {
        this.audioPlayerListener = audioPlayerListener;
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(recordFile);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    recordedDuration = mp.getDuration();
                    audioPlayerListener.onAudioPrepared();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    audioPlayerListener.onAudioComplete(null);
                }
            });
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
            audioPlayerListener.onAudioError(e.getLocalizedMessage());
        }
    }

    public int getRecordedDuration() {
        return recordedDuration;
    }

    /**
     * Replaces the listener used by every player callback, including those of a player that
     * already exists.
     */
    public AudioRecorderPlayer setAudioPlayerCompletionListener(AudioListener audioPlayerListener) {
        this.audioPlayerListener = audioPlayerListener;
        return this;
    }

    public void pausePlaying() {
        if (isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /**
     * When not playing, resumePlaying either restarts the paused player or builds a new one from
     * recordFile if there is none.
     */
    public void toggleAudioPlay() {
        if(isPlaying()) {
            mMediaPlayer.pause();
        } else {
            resumePlaying();
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * The file is used only when no player exists. An existing player resumes whatever source it
     * already holds, even if that differs from the file passed in.
     */
    public void resumePlaying(File file) {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        } else {
            play(file);
        }
    }

    public void resumePlaying() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        } else {
            play();
        }
    }

    /**
     * Nulling the field after release makes isPlaying return false and makes the next resume build
     * a fresh player.
     */
    public void stopPlaying() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * In these calls onAudioComplete always receives null and onAudioError receives an exception
     * message.
     */
    public interface AudioListener {
        void onAudioComplete(Object data);

        void onAudioError(Object error);

        void onAudioPrepared();
    }
}
