/*
 * Maps command keys to handlers through a lazily built singleton. Callers get the instance from
 * getInstance and look up a handler with getCommand, which returns null for any key other than the
 * single "0107" entry.
 */
package com.hihonor.productfeature.basefeature.connectservice.command;

import java.util.HashMap;

/**
 * Command registry
 */
public class CommandRegistry {
    private static final Object lock = new Object();

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed registry.
     */
    private static volatile CommandRegistry instance;

    private final HashMap<String, CommandHandler> commands = new HashMap<String, CommandHandler>() {
        {
            put("0107", new DeviceInfoCommand());
        }
    };

    private CommandRegistry() {
    }

    /**
     * Singleton design pattern
     *
     * @return CommandRegistry
     */
    public static CommandRegistry getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CommandRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * 从命令注册表中根据key获取对应的指令
     *
     * @param key 指令类型
     * @return 指令命令对象
     */
    public CommandHandler getCommand(String key) {
        return commands.get(key);
    }

}
