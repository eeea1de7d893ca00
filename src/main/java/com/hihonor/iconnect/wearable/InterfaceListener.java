package com.hihonor.iconnect.wearable;

/**
 * 服务接口监听
 */
public interface InterfaceListener {

    /**
     * 服务绑定成功
     */
    int STATUS_BIND_SERVICE_SUCCESS = 0;

    /**
     * 服务绑定失败
     */
    int STATUS_BIND_SERVICE_FAILED = 1;

    /**
     * 绑定结果
     * @param status 绑定结果
     */
    void onServiceBind(int status);

    /**
     * 连接断开
     */
    void onServiceDisConnect();

    /**
     * 绑定意外终止
     */
    void onBindDied();

}
