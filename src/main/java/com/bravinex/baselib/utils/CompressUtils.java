/*
 * Compresses and decompresses data in two formats. zlib streams go through Deflater/Inflater:
 * compress and deflate produce what inflate and decompressToString read back. gzip goes through
 * GZIPOutputStream/GZIPInputStream: gzipCompress pairs with gunzipToString. Strings are encoded as
 * UTF-8 when compressing, and decompression decodes with UTF-8 unless a charset name is given.
 * Failures are printed and reported as null rather than thrown, and closeQuietly releases the gzip
 * streams.
 */
package com.bravinex.baselib.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;

public class CompressUtils {
    /**
     * Static-only holder; even reflective construction fails because the constructor throws.
     */
    private CompressUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * 解压并返回String
     *
     * @param input 目标数组
     * @return 解压后的string
     */
    public static String decompressToString(byte[] input) {
        return decompressToString(input, "UTF-8");
    }

    /**
     * 基于byte数组的解压
     *
     * @param input       目标数组
     * @param charsetName 数组编码格式
     * @return 解压后的String
     */
    public static String decompressToString(byte[] input, String charsetName) {
        // Null from inflate signals a corrupt zlib stream and is passed through as null. An
        // unsupported charset name also ends in null.
        byte[] decompressdata = inflate(input);
        String decompressdesc = null;
        if (decompressdata == null) {
            return null;
        }
        try {
            decompressdesc = new String(decompressdata, 0, decompressdata.length, charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decompressdesc;
    }

    /**
     * 使用一长度为目标数组长度为单位长度的数组解压到集合，
     * 再把集合转成byte数组返回。
     *
     * @param input 目标数组
     * @return 解压后的数组
     */
    public static byte[] inflate(byte[] input) {
        byte[] decompressdata = null;
        // Inflater() without nowrap expects the zlib header that Deflater() in deflate writes. It
        // is released with end() once inflation stops.
        Inflater mInflater = new Inflater();
        int totalIn = input.length;
        mInflater.setInput(input, 0, totalIn);
        List<Byte> listByte = new ArrayList<>();
        try {
            while (!mInflater.finished()) {
                // Output is gathered in chunks the size of the input. The loop stops when the
                // stream ends, or when no bytes came out and more input or a preset dictionary is
                // required; in that case the bytes gathered so far are returned, possibly as a
                // partial result.
                byte[] buff = new byte[totalIn];
                int rb = mInflater.inflate(buff);
                if (rb == 0 && (mInflater.needsInput() || mInflater.needsDictionary())) {
                    break;
                }
                for (int i = 0; i < rb; i++) {
                    listByte.add(buff[i]);
                }
            }
            decompressdata = new byte[listByte.size()];
            for (int i = 0; i < decompressdata.length; i++) {
                decompressdata[i] = listByte.get(i);
            }
        } catch (DataFormatException e) {
            // A DataFormatException leaves decompressdata null, which callers see as the failure
            // signal.
            e.printStackTrace();
        }
        mInflater.end();
        return decompressdata;
    }

    /**
     * 压缩，基于byte数组
     *
     * @param input 处理对象
     * @return 压缩过的数组
     */
    public static byte[] deflate(byte[] input) {
        Deflater deflater = new Deflater();
        try {
            deflater.setInput(input);
            // finish() must precede the loop so that deflate keeps draining output in 32767-byte
            // chunks until finished() turns true. end() in finally frees the native compressor
            // even if writing fails.
            deflater.finish();
            byte[] tmp = new byte[0x7fff];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while (!deflater.finished()) {
                int i = deflater.deflate(tmp);
                bos.write(tmp, 0, i);
            }
            return bos.toByteArray();
        } finally {
            deflater.end();
        }
    }

    /**
     * 对String进行压缩
     *
     * @param str 未压缩的字符串
     * @return 压缩过的数组
     */
    public static byte[] compress(String str) {

        byte[] matter = null;
        try {
            // Java guarantees UTF-8, so this catch is not expected to run; a null str throws
            // before deflate is reached.
            matter = deflate(str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return matter;

    }

    /**
     * 通过Gzip压缩字符串
     *
     * @param str 未压缩的String
     * @return 压缩过的数组
     */
    public static byte[] gzipCompress(String str) {
        byte[] bt = null;
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzip = null;
        try {
            baos = new ByteArrayOutputStream(str.length());
            gzip = new GZIPOutputStream(baos);
            gzip.write(str.getBytes("UTF-8"));
            // finish() writes the gzip trailer into baos; reading baos before it would give an
            // incomplete stream.
            gzip.finish();
            bt = baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(gzip);
            closeQuietly(baos);
        }
        return bt;
    }

    /**
     * 通过Gzip解压字节流
     *
     * @param input gzip压缩过的数组
     * @return 解压后的字符串.
     */
    public static String gunzipToString(byte[] input) {
        return gunzipToString(input, "UTF-8");
    }

    /**
     * 通过Gzip解压字节流
     *
     * @param input       gzip压缩过的数组
     * @param charsetName 编码格式
     * @return 解压后的字符串.
     */
    public static String gunzipToString(byte[] input, String charsetName) {
        int length = input.length;
        ByteArrayInputStream in = null;
        GZIPInputStream gzipIn = null;
        StringBuilder sb = new StringBuilder();
        try {
            in = new ByteArrayInputStream(input);
            // The input length sets both the inflater buffer and the read buffer size. All
            // decompressed bytes are collected before decoding, so multi-byte characters are never
            // split across reads.
            gzipIn = new GZIPInputStream(in, length);
            byte[] buffer = new byte[length];
            int offset;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while ((offset = gzipIn.read(buffer)) != -1) {
                out.write(buffer, 0, offset);
            }
            sb.append(new String(out.toByteArray(), charsetName));
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(gzipIn);
            closeQuietly(in);
        }
        // Reached only when reading or decoding threw an IOException, including an unsupported
        // charset.
        return null;
    }

    /**
     * Closes a Closeable, ignoring checked exceptions. Runtime exceptions
     * are rethrown.
     *
     * @param closeable the Closeable object to be closed, or null, in which case
     *                  this method does nothing.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException rethrown) {
            // Unchecked exceptions still propagate; checked ones from close are swallowed.
            throw rethrown;
        } catch (Exception ignored) {
        }
    }
}
