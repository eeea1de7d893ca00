package com.hihonor.productfeature.basefeature.connectservice.command;

/**
 * 指令处理器
 */
public interface CommandHandler {
    /**
     * 执行
     *
     * @param data 数据包
     */
    void execute(byte[] data);
}
