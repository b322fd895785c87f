/*
 * Holds configuration fixed at construction: two executors created with the flags false and true,
 * settings, a logger, an executor state, a data holder and four integer values. The constructor
 * assigns every field from constants or new instances.
 */
package androidx.work;

import settings.AdSettings;

import android.os.Build;

import java.util.concurrent.ExecutorService;

import runtime.ExecutorState;
import runtime.Logger;
import runtime.ConfigDefaults;

import data.DataHolder;

import runtime.ExecutorFactory;

/**
 * 配置类
 * 包含初始化所需的配置参数
 */
public final class OooO00o_2 {
    public final ExecutorService OooO00o = ExecutorFactory.createExecutor(false);
    public final ExecutorService OooO0O0 = ExecutorFactory.createExecutor(true);
    public final AdSettings OooO0OO = new AdSettings();
    public final Logger OooO0Oo;
    public final ExecutorState OooO0o0;
    public final DataHolder OooO0o;
    public final int OooO0oO;
    public final int OooO0oo;
    public final int OooOO0;
    public final int OooO;

    /**
     * 配置构建器
     */
    public static final class OooO00o_3 {
    }

    /**
     * 提供配置的接口
     */
    public interface OooO0O0_2 {
        /**
         * 获取配置
         * @return 配置实例
         */
        OooO00o_2 OooO00o();
    }

    public OooO00o_2(OooO00o_3 builder) {
        int i = ConfigDefaults.DEFAULT_VALUE;
        
        // 初始化字段
        // Default values
        this.OooO0Oo = new Logger();
        this.OooO0o0 = ExecutorState.DEFAULT;
        this.OooO0o = new DataHolder();
        this.OooO0oO = 4;
        // Integer.MAX_VALUE sets no practical upper bound for whatever this value limits.
        this.OooO0oo = Integer.MAX_VALUE;
        // Gives 10 when the device API level is exactly 23, and 20 on every other level.
        this.OooOO0 = Build.VERSION.SDK_INT == 23 ? 10 : 20;
        this.OooO = 8;
    }
}
