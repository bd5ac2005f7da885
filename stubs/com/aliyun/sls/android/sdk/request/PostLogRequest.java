// Stand-in for the Aliyun log service Android SDK's PostLogRequest (SDK not served by Maven Central).
package com.aliyun.sls.android.sdk.request;

import com.aliyun.sls.android.sdk.model.LogGroup;

public class PostLogRequest {
    public final String mProject;
    public final String mLogStoreName;
    public final LogGroup mLogGroup;

    public PostLogRequest(String project, String logStoreName, LogGroup logGroup) {
        this.mProject = project;
        this.mLogStoreName = logStoreName;
        this.mLogGroup = logGroup;
    }
}
