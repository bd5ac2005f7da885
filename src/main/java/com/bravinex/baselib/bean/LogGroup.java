package com.bravinex.baselib.bean;

import java.io.Serializable;

/**
 * 一组待上传的日志（按 topic 归组）
 */
public class LogGroup implements Serializable {
}
