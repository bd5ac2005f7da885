/*
 * Produces an upright JPEG file near a byte limit. compressImage returns the original file
 * untouched when the EXIF data needs no rotation and the file already fits. Otherwise it decodes
 * the image (downsampled when both max dimensions are given), rotates it if needed, and passes it
 * to compressBitmap. compressBitmap lowers the JPEG quality in steps of ten and writes the bytes
 * to a new file in an image_compress cache folder. Most failures end in a null result.
 */
package com.bravinex.version_compat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩工具类
 */

public class ImageCompressor {

    /**
     * 默认最大字节数
     */
    public static final int DEFAULT_MAX_BYTES = 512 * 1000;

    /**
     * Exif 旋转角度
     */
    public static int getExifRotation(@NonNull String imageFile) {
        // A missing or unreadable file gives 0, the same as an unrotated image. Flipped or
        // transposed orientations also map to 0.
        try {
            ExifInterface exif = new ExifInterface(imageFile);
            // We only recognize a subset of orientation tag values.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Exif 旋转角度
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static int getExifRotation(@NonNull InputStream is) {
        // Same mapping as the path version, but read from a stream. ExifInterface only accepts a
        // stream from Android 7.0, hence RequiresApi.
        try {
            ExifInterface exif = new ExifInterface(is);
            // We only recognize a subset of orientation tag values.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Recycles the input bitmap unless it is already recycled. Returns null if the rotated copy
     * cannot be allocated.
     */
    private static Bitmap rotateBitmap(int rotateAngle, @NonNull Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // createBitmap moves the rotated pixels back into view. For example, 90 degrees turns a
        // 400x300 bitmap into 300x400.
        matrix.postRotate(rotateAngle);
        Bitmap newbp = null;
        try {
            newbp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap
                    .getHeight(), matrix, true);
        } catch (OutOfMemoryError ignored) {
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newbp;
    }


    /**
     * 获得压缩后的文件
     */
    @Nullable
    public static File compressImage(Context context, File file) {
        // -1 for both dimensions means decode at full size.
        return compressImage(context, file, DEFAULT_MAX_BYTES, -1, -1);
    }

    /**
     * 获得压缩后的文件
     */
    @Nullable
    public static File compressImage(@NonNull Context context, File file, int maxBytes) {
        return compressImage(context, file, maxBytes, -1, -1);
    }


    /**
     * 获得压缩后的文件
     */
    public static File compressImage(@NonNull Context context, File file, int maxBytes, int maxWidth, int maxHeight) {
        if (file == null || !file.exists()) return null;
        Bitmap bitmap;
        int exifRotation = getExifRotation(file.getAbsolutePath());
        // With the default 512000 bytes, an unrotated 300000-byte file is returned as is, whatever
        // its format, with no copy or re-encode.
        if (exifRotation == 0 && file.length() <= maxBytes) {
            return file;
        } else if (maxWidth != -1 && maxHeight != -1) {
            //解析图片宽 高
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            //计算比例
            options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
            //解析图片
            options.inJustDecodeBounds = false;
            // decodeFile returns null for a file it cannot decode, and the result is then null
            // either way.
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        } else {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        try {
            if (exifRotation != 0) {
                // rotateBitmap recycles the decoded bitmap, so that bitmap must not be used after
                // this call.
                return compressBitmap(context, rotateBitmap(exifRotation, bitmap), maxBytes);
            }
            return compressBitmap(context, bitmap, maxBytes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 计算图片压缩比例
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Doubles until both reduced sides fall below the limits, so the result is a power of two.
        // Example: 4000x3000 with 1000x1000 limits gives 2000x1500 at 2, then 1000x750 at 4 (1000
        // is still >= 1000), then 500x375 at 8, so 8 is returned.
        while (height / inSampleSize >= reqHeight || width / inSampleSize >= reqWidth) {
            inSampleSize = inSampleSize * 2;
        }
        return inSampleSize;
    }


    /**
     * 获得压缩后的文件
     */
    @Nullable
    public static File compressBitmap(@NonNull Context context, Bitmap bitmap) {
        return compressBitmap(context, bitmap, DEFAULT_MAX_BYTES);
    }

    /**
     * 获得压缩后的文件
     */
    @Nullable
    public static File compressBitmap(Context context, Bitmap bitmap, int maxBytes) {
        // A null bitmap gives null, which also covers a failed decode or rotation.
        if (bitmap == null) return null;
        File targetFile;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        FileOutputStream fos = null;
        try {
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // Quality runs 100, 90, … down to 30. If 30 is still too big, it encodes once more at
            // 30 and stops, so the file can exceed maxBytes.
            while (baos.toByteArray().length > maxBytes) {
                baos.reset();
                if (options <= 30) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    break;
                } else {
                    options -= 10;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            // nanoTime makes name clashes between calls unlikely.
            String fileName = String.valueOf(System.nanoTime());
            File dir;
            if (FileUtils.isExternalStorageAvailable()) {
                dir = new File(context.getExternalCacheDir(), "image_compress");
            } else {
                dir = new File(context.getCacheDir(), "image_compress");
            }
            // If the folder cannot be created, FileOutputStream throws below and the method
            // returns null.
            FileUtils.prepareDir(dir);
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
            targetFile = new File(dir, fileName + ".jpg");
            fos = new FileOutputStream(targetFile);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            targetFile = null;
        } finally {
            // Written files are not deleted and remain until the cache folder is cleared.
            FileUtils.closeQuietly(baos);
            FileUtils.closeQuietly(fos);
        }
        return targetFile;
    }
}
