/*
 * Holds configuration fixed at construction: two executors created with the flags false and true,
 * settings, a logger, an executor state, a data holder and four integer values. The constructor
 * assigns every field from constants or new instances.
 */
package androidx.work;

import settings.AdSettings;

import android.os.Build;
import android.util.Log;

import java.util.concurrent.ExecutorService;

import runtime.ExecutorState;
import runtime.Logger;

import data.DataHolder;

import runtime.ExecutorFactory;

/**
 * 配置类
 * 包含初始化所需的配置参数
 */
public final class Configuration {
    public final ExecutorService executor = ExecutorFactory.createExecutor(false);
    public final ExecutorService taskExecutor = ExecutorFactory.createExecutor(true);
    public final AdSettings adSettings = new AdSettings();
    public final Logger logger;
    public final ExecutorState executorState;
    public final DataHolder dataHolder;
    public final int loggingLevel;
    public final int maxJobSchedulerId;
    public final int maxSchedulerLimit;
    public final int contentUriTriggerWorkersLimit;

    /**
     * 配置构建器
     */
    public static final class Builder {
    }

    /**
     * 提供配置的接口
     */
    public interface Provider {
        /**
         * 获取配置
         * @return 配置实例
         */
        Configuration getWorkManagerConfiguration();
    }

    public Configuration(Builder builder) {
        // 初始化字段
        // Default values
        this.logger = new Logger();
        this.executorState = ExecutorState.DEFAULT;
        this.dataHolder = new DataHolder();
        this.loggingLevel = Log.INFO;
        // Integer.MAX_VALUE sets no practical upper bound on job scheduler ids.
        this.maxJobSchedulerId = Integer.MAX_VALUE;
        // Gives 10 when the device API level is exactly 23, and 20 on every other level.
        this.maxSchedulerLimit = Build.VERSION.SDK_INT == 23 ? 10 : 20;
        this.contentUriTriggerWorkersLimit = 8;
    }
}
