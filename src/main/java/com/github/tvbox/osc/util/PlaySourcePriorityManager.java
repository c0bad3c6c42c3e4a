/*
 * Remembers which player core succeeded for each source name, keeps that map as JSON in
 * SharedPreferences, and uses it to recommend a player and to sort a title's source list. One
 * lazily created instance loads the map once in its constructor. Every later read uses the
 * in-memory map only. Each mutating call (record, clear one, clear all) updates the map first and
 * then writes the whole map back, so memory and storage match after each change.
 */
package com.github.tvbox.osc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.github.tvbox.osc.bean.VodInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 播放源优先级管理器
 * 负责记录成功播放的源和播放器，并为相同源推荐相同播放器，同时对播放源列表进行优先级排序
 */
public class PlaySourcePriorityManager {
    private static final String TAG = "PlaySourcePriority";
    private static final String PREF_NAME = "play_source_priority";
    private static final String KEY_SUCCESSFUL_SOURCES = "successful_sources";
    
    /**
     * The instance holds preferences obtained from the application context, so no Activity is kept
     * alive by it.
     */
    private static PlaySourcePriorityManager instance;
    private SharedPreferences preferences;
    /**
     * There is one entry per source name, and recording a name again replaces its core.
     */
    private Map<String, String> successfulSources; // sourceName -> playerCore
    
    private PlaySourcePriorityManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        loadSuccessfulSources();
    }
    
    /**
     * synchronized so that concurrent first calls build only one instance; later calls ignore the
     * context they pass.
     */
    public static synchronized PlaySourcePriorityManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlaySourcePriorityManager(context.getApplicationContext());
        }
        return instance;
    }
    
    /**
     * 从SharedPreferences加载成功播放源记录
     */
    private void loadSuccessfulSources() {
        // The map is created first so it is never null, even when nothing is stored or parsing
        // fails.
        successfulSources = new HashMap<>();
        String json = preferences.getString(KEY_SUCCESSFUL_SOURCES, null);
        if (json != null) {
            try {
                Type type = new TypeToken<Map<String, String>>(){}.getType();
                // fromJson can return null, e.g. for stored text that is the JSON literal null,
                // hence the check below.
                Map<String, String> loaded = new Gson().fromJson(json, type);
                if (loaded != null) {
                    successfulSources.putAll(loaded);
                }
            } catch (Exception e) {
                Log.e(TAG, "加载成功播放源记录失败", e);
                // Unparseable stored JSON leaves an empty map in memory; the stored text stays
                // until the next save overwrites it.
                successfulSources = new HashMap<>();
            }
        }
        Log.d(TAG, "加载成功播放源记录: " + successfulSources.size() + " 个");
    }
    
    /**
     * 保存成功播放源记录到SharedPreferences
     */
    private void saveSuccessfulSources() {
        try {
            // The whole map is serialized each time; apply writes asynchronously, and the
            // in-memory map is already up to date for readers.
            String json = new Gson().toJson(successfulSources);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(KEY_SUCCESSFUL_SOURCES, json);
            editor.apply();
            Log.d(TAG, "保存成功播放源记录: " + successfulSources.size() + " 个");
        } catch (Exception e) {
            Log.e(TAG, "保存成功播放源记录失败", e);
        }
    }
    
    /**
     * 清除所有成功播放源记录
     */
    public void clearAllRecords() {
        successfulSources.clear();
        // Saving the emptied map stores "{}" rather than removing the key, so the next load yields
        // an empty map.
        saveSuccessfulSources();
        Log.d(TAG, "已清除所有成功播放源记录");
    }
    
    /**
     * 清除指定源的成功播放记录
     * @param sourceKey 源标识
     */
    public void clearSourceRecord(String sourceKey) {
        if (sourceKey == null) return;
        
        // 直接使用sourceKey作为键来删除记录
        String removedPlayer = successfulSources.remove(sourceKey);
        // Saving happens only when an entry was actually removed, so an unknown key causes no
        // write.
        if (removedPlayer != null) {
            saveSuccessfulSources();
            Log.d(TAG, "已清除源 " + sourceKey + " 的成功记录，播放器: " + removedPlayer);
        }
    }
    
    /**
     * 获取推荐的播放器（基于相同源名称）
     * @param sourceName 源名称
     * @return 推荐的播放器核心，null表示使用默认
     */
    public String getRecommendedPlayerCore(String sourceName) {
        // A null result, which includes a null source name, tells the caller to use its default
        // player.
        String recommendedCore = getSuccessfulPlayerCore(sourceName);
        if (recommendedCore != null) {
            Log.d(TAG, "为源 " + sourceName + " 推荐播放器: " + recommendedCore);
            return recommendedCore;
        }
        Log.d(TAG, "源 " + sourceName + " 没有历史成功记录，使用默认播放器");
        return null;
    }
    
    /**
     * 获取统计信息
     * @return 统计信息字符串
     */
    public String getStatistics() {
        StringBuilder stats = new StringBuilder();
        // One count line is followed by one "- name -> core" line per entry, in HashMap iteration
        // order, which is not sorted.
        stats.append("成功播放源数量: ").append(successfulSources.size()).append("\n");
        
        for (Map.Entry<String, String> entry : successfulSources.entrySet()) {
            stats.append("- ").append(entry.getKey()).append(" -> ").append(entry.getValue()).append("\n");
        }
        
        return stats.toString();
    }
    
    /**
     * 记录成功播放源（使用指定的播放器信息）
     * @param sourceName 源名称
     * @param playerCore 播放器核心
     */
    public void recordSuccessfulSourceWithPlayer(String sourceName, String playerCore) {
        // Keeping nulls out of the map means a null from get always means the name was not
        // recorded.
        if (sourceName == null || playerCore == null) {
            Log.w(TAG, "记录失败：sourceName或playerCore为null");
            return;
        }
        
        // The latest success wins: any core recorded earlier for the same name is overwritten.
        successfulSources.put(sourceName, playerCore);
        saveSuccessfulSources();
        Log.d(TAG, "记录成功播放源: " + sourceName + " -> " + playerCore);
        Log.d(TAG, "当前成功播放源数量: " + successfulSources.size());
    }
    
    /**
     * 获取成功播放的播放器核心
     * @param sourceName 源名称
     * @return 播放器核心，null表示未记录
     */
    public String getSuccessfulPlayerCore(String sourceName) {
        if (sourceName == null) return null;
        return successfulSources.get(sourceName);
    }
    
    /**
     * 检查源是否已被成功播放过
     * @param sourceName 源名称
     * @return true表示已成功播放过
     */
    public boolean isSourceSuccessful(String sourceName) {
        if (sourceName == null) return false;
        return successfulSources.containsKey(sourceName);
    }
    
    /**
     * 对播放源列表进行优先级排序
     * 排序规则：
     * 1. 已经成功播放过的源优先级最高
     * 2. 其余按名称排列
     * @param vodSeriesFlags 播放源列表
     */
    public void sortPlaySourcesByPriority(List<VodInfo.VodSeriesFlag> vodSeriesFlags) {
        // The list is sorted in place; a null or empty list is left untouched.
        if (vodSeriesFlags == null || vodSeriesFlags.isEmpty()) {
            return;
        }
        
        Log.d(TAG, "开始对播放源进行优先级排序，源数量: " + vodSeriesFlags.size());
        
        // Example: with A recorded and B, C not, [C, A, B] becomes [A, B, C]. Recorded sources
        // come first, then String.compareTo order within each group, which is case-sensitive, so
        // "Z" sorts before "a".
        Collections.sort(vodSeriesFlags, new Comparator<VodInfo.VodSeriesFlag>() {
            @Override
            public int compare(VodInfo.VodSeriesFlag flag1, VodInfo.VodSeriesFlag flag2) {
                // 获取两个源的成功播放状态
                boolean flag1Successful = isSourceSuccessful(flag1.name);
                boolean flag2Successful = isSourceSuccessful(flag2.name);
                
                // 优先级规则：
                // 1. 已经成功播放过的源优先级最高
                if (flag1Successful && !flag2Successful) {
                    // The comparator logs on each comparison, so one source can appear in the log
                    // several times per sort.
                    Log.d(TAG, "播放源 " + flag1.name + " 优先级最高（曾经成功播放）");
                    return -1; // flag1优先级更高，排在前面
                } else if (!flag1Successful && flag2Successful) {
                    Log.d(TAG, "播放源 " + flag2.name + " 优先级最高（曾经成功播放）");
                    return 1; // flag2优先级更高，排在前面
                } else {
                    // 2. 成功状态相同时，按名称排序
                    return flag1.name.compareTo(flag2.name);
                }
            }
        });
        
        Log.d(TAG, "播放源排序完成");
        // Logs the final order with each position, success flag and the recorded core for
        // successful sources.
        for (int i = 0; i < vodSeriesFlags.size(); i++) {
            VodInfo.VodSeriesFlag flag = vodSeriesFlags.get(i);
            boolean isSuccessful = isSourceSuccessful(flag.name);
            String recordedPlayer = getSuccessfulPlayerCore(flag.name);
            Log.d(TAG, "排序后位置 " + i + ": " + flag.name + 
                 " (成功: " + isSuccessful + 
                 (isSuccessful ? ", 播放器: " + recordedPlayer : "") + ")");
        }
    }
}
