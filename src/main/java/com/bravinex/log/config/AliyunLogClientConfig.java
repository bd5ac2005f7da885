/*
 * Holds what an Aliyun log client needs: endpoint, project, log store name, access-key credentials
 * and client configuration. Callers fill an AliyunLogClientConfigBuilder through chained setters
 * and call build(), which copies the builder's current values into a new config through the
 * private constructor. The config itself has only getters. A builder field left unset stays null,
 * and build performs no validation, so null checks fall to whoever reads the getters.
 */
package com.bravinex.log.config;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;

public class AliyunLogClientConfig {
    // 阿里云区域
    private String endpoint;
    // 项目名
    private String project;
    //日志名
    private String logStore;
    private PlainTextAKSKCredentialProvider credentials;
    private ClientConfiguration configuration;

    public String getLogStore() {
        return logStore;
    }

    public PlainTextAKSKCredentialProvider getCredentials() {
        return credentials;
    }

    public ClientConfiguration getConfiguration() {
        return configuration;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getProject() {
        return project;
    }

    /**
     * Reachable only from the builder. It copies field references, so later builder calls don't
     * change an already built config, while the credentials and configuration objects stay shared
     * with the builder.
     */
    private AliyunLogClientConfig(AliyunLogClientConfigBuilder builder) {
        this.endpoint = builder.endpoint;
        this.project = builder.project;
        this.logStore = builder.logStore;
        this.credentials = builder.credentials;
        this.configuration = builder.configuration;
    }

    public static class AliyunLogClientConfigBuilder {
        private String endpoint;
        private String project;
        private String logStore;
        private PlainTextAKSKCredentialProvider credentials;
        private ClientConfiguration configuration;

        public AliyunLogClientConfigBuilder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public AliyunLogClientConfigBuilder setProject(String project) {
            this.project = project;
            return this;
        }

        public AliyunLogClientConfigBuilder setLogStore(String logStore) {
            this.logStore = logStore;
            return this;
        }

        public AliyunLogClientConfigBuilder setCredentials(PlainTextAKSKCredentialProvider credentials) {
            this.credentials = credentials;
            return this;
        }

        public AliyunLogClientConfigBuilder setConfiguration(ClientConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        /**
         * Each call creates a new config from the builder's current state, so one builder can
         * produce several configs.
         */
        public AliyunLogClientConfig build() {
            return new AliyunLogClientConfig(this);
        }
    }
}
