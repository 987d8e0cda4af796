// Stand-in for the com.rxprismhs.cameraview library's CameraView (not served by any registry): a plain stand-in for the camera.
package com.rxprismhs.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.boxes.mp4.ESDescriptorBox;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.DecoderConfigDescriptor;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.ESDescriptor;
import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.SLConfigDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The preview is a solid colour that tells the facing apart. A picture is a JPEG of that colour;
 * a video is a real MP4 (one JPEG frame per second of recording, MPEG-4 object type 0x6C) that
 * mp4parser reads and appends. Listeners are called on the main thread.
 */
public class CameraView extends View {

    private static final int BACK_COLOR = 0xFF2E7D6B, FRONT_COLOR = 0xFF9C5A1E;
    private static final int VIDEO_WIDTH = 240, VIDEO_HEIGHT = 320;

    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OrientationEventListener orientationListener;
    private final Runnable maxDurationStop = this::stopCapturingVideo;
    private boolean started, front, capturing;
    private int videoMaxDuration, orientation;
    private long captureStart;
    private File videoFile;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN)
                    return;
                int rounded = (degrees + 45) / 90 * 90 % 360;
                if (rounded != orientation) {
                    orientation = rounded;
                    for (CameraListener listener : new ArrayList<>(listeners))
                        listener.onOrientationChanged(rounded);
                }
            }
        };
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        orientationListener.enable();
        invalidate();
    }

    /** Stops the preview; a recording in progress is finished and reported first. */
    public void stop() {
        stopCapturingVideo();
        started = false;
        orientationListener.disable();
        invalidate();
    }

    public void destroy() {
        stop();
    }

    public boolean isStarted() {
        return started;
    }

    public void toggleFacing() {
        // Only the preview colour and label change here; no camera is opened, closed or switched
        // as a real front/back swap would do.
        front = !front;
        invalidate();
    }

    /** Recordings stop by themselves after this many milliseconds; 0 means no limit. */
    public void setVideoMaxDuration(int videoMaxDuration) {
        this.videoMaxDuration = videoMaxDuration;
    }

    public void capturePicture() {
        handler.post(() -> {
            // The picture is sized to the view, or 480 by 640 before the view has been laid out,
            // and holds only the facing colour; a device camera's picture would use its own
            // capture size and show the scene.
            byte[] jpeg = frame(getWidth() > 0 ? getWidth() : 480, getHeight() > 0 ? getHeight() : 640);
            for (CameraListener listener : new ArrayList<>(listeners))
                listener.onPictureTaken(jpeg);
        });
    }

    /** The file holds a first frame at once, as a real recording grows from its start. */
    public void startCapturingVideo(File file) {
        videoFile = file;
        capturing = true;
        captureStart = SystemClock.uptimeMillis();
        try {
            writeVideo(file, 1);
        } catch (IOException e) {
            Log.e("CameraView", "Cannot write " + file, e);
        }
        if (videoMaxDuration > 0)
            handler.postDelayed(maxDurationStop, videoMaxDuration);
        invalidate();
    }

    public void stopCapturingVideo() {
        if (!capturing)
            return;
        capturing = false;
        handler.removeCallbacks(maxDurationStop);
        invalidate();
        File file = videoFile;
        long duration = Math.max(1, SystemClock.uptimeMillis() - captureStart);
        try {
            writeVideo(file, duration);
        } catch (IOException e) {
            Log.e("CameraView", "Cannot write " + file, e);
            return;
        }
        handler.post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners))
                listener.onVideoTaken(file);
        });
    }

    public boolean isCapturingVideo() {
        return capturing;
    }

    private byte[] frame(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(front ? FRONT_COLOR : BACK_COLOR);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    /**
     * Only one video track is written, with no audio track, and every frame is the same colour
     * image; a recording from the device camera holds the filmed frames.
     */
    private void writeVideo(File file, long durationMs) throws IOException {
        int frames = (int) ((durationMs + 999) / 1000);
        ByteBuffer jpeg = ByteBuffer.wrap(frame(VIDEO_WIDTH, VIDEO_HEIGHT));
        List<Sample> samples = new ArrayList<>(Collections.nCopies(frames, new SampleImpl(jpeg)));
        long[] durations = new long[frames];
        for (int i = 0; i < frames; i++)
            durations[i] = i < frames - 1 ? 1000 : durationMs - 1000L * (frames - 1);
        Movie movie = new Movie();
        movie.addTrack(new JpegTrack(samples, durations, jpeg.remaining()));
        File parent = file.getParentFile();
        if (parent != null)
            parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file); FileChannel channel = out.getChannel()) {
            new DefaultMp4Builder().build(movie).writeContainer(channel);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(started ? (front ? FRONT_COLOR : BACK_COLOR) : Color.DKGRAY);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(!started ? "Camera off" : front ? "Front camera" : "Back camera",
                getWidth() / 2f, getHeight() / 2f, paint);
        if (capturing) {
            paint.setColor(Color.RED);
            float r = 8 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(2 * r, 2 * r, r, paint);
        }
    }

    /** Motion-JPEG video track: every sample is one JPEG frame, timescale in milliseconds. */
    private static class JpegTrack extends AbstractTrack {
        private final List<Sample> samples;
        private final long[] durations;
        private final SampleDescriptionBox sampleDescriptionBox = new SampleDescriptionBox();
        private final TrackMetaData trackMetaData = new TrackMetaData();

        JpegTrack(List<Sample> samples, long[] durations, int frameSize) {
            super("camera");
            this.samples = samples;
            this.durations = durations;
            VisualSampleEntry entry = new VisualSampleEntry(VisualSampleEntry.TYPE1);
            entry.setDataReferenceIndex(1);
            entry.setWidth(VIDEO_WIDTH);
            entry.setHeight(VIDEO_HEIGHT);
            entry.setHorizresolution(72);
            entry.setVertresolution(72);
            entry.setFrameCount(1);
            entry.setDepth(24);
            DecoderConfigDescriptor decoderConfig = new DecoderConfigDescriptor();
            decoderConfig.setObjectTypeIndication(0x6C);
            decoderConfig.setStreamType(4);
            decoderConfig.setBufferSizeDB(frameSize);
            decoderConfig.setMaxBitRate(frameSize * 8L);
            decoderConfig.setAvgBitRate(frameSize * 8L);
            SLConfigDescriptor slConfig = new SLConfigDescriptor();
            slConfig.setPredefined(2);
            ESDescriptor descriptor = new ESDescriptor();
            descriptor.setEsId(1);
            descriptor.setDecoderConfigDescriptor(decoderConfig);
            descriptor.setSlConfigDescriptor(slConfig);
            ESDescriptorBox esds = new ESDescriptorBox();
            esds.setEsDescriptor(descriptor);
            entry.addBox(esds);
            sampleDescriptionBox.addBox(entry);
            trackMetaData.setTimescale(1000);
            trackMetaData.setWidth(VIDEO_WIDTH);
            trackMetaData.setHeight(VIDEO_HEIGHT);
            trackMetaData.setLanguage("und");
        }

        @Override
        public SampleDescriptionBox getSampleDescriptionBox() {
            return sampleDescriptionBox;
        }

        @Override
        public long[] getSampleDurations() {
            return durations;
        }

        @Override
        public TrackMetaData getTrackMetaData() {
            return trackMetaData;
        }

        @Override
        public String getHandler() {
            return "vide";
        }

        @Override
        public List<Sample> getSamples() {
            return samples;
        }

        @Override
        public void close() {
        }
    }
}
