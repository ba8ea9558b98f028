/*
 * Checks whether the app can record from the microphone and reports the answer through a callback.
 * A caller builds it with a context and a listener, then calls startCheckRecordPermission. That
 * method decides synchronously on the calling thread and calls the listener once per call. When
 * the answer is no, the caller can use showMissingPermissionDialog to send the user to the app's
 * system settings page. The dialog needs an Activity rather than the stored context.
 */
package com.lorvitix.yifenceng.teacher.publish.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.lorvitix.yifenceng.view.CustomDialog;

/**
 * Finds out whether the microphone can record. From Android 6 the granted permission tells it;
 * before that (where some systems report every permission as granted) a short test recording
 * tells it. The answer goes to the listener's isPermit.
 */
public class RecordAudioPermissionDetect {

    public interface OnPermitRecordListener {
        /**
         * Called exactly once for each startCheckRecordPermission call, on the same thread, with
         * true when recording is allowed.
         */
        void isPermit(boolean flag);
    }

    private Context mContext;
    private OnPermitRecordListener mListener;

    public RecordAudioPermissionDetect(Context context, OnPermitRecordListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void startCheckRecordPermission() {
        boolean permit;
        if (Build.VERSION.SDK_INT >= 23) {
            permit = ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            // The test recording reads real audio, so this path can wait briefly for data on the
            // caller's thread.
            permit = tryRecord();
        }
        // A null listener throws NullPointerException here, after the check has already run.
        mListener.isPermit(permit);
    }

    private boolean tryRecord() {
        // If the format is unsupported, getMinBufferSize returns a negative error code, and the
        // AudioRecord constructor then throws; the catch turns that into false.
        int size = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
            // Some systems deny the microphone without throwing; they just leave the recorder out
            // of the recording state.
            if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
            // read returns a byte count or a negative error code, so a result of 0 or an error
            // such as -3 both count as not permitted.
            return record.read(new byte[size], 0, size) > 0;
        } catch (Exception e) {
            return false;
        } finally {
            // finally runs on every return, including the early false. stop can throw if recording
            // never started, so it is swallowed to let release still free the recorder.
            if (record != null) {
                try {
                    record.stop();
                } catch (Exception ignored) {
                }
                record.release();
            }
        }
    }

    /**
     * Explains the missing permission and offers the app's settings page.
     */
    public void showMissingPermissionDialog(final Activity activity, int messageId) {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage(activity.getString(messageId));
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The package URI opens this app's own details page, where the user can grant the
                // microphone permission.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
