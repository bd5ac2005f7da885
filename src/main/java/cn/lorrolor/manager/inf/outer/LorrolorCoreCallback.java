package cn.lorrolor.manager.inf.outer;

/**
 * Result of a chat login; may be called off the UI thread.
 */
public interface LorrolorCoreCallback {
    void successed();

    void failed(int code);
}
