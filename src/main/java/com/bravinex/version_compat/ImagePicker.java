/*
 * Lets a screen pick a file or image through the system chooser, or take a photo that can then go
 * through the system crop activity. The result reaches a PickCallback as a copy in the app's
 * FilePicker folder. Requests go through a FragmentBus, whose ghost fragment routes activity
 * results and saved state back to this object. A capture keeps its target in photoFile and
 * photoUri, and these plus the crop flag are saved and restored, so a result that arrives after
 * recreation still finds the image. Denials and device limits are reported through a replaceable
 * MessageHandler.
 */
package com.bravinex.version_compat;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImagePicker implements FragmentBus.ResultListener, FragmentBus.StateListener {

    public static final String TAG = "FilePicker";

    /**
     * The default shows a toast-style message and returns false, meaning "not handled", so
     * takePhoto goes on to open the permission settings.
     */
    private MessageHandler messageHandler = (context, message) -> {
        MessageHelper.showMessage(context.getApplicationContext(), message);
        return false;
    };
    private final FragmentBus fragmentBus;
    /**
     * Request codes tell onActivityResult2 which flow a result belongs to. All three share one
     * ghost fragment.
     */
    public static final int REQUEST_PICK = 100;
    public static final int REQUEST_CAPTURE = 101;
    public static final int REQUEST_CROP = 102;
    /**
     * When true, pick and photo calls create the FilePicker folder before starting.
     */
    private boolean ensureDirs = true;
    private File photoFile;
    private Uri photoUri;
    /**
     * Holds the crop choice until the capture result arrives, because that callback gets no such
     * argument.
     */
    private boolean cropAfterCapture = false;
    private final PickCallback listener;

    /**
     * Source retention, so only lint sees it. The value tells the callback which flow produced the
     * file.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultType {
        int PICK = 0;
        int CAMERA = 1;
        int CROP = 2;
    }

    /**
     * Return true to take over a message. In takePhoto, true also skips the permission settings
     * screen.
     */
    public interface MessageHandler {
        boolean handle(Context context, String message);
    }

    public interface PickCallback {
        /**
         * 返回结果
         *
         * @param type selectType
         * @param file file
         */
        void onPicked(@ResultType int type, File file);
    }

    /**
     * Both listeners go to the shared ghost fragment and replace any set there earlier.
     */
    public ImagePicker(@NonNull FragmentActivity activity, @NonNull PickCallback pickListener) {
        this.listener = pickListener;
        this.fragmentBus = new FragmentBus(activity);
        this.fragmentBus.setResultListener(this);
        this.fragmentBus.setStateListener(this);
    }

    public ImagePicker(@NonNull Fragment fragment, @NonNull PickCallback pickListener) {
        // Must be called while the fragment is attached, because the bus takes its context from
        // getActivity.
        this(fragment.getActivity(), pickListener);
    }

    /**
     * 选择文件
     */
    public void pickFile() {
        launchPicker("*/*");
    }

    /**
     * 选择图片
     */
    public void pickImage() {
        launchPicker("image/*");
    }


    public void takePhotoWithoutCrop() {
        takePhoto(false);
    }


    /**
     * 拍摄照片
     */
    public void takePhoto(final boolean needCrop) {
        if (ensureDirs) {
            getPickerDir();
        }
        com.hjq.permissions.XXPermissions.with(fragmentBus.getContext())
                .permission(new String[]{Manifest.permission.CAMERA})
                .request(new com.hjq.permissions.OnPermission() {
                    @Override
                    public void hasPermission(List<String> list, boolean b) {
                        if (b) {
                            // A granted permission is checked again with CameraPermissions, which
                            // probes the camera on devices flagged by DeviceUtils.
                            if (CameraPermissions.hasCameraPermission(fragmentBus.getContext())) {
                                launchCamera(needCrop);
                                return;
                            }
                        }
                        // A partial grant or a failed probe takes the same path as a denial.
                        noPermission(null, false);
                    }

                    @Override
                    public void noPermission(List<String> list, boolean b) {
                        if (messageHandler.handle(fragmentBus.getContext(), "请手动开启相机权限")) {
                            return;
                        }
                        com.hjq.permissions.XXPermissions.gotoPermissionSettings(fragmentBus.getContext(), list);
                    }
                });
    }


    /**
     * 打开文件选择
     */
    private void launchPicker(String mimeType) {
        if (ensureDirs) {
            getPickerDir();
        }
        Intent pickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickerIntent.setType(mimeType);
        // With no app to handle GET_CONTENT the call returns, and no callback fires.
        if (pickerIntent.resolveActivity(fragmentBus.getContext().getPackageManager()) == null) {
            return;
        }
        fragmentBus.startActivityForResult(pickerIntent, REQUEST_PICK);
    }

    private void launchCamera(boolean needCrop) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(fragmentBus.getContext().getPackageManager()) == null) {
            messageHandler.handle(fragmentBus.getContext(), "当前设备不支持拍照");
            return;
        }
        // On Android 10 and later the photo goes into a new MediaStore row and photoFile is not
        // set. Below that, a file in the app's Pictures folder is shared through CompatProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //在媒体库中创建图片 Uri
            photoUri = createMediaUri();
        } else {
            //创建临时文件并获取其 Uri
            photoFile = createImageFile();
            if (photoFile == null) {
                messageHandler.handle(fragmentBus.getContext(), "创建文件错误");
                return;
            }
            photoUri = CompatProvider.getFileUri(fragmentBus.getContext(), photoFile);
        }
        // Kept in fields with photoUri because the result arrives in a separate callback, possibly
        // after the activity is recreated.
        cropAfterCapture = needCrop;
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The camera app writes into photoUri, so it needs write access.
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragmentBus.startActivityForResult(captureIntent, REQUEST_CAPTURE);
    }

    private Uri createMediaUri() {
        if (FileUtils.isExternalStorageAvailable()) {
            // Inserting empty ContentValues creates a blank image row for the camera to fill. A
            // null return means onActivityResult2 delivers nothing.
            return fragmentBus.getContext().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return fragmentBus.getContext().getContentResolver().insert(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    private File createImageFile() {
        // A second-resolution timestamp prefix. createTempFile adds a unique part, so two photos
        // in the same second do not collide.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File storageDir;
        if (FileUtils.isExternalStorageAvailable()) {
            storageDir = fragmentBus.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            storageDir = new File(fragmentBus.getContext().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        try {
            FileUtils.prepareDir(storageDir);
            //noinspection ResultOfMethodCallIgnored
            storageDir.mkdirs();
            return File.createTempFile(timeStamp, /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (Exception e) {
            e.printStackTrace();
            // null makes launchCamera show the file-creation message and stop.
            return null;
        }
    }

    private void startCrop(Uri cropUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Input and output are the same URI, so the cropped image replaces the captured one in
        // place.
        intent.setDataAndType(cropUri, "image/*");
        intent.putExtra("crop", "true");
        // Equal aspect values ask for a square crop.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // With no crop app, nothing reaches the callback for this capture.
        if (intent.resolveActivity(fragmentBus.getContext().getPackageManager()) == null) {
            return;
        }
        fragmentBus.startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, @Nullable Intent data) {
        // Unknown request codes pass through without effect.
        switch (requestCode) {
            case REQUEST_PICK:
                // A cancelled pick calls no callback.
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return;
                }
                Uri original = data.getData();
                // copyUriToFile can return null, so onPicked may receive a null file.
                listener.onPicked(ResultType.PICK, copyUriToFile(original));
                break;
            case REQUEST_CAPTURE:
                if (resultCode != Activity.RESULT_OK) {
                    // A cancelled capture removes the temp file or media entry so no empty image is left behind.
                    if (photoFile != null) {
                        //noinspection ResultOfMethodCallIgnored
                        photoFile.delete();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && photoUri != null) {
                        fragmentBus.getContext().getContentResolver().delete(photoUri, null, null);
                    }
                    cropAfterCapture = false;
                    return;
                }
                if (photoUri == null) {
                    return;
                }
                // For a crop, delivery moves to the REQUEST_CROP branch.
                if (cropAfterCapture) {
                    startCrop(photoUri);
                    return;
                }
                File imageFile = copyUriToFile(photoUri);
                listener.onPicked(ResultType.CAMERA, imageFile);
                break;
            case REQUEST_CROP:
                // Cleared before the resultCode check, so a cancelled crop also resets the flag.
                cropAfterCapture = false;
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // The crop wrote into photoUri, so this copy holds the cropped image. On Android
                // 10 and later, the MediaStore row itself stays in the media library.
                listener.onPicked(ResultType.CROP, copyUriToFile(photoUri));
                break;
        }
    }

    /**
     * Copies whatever the resolver can open into the FilePicker folder. The name is the provider's
     * display name, or current milliseconds plus .jpg when there is no row. Copying a name again
     * overwrites the earlier file. Any exception gives null.
     */
    private File copyUriToFile(Uri original) {
        File file = null;
        Cursor returnCursor = fragmentBus.getContext().getContentResolver().query(original, null, null, null, null);
        String name;
        if (returnCursor == null) {
            name = System.currentTimeMillis() + ".jpg";
        } else if (!returnCursor.moveToFirst()) {
            name = System.currentTimeMillis() + ".jpg";
            returnCursor.close();
        } else {
            name = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            returnCursor.close();
        }
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            inputStream = fragmentBus.getContext().getContentResolver().openInputStream(original);
            File dir = getPickerDir();
            // 只取文件名部分，避免路径穿越
            file = new File(dir, new File(name).getName());
            outputStream = new FileOutputStream(file);
            byte[] buffers = new byte[8192];
            int length;
            // Copies in 8 KiB chunks until read reports the end of the stream.
            while ((length = inputStream.read(buffers)) > 0) {
                outputStream.write(buffers, 0, length);
            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        } finally {
            FileUtils.closeQuietly(inputStream);
            FileUtils.closeQuietly(outputStream);
        }
        return file;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setEnsureDirs(boolean ensureDirs) {
        this.ensureDirs = ensureDirs;
    }

    /**
     * Serves as the copy destination and, through ensureDirs, creates the folder ahead of a
     * request.
     */
    private File getPickerDir() {
        File dir;
        if (FileUtils.isExternalStorageAvailable()) {
            dir = fragmentBus.getContext().getExternalFilesDir(TAG);
        } else {
            dir = new File(fragmentBus.getContext().getFilesDir(), TAG);
        }
        FileUtils.prepareDir(dir);
        //noinspection ResultOfMethodCallIgnored
        dir.mkdirs();
        return dir;
    }

    public static final String KEY_PHOTO_FILE = "photo_file";
    public static final String KEY_PHOTO_URI = "photo_uri";
    public static final String KEY_PHOTO_CROP = "photo_crop";

    /**
     * Called from the ghost fragment's onSaveInstanceState, so a capture still in progress
     * survives recreation.
     */
    @Override
    public void onSaveState(@NonNull Bundle outState) {
        if (photoFile != null) {
            outState.putSerializable(KEY_PHOTO_FILE, photoFile);
        }
        if (photoUri != null) {
            outState.putParcelable(KEY_PHOTO_URI, photoUri);
        }
        outState.putBoolean(KEY_PHOTO_CROP, cropAfterCapture);
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // Missing keys read as null and false, so a bundle saved with no capture in progress
        // clears the fields.
        photoFile = (File) savedInstanceState.getSerializable(KEY_PHOTO_FILE);
        photoUri = savedInstanceState.getParcelable(KEY_PHOTO_URI);
        cropAfterCapture = savedInstanceState.getBoolean(KEY_PHOTO_CROP, false);
    }

}
