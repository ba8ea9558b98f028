/*
 * Records microphone audio to an AMR file for as long as the button is held, in three touch
 * phases. Down starts the recorder. Up stops it and reports the elapsed seconds and the file path
 * to the listener. Cancel stops it and deletes the file. A non-null mRecorder marks a recording in
 * progress, so up and cancel act only when down succeeded.
 */
package com.lorvitix.yifenceng.assign.tape.manager;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.lorvitix.yifenceng.assign.tape.utils.Constant;
import com.lorvitix.yifenceng.utils.LogUtils;

import java.io.File;
import java.util.UUID;

/**
 * 按住录音: recording runs while the button is held down and, on release, the listener gets the
 * length in seconds and the file. Touches do nothing until recording is permitted.
 */
public class AudioRecordButton extends Button {

    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }

    /**
     * Until this is set true the view behaves as a plain button and no recording starts.
     */
    private boolean hasRecordPromission;
    private AudioFinishRecorderListener mListener;
    private MediaRecorder mRecorder;
    private String mFilePath;
    private long mStartTime;

    public AudioRecordButton(Context context) {
        super(context);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasRecordPromission(boolean hasRecordPromission) {
        this.hasRecordPromission = hasRecordPromission;
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasRecordPromission) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // If the recorder fails to start, mRecorder stays null and the label is left
                // unchanged, so the following up or cancel does nothing.
                if (startRecord()) {
                    setText("松开结束");
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mRecorder != null) {
                    // Measured before stopping, from the start time taken right after start, so
                    // 2500 ms held gives 2.5 seconds.
                    float seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000f;
                    stopRecord();
                    setText("按住录音");
                    if (mListener != null) {
                        mListener.onFinished(seconds, mFilePath);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mRecorder != null) {
                    stopRecord();
                    // A cancelled gesture removes the file, and the listener is not called.
                    new File(mFilePath).delete();
                    setText("按住录音");
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view, including the
        // up that stops recording.
        return true;
    }

    /**
     * The file goes to wxr/record/ on the external storage; it is created first, so a recorder
     * that writes nothing still leaves an (empty) file behind.
     */
    private boolean startRecord() {
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), Constant.FilePath.RECORD_PATH);
            dir.mkdirs();
            File file = new File(dir, UUID.randomUUID().toString() + ".amr");
            file.createNewFile();
            mFilePath = file.getAbsolutePath();
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = SystemClock.elapsedRealtime();
            return true;
        } catch (Exception e) {
            LogUtils.e(e);
            if (mRecorder != null) {
                mRecorder.release();
            }
            mRecorder = null;
            return false;
        }
    }

    private void stopRecord() {
        try {
            mRecorder.stop();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        mRecorder.release();
        mRecorder = null;
    }
}
