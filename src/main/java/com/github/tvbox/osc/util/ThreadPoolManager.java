/*
 * Keeps one lazily created set of four ThreadPoolExecutors (IO, CPU, network and image) plus a
 * main-looper Handler, all reached through getInstance. The execute methods hand a Runnable to the
 * matching pool and log instead of throwing if execute fails. Under saturation, CallerRunsPolicy
 * runs the task on the submitting thread. executeMain, executeMainDelayed and removeMainTask route
 * work through the main looper, and getThreadPoolStats reports a snapshot of each pool. The pools
 * are built once in the constructor and never replaced, so after shutdown the same instance keeps
 * returning stopped pools.
 */
package com.github.tvbox.osc.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理器
 * 提供统一的线程池管理和任务分发功能
 */
public class ThreadPoolManager {
    private static final String TAG = "ThreadPoolManager";
    
    // 线程池参数配置
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is the CPU count minus one, clamped to 2..4: 1 CPU gives max(2, min(0, 4)) = 2, 4
     * CPUs give 3, and 8 or more give 4.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Max size is 2×CPUs+1, e.g. 9 on 4 CPUs; with 1 CPU it is 3, so it is never below the core
     * size.
     */
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * Seconds that an idle thread above the core count survives; core threads are not set to time
     * out, so they stay once started.
     */
    private static final long KEEP_ALIVE_TIME = 30L;
    
    // 单例实例
    private static ThreadPoolManager instance;
    
    // 线程池
    private final ThreadPoolExecutor ioThreadPool;
    private final ThreadPoolExecutor cpuThreadPool;
    private final ThreadPoolExecutor networkThreadPool;
    private final ThreadPoolExecutor imageThreadPool;
    
    // 主线程Handler
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    /**
     * 线程工厂，为线程设置有意义的名称
     */
    public static class NamedThreadFactory implements ThreadFactory {
        private final String namePrefix;
        /**
         * The counter is per factory, so each pool numbers its own threads from 1, e.g.
         * IO-Thread-1, IO-Thread-2.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        
        public NamedThreadFactory(String namePrefix) {
            this.namePrefix = namePrefix + "-";
        }
        
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, namePrefix + threadNumber.getAndIncrement());
            // A new Thread inherits daemon status and priority from the thread that creates it, so
            // both are reset to keep pool threads non-daemon at normal priority, whichever thread
            // triggered their creation.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        }
    }
    
    /**
     * With a bounded queue, each pool first fills its core threads, then queues tasks up to the
     * given capacity. It adds threads up to the maximum only when the queue is full, and beyond
     * that it runs the task on the submitting thread, which can be the main thread.
     */
    private ThreadPoolManager() {
        // IO密集型任务线程池
        ioThreadPool = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_TIME,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(128),
                new NamedThreadFactory("IO-Thread"),
                new ThreadPoolExecutor.CallerRunsPolicy()
        );
        
        // CPU密集型任务线程池（最大线程数与核心线程数相同）
        cpuThreadPool = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                CORE_POOL_SIZE,
                KEEP_ALIVE_TIME,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(64),
                new NamedThreadFactory("CPU-Thread"),
                new ThreadPoolExecutor.CallerRunsPolicy()
        );
        
        // 网络请求线程池
        networkThreadPool = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_TIME,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(256),
                new NamedThreadFactory("Network-Thread"),
                new ThreadPoolExecutor.CallerRunsPolicy()
        );
        
        // 图片加载线程池
        imageThreadPool = new ThreadPoolExecutor(
                2, // 图片加载核心线程数较少
                4, // 最大线程数较少
                KEEP_ALIVE_TIME,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(128),
                new NamedThreadFactory("Image-Thread"),
                new ThreadPoolExecutor.CallerRunsPolicy()
        );
        
        Log.d(TAG, "线程池管理器初始化完成");
        Log.d(TAG, "CPU核心数: " + CPU_COUNT);
        Log.d(TAG, "IO线程池配置: core=" + CORE_POOL_SIZE + ", max=" + MAX_POOL_SIZE);
        Log.d(TAG, "CPU线程池配置: core=" + CORE_POOL_SIZE + ", max=" + CORE_POOL_SIZE);
    }
    
    /**
     * 获取单例实例
     */
    public static synchronized ThreadPoolManager getInstance() {
        // Lazy creation inside a synchronized method means concurrent first calls still build
        // exactly one manager and one set of pools.
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }
    
    /**
     * 在IO线程池中执行任务
     * 适用于: 网络请求、文件读写、数据库操作等
     */
    public void executeIO(Runnable task) {
        try {
            // A null task makes execute throw NullPointerException, which is caught and logged
            // like any other failure, so the caller gets no signal that the task was dropped.
            ioThreadPool.execute(task);
        } catch (Exception e) {
            Log.e(TAG, "执行IO任务失败: " + e.getMessage());
        }
    }
    
    /**
     * 在CPU线程池中执行任务
     * 适用于: 数据解析、JSON处理、计算密集型任务等
     */
    public void executeCPU(Runnable task) {
        try {
            cpuThreadPool.execute(task);
        } catch (Exception e) {
            Log.e(TAG, "执行CPU任务失败: " + e.getMessage());
        }
    }
    
    /**
     * 在网络线程池中执行任务
     * 适用于: HTTP请求、API调用等
     */
    public void executeNetwork(Runnable task) {
        try {
            networkThreadPool.execute(task);
        } catch (Exception e) {
            Log.e(TAG, "执行网络任务失败: " + e.getMessage());
        }
    }
    
    /**
     * 在图片线程池中执行任务
     * 适用于: 图片加载、图片缩放等
     */
    public void executeImage(Runnable task) {
        try {
            imageThreadPool.execute(task);
        } catch (Exception e) {
            Log.e(TAG, "执行图片任务失败: " + e.getMessage());
        }
    }
    
    /**
     * 在主线程中执行任务
     * 适用于: UI更新、界面操作等
     */
    public void executeMain(Runnable task) {
        // On the main thread the task runs synchronously before this method returns; from any
        // other thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 已经在主线程中，直接执行
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
    
    /**
     * 延迟在主线程中执行任务
     */
    public void executeMainDelayed(Runnable task, long delayMillis) {
        // Always posts, even from the main thread, so the task never runs before this method
        // returns.
        mainHandler.postDelayed(task, delayMillis);
    }
    
    /**
     * 移除主线程任务
     */
    public void removeMainTask(Runnable task) {
        // Removes only pending posts of this same Runnable instance; a task that executeMain
        // already ran inline cannot be cancelled.
        mainHandler.removeCallbacks(task);
    }
    
    /**
     * 获取线程池状态信息
     */
    public String getThreadPoolStats() {
        StringBuilder stats = new StringBuilder();
        stats.append("=== 线程池状态 ===\n");
        
        stats.append("IO线程池:\n");
        // Each line reads active threads over current pool size; ThreadPoolExecutor gives these
        // counts as approximate snapshots while tasks run.
        stats.append("  活跃线程: ").append(ioThreadPool.getActiveCount()).append("/").append(ioThreadPool.getPoolSize()).append("\n");
        stats.append("  队列任务: ").append(ioThreadPool.getQueue().size()).append("\n");
        stats.append("  已完成任务: ").append(ioThreadPool.getCompletedTaskCount()).append("\n");
        
        stats.append("CPU线程池:\n");
        stats.append("  活跃线程: ").append(cpuThreadPool.getActiveCount()).append("/").append(cpuThreadPool.getPoolSize()).append("\n");
        stats.append("  队列任务: ").append(cpuThreadPool.getQueue().size()).append("\n");
        stats.append("  已完成任务: ").append(cpuThreadPool.getCompletedTaskCount()).append("\n");
        
        stats.append("网络线程池:\n");
        stats.append("  活跃线程: ").append(networkThreadPool.getActiveCount()).append("/").append(networkThreadPool.getPoolSize()).append("\n");
        stats.append("  队列任务: ").append(networkThreadPool.getQueue().size()).append("\n");
        stats.append("  已完成任务: ").append(networkThreadPool.getCompletedTaskCount()).append("\n");
        
        stats.append("图片线程池:\n");
        stats.append("  活跃线程: ").append(imageThreadPool.getActiveCount()).append("/").append(imageThreadPool.getPoolSize()).append("\n");
        stats.append("  队列任务: ").append(imageThreadPool.getQueue().size()).append("\n");
        stats.append("  已完成任务: ").append(imageThreadPool.getCompletedTaskCount());
        
        return stats.toString();
    }
    
    /**
     * 关闭所有线程池
     */
    public void shutdown() {
        Log.d(TAG, "正在关闭线程池...");
        
        // Pools are stopped one after another, each waiting up to 5 seconds, so this call can
        // block its caller for about 20 seconds at worst.
        shutdownThreadPool("IO", ioThreadPool);
        shutdownThreadPool("CPU", cpuThreadPool);
        shutdownThreadPool("Network", networkThreadPool);
        shutdownThreadPool("Image", imageThreadPool);
        
        Log.d(TAG, "所有线程池已关闭");
    }
    
    /**
     * 关闭指定线程池
     */
    private void shutdownThreadPool(String name, ThreadPoolExecutor threadPool) {
        try {
            // shutdown lets queued and running tasks finish but refuses new ones; from then on
            // CallerRunsPolicy discards refused work instead of running it on the caller.
            threadPool.shutdown();
            if (!threadPool.awaitTermination(5, TimeUnit.SECONDS)) {
                Log.w(TAG, name + "线程池未能在5秒内正常关闭，强制关闭");
                threadPool.shutdownNow();
            }
        } catch (InterruptedException e) {
            Log.e(TAG, "关闭" + name + "线程池时被中断: " + e.getMessage());
            // If the wait itself is interrupted, the pool is forced down at once rather than left
            // half shut.
            threadPool.shutdownNow();
        }
    }
}
