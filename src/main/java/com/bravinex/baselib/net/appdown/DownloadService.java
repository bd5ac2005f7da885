package com.bravinex.baselib.net.appdown;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    // Streaming 让响应体不被整体读入内存，适合下载大文件

    /**
     * 以一个 URL 作为参数传递到接口方法中以供下载，此时 base URL 将会被替换掉。
     * @param fileUrl downloadUrl
     */
    @GET
    @Streaming
    io.reactivex.Observable<ResponseBody> fetchApk(@Url @io.reactivex.annotations.NonNull String fileUrl);
}
