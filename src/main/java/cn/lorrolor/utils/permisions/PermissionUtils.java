/*
 * Checks whether the app may use the permissions, microphone, camera and storage that chat
 * features need, and shows a toast when the user has to grant access by hand. checkPermissions and
 * checkStorage pass their permission list to the SDK core's setPermissions and treat a result of
 * 50002 as "not granted". checkPermission asks Android directly and starts a permission request.
 * checkAudioPermission and cameraIsCanUse instead open the real device and check whether that
 * works. The methods share only constants, so they may be called in any order.
 */
package cn.lorrolor.utils.permisions;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.lorrolor.api.impl.XNSDKUICore;

import com.lorrolor.nttools.ToastUtils;
import com.lorrolor.xnchatui.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * check the pms which requestd fail;
     */
    private static final int DENIED_NEVER_ASK = 2;
    /**
     * some pms was not granted, need to ask for user
     */
    private static final int NEED_ASK = 1;
    /**
     * all needed permission granted by user
     */
    private static final int ALL_GRANTED = 0;
    /**
     * internal error
     */
    private static final int ERROR = 3;

    /**
     * Request code that checkStorage passes to the SDK core along with the two storage
     * permissions.
     */
    private static final int OPEN_CHAT = 0x3e9;

    public static final int OPEN_CAMERA = 0x3ef;
    public static final int OPEN_VIDEO = 0x3f0;


    /**
     * These four values are used only by checkAudioPermission to build a stereo, 16-bit PCM
     * recorder on the microphone at 44100 Hz.
     */
    private static final int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    private static final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private static final int sampleRateInHz = 44100;
    private static final int audioSource = MediaRecorder.AudioSource.MIC;


    /**
     * Asks the SDK core for the given permissions and shows a hint when the user can no longer be asked.
     * @return 50001 on error, 50002 when the core reports missing permissions, 50003 otherwise
     */
    public static int checkPermissions(Activity activity, int requestPmsCode, String... permissions) {
        if (activity == null) {
            return 50001;
        }
        if (permissions == null) {
            return 50001;
        }
        try {
            ToastUtils toastUtils = new ToastUtils();
            // Only 50002 from the core leads to the checks below; any other value returns 50003 at
            // once.
            int ret = XNSDKUICore.getInstance().setPermissions(activity, requestPmsCode, permissions);
            if (ret == 50002) {
                // Below API 23 the rationale query is not used, so 50002 is returned with no
                // toast.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return 50002;
                }else{
                    // When no rationale should be shown, a toast appears for request codes 1 and 3
                    // to 7: code 7 shows the restore-authority text and the others share one text.
                    // Code 2 and unlisted codes stay silent, and every path here returns 50002.
                    if(!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[1])){
                        if (requestPmsCode == 1) {
                            toastUtils.show(activity, activity.getResources().getString(R.string.xn_toast_authority));
                        } else if (requestPmsCode == 3) {
                            toastUtils.show(activity, activity.getResources().getString(R.string.xn_toast_authority));
                        } else if (requestPmsCode == 4) {
                            toastUtils.show(activity, activity.getResources().getString(R.string.xn_toast_authority));
                        } else if (requestPmsCode == 5) {
                            toastUtils.show(activity, activity.getResources().getString(R.string.xn_toast_authority));
                        }else if (requestPmsCode == 6) {
                            toastUtils.show(activity, activity.getResources().getString(R.string.xn_toast_authority));
                        }else if (requestPmsCode == 7) {
                            toastUtils.show(activity, activity.getResources().getString(R.string.xn_toast_restoreauthority));
                        }
                        return 50002;
                    }else{
                        return 50002;
                    }
                }
            } else {
                return 50003;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 50001;
        }
    }




    /**
     * @return whether group of pms granted or not.
     */
    public static int checkPermission(Activity thisActivity, String[] group) {
        if (thisActivity == null) {
            return ERROR;
        }
        if (group == null) {
            return ERROR;
        }
        // Collects the non-empty entries that are not yet granted; if the group holds only empty
        // strings, the result is ALL_GRANTED.
        List<String> request_array = new ArrayList<String>();
        for (String permission : group) {
            if (TextUtils.isEmpty(permission)) {
                continue;
            }
            // not granted!
            if (ContextCompat.checkSelfPermission(thisActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                // add to request list;
                request_array.add(permission);
            }
        }
        if (request_array.size() > 0) {
            // request the whole group once
            for (String permission : request_array) {
                // Requests the whole original group, not just the missing entries, with request
                // code 13. The break makes this a single request however many entries are missing,
                // and the user's answer arrives later through the activity's permission callback.
                ActivityCompat.requestPermissions(thisActivity, group,
                        13);
                break;
            }
            // need ask.
            return NEED_ASK;
        } else {
            return ALL_GRANTED;
        }
    }

    /**
     * @param context
     * @return 是否检测音频权限
     **/
    @SuppressLint("WrongConstant")
    public static boolean checkAudioPermission(Context context) {
        int bufferSize = AudioRecord.getMinBufferSize(
                sampleRateInHz,
                channelConfig,
                audioFormat);
        AudioRecord audioRecord = new AudioRecord(audioSource,
                sampleRateInHz,
                channelConfig,
                audioFormat, bufferSize);
        try {
            // An IllegalStateException is caught so that the recording state checked below decides
            // the result.
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING
                || audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED
        ) {
            // A recorder that is still STOPPED after startRecording did not start; it is released
            // and true is returned without reading.
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                audioRecord.release();
                return true;
            }
            // Reads one 1024-byte buffer to test whether recording really produces data.
            byte[] buff = new byte[1024];
            //如果没有获得权限录音的话，这一步会返回值为ERROR_INVALID_OPERATION的负数
            int audioStatus = audioRecord.read(buff, 0, buff.length);
            // A positive byte count returns false. A zero or error count returns true. The
            // recorder is stopped and released either way.
            if (audioStatus != AudioRecord.ERROR_INVALID_OPERATION && audioStatus > 0) {
                audioRecord.stop();
                audioRecord.release();
                return false;
            }
            // Reached when read returned zero or a negative code, for example
            // ERROR_INVALID_OPERATION.
            audioRecord.stop();
            audioRecord.release();
            return true;
        } else {
            return true;
        }
    }

    /**
     *  try open camera
     * @return 是否检测摄像头权限
     */
    public static boolean cameraIsCanUse() {
        // canUse stays true unless open, getParameters or setParameters throws. For example, with
        // no back-facing camera open returns null, getParameters then throws a
        // NullPointerException, and the result is false.
        boolean canUse = true;
        android.hardware.Camera mCamera = null;
        try {
            mCamera = android.hardware.Camera.open();
            android.hardware.Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }
        // The camera is released whenever it was opened, so that other code can open it later; if
        // release fails, the result already in canUse is still returned.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return canUse;
            }
        }
        return canUse;
    }

    /**
     * SD卡读写检查
     */
    public static boolean checkStorage(Activity activity){
        // Both storage permissions go to the core, but only the first one is used for the
        // rationale check.
        String [] pms = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        // Any result other than 50002 counts as storage access and returns true.
        int ret = XNSDKUICore.getInstance().setPermissions(activity,OPEN_CHAT,pms);
        if (ret != 50002) {
            return true;
        }
        ToastUtils toastUtils = new ToastUtils();
        // Below API 23 the user is always sent to restore the permission by hand.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            toastUtils.show(activity,activity.getResources().getString(R.string.xn_toast_restoreauthority));
            return false;
        }else{
            // On API 23 and above the toast appears only when no rationale should be shown; the
            // method returns false whether or not the toast appears.
            if(!ActivityCompat.shouldShowRequestPermissionRationale(activity,pms[0])){
                toastUtils.show(activity,activity.getResources().getString(R.string.xn_toast_restoreauthority));
            }
        }
        return false;
    }

}
