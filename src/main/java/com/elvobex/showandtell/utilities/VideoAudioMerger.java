/*
 * Joins several media clips into one MP4 file, or copies a lone clip, writing the result to the
 * item's audio or video file. Builder fills one merger's fields, and its start method picks the
 * path. Two or more paths go to startMerging, which runs MergingTask: progress is shown on the UI
 * thread, mergeVideo runs in the background, then progress is hidden and the callback told.
 * mergeVideo parses every file, groups sound and video tracks across files, appends each group
 * into one track, and writes a new container. The tracks it opened are closed afterwards, whether
 * the write succeeded or not.
 */
package com.elvobex.showandtell.utilities;

import android.app.Activity;
import android.os.AsyncTask;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.services.listeners.Callback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class VideoAudioMerger {

    private Activity context;
    private EachShowAndTell eachShowAndTell;
    /**
     * Set only by Builder.setVideosToMerge; startMerging dereferences it, so it must be non-null
     * first, which Builder.start checks.
     */
    private ArrayList<String> filesPath;
    /**
     * True sends output to the item's audio file and makes the multiple-output extension "mp3";
     * false uses the video file and "mp4".
     */
    private boolean isForAudio = false;
    private Callback callback;

    public VideoAudioMerger(Activity context, EachShowAndTell eachShowAndTell) {
        this.context = context;
        this.eachShowAndTell = eachShowAndTell;
    }

    /**
     * The callback is kept in a field because onPostExecute reports through it; the list becomes
     * the task's varargs array.
     */
    public void startMerging(Callback callback) {
        this.callback = callback;
        new MergingTask().execute(filesPath.toArray(new String[filesPath.size()]));
    }

    private class MergingTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            // context must be a ShowTellBaseActivity or this cast throws ClassCastException on the
            // UI thread.
            super.onPreExecute();
            ((ShowTellBaseActivity) context).showProgressBar("Processing the video. Please wait...");
        }

        private List<String>[] splitList(String[] arrayToSplit) {
            List<String> arrayList = Arrays.asList(arrayToSplit);
            List<String> usageList = arrayList.subList(0, arrayToSplit.length / 2);
            List<String> restList = arrayList.subList(arrayToSplit.length / 2, arrayToSplit.length);
            return new List[]{usageList, restList};
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // Any exception escaping mergeVideo becomes false, so onPostExecute reports failure
            // instead of the worker thread dying.
            try {
                return mergeVideo(strings, false);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            ((ShowTellBaseActivity) context).hideProgressBar();
            if (aBoolean) {
                callback.onSuccess(eachShowAndTell);
            } else {
                // The word in this message comes from eachShowAndTell.isAudio(), not from the
                // isForAudio mode.
                callback.onFailure("Error in merging " + (eachShowAndTell.isAudio() ? "audio" : "video") + " files.");
            }
        }
    }

    private boolean mergeVideo(String[] videoToAppend, boolean isMultiple) {

        // Sized to the input so closeMovies can close the movies built before a parse failure;
        // slots never filled stay null and are skipped.
        Movie[] movies = new Movie[videoToAppend.length];
        try {
            int mIndex = 0;
            for (String video : videoToAppend) {
                movies[mIndex++] = MovieCreator.build(video);
            }
            List<Track> videoTracks = new LinkedList<>();
            List<Track> audioTracks = new LinkedList<>();
            // Tracks are collected in input order across all movies, and any handler other than
            // "soun" or "vide" is dropped; three clips each with one sound and one video track
            // give two lists of three.
            for (Movie m : movies) {
                for (Track t : m.getTracks()) {
                    if (t.getHandler().equals("soun"))
                        audioTracks.add(t);
                    if (t.getHandler().equals("vide"))
                        videoTracks.add(t);
                }
            }
            Movie outputMovie = new Movie();
            // An empty group adds no track, so an audio-only set of files yields an output with
            // only a sound track.
            if (audioTracks.size() > 0) {
                outputMovie.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                outputMovie.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }
            // doInBackground always passes isMultiple false, so the output is the item's audio or
            // video file chosen by isForAudio; true would write "multiple.mp3" or "multiple.mp4"
            // in the videos folder.
            String filePath = isMultiple ? Utility.getEmptyFile(context, eachShowAndTell.getVideosFolder(), "multiple." + (isForAudio ? "mp3" : "mp4")).getAbsolutePath() : (isForAudio ? eachShowAndTell.getAudioFile(context) : eachShowAndTell.getVideoFile(context)).getAbsolutePath();
            Container out = new DefaultMp4Builder().build(outputMovie);
            FileChannel fc = new RandomAccessFile(filePath, "rw").getChannel();
            // The channel is closed in this inner finally even when writing the container throws.
            try {
                out.writeContainer(fc);
            } finally {
                fc.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on success and on failure, after the output channel has already been closed.
            closeMovies(movies);
        }
    }

    /**
     * Each track is closed on its own; an IOException on one is printed and the remaining tracks
     * are still closed.
     */
    private void closeMovies(Movie[] movies) {
        for (Movie m : movies) {
            if (m == null) continue;
            for (Track t : m.getTracks()) {
                try {
                    t.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The destination is created if absent, and FileOutputStream truncates it. An error during the
     * copy is printed and gives null. Only a failure to close a channel propagates as IOException.
     */
    private File copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            source.transferTo(0, source.size(), destination);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The null checks matter because opening either stream can fail before both channels
            // exist.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
        return destFile;
    }

    /**
     * Configure with setMode and setVideosToMerge, which return this for chaining, and call start
     * last.
     */
    public static class Builder {
        private VideoAudioMerger videoAudioMerger;

        public Builder(Activity context, EachShowAndTell eachShowAndTell) {
            videoAudioMerger = new VideoAudioMerger(context, eachShowAndTell);
        }

        public Builder setMode(boolean isForAudio) {
            videoAudioMerger.isForAudio = isForAudio;
            return this;
        }

        public Builder setVideosToMerge(ArrayList<String> filesPath) {
            videoAudioMerger.filesPath = filesPath;
            return this;
        }

        /**
         * Two or more paths are merged asynchronously. Exactly one path is copied synchronously on
         * the calling thread, and onSuccess, or onFailure when the copy fails, fires at once. A
         * null or empty list reports failure.
         */
        public void start(Callback callback) throws Exception {

            if (videoAudioMerger.filesPath != null && videoAudioMerger.filesPath.size() >= 2) {
                videoAudioMerger.startMerging(callback);
            } else if (videoAudioMerger.filesPath != null && videoAudioMerger.filesPath.size() == 1) {
                // The destination is chosen by isForAudio, the same rule mergeVideo uses for a
                // single output; an IOException from closing a channel leaves start without
                // calling the callback.
                if (videoAudioMerger.copyFile(new File(videoAudioMerger.filesPath.get(0)), videoAudioMerger.isForAudio ? videoAudioMerger.eachShowAndTell.getAudioFile(videoAudioMerger.context) : videoAudioMerger.eachShowAndTell.getVideoFile(videoAudioMerger.context)) != null) {
                    callback.onSuccess(videoAudioMerger.eachShowAndTell);
                } else {
                    callback.onFailure("Error in copying the " + (videoAudioMerger.isForAudio ? "audio" : "video") + " file.");
                }
            } else {
                callback.onFailure("Please specify video files to merge.");
            }
        }
    }
}
