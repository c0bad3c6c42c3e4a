package com.github.tvbox.osc.event;

/**
 * 播放相关事件的统一事件类
 * 用于在播放过程中各个阶段的事件通信
 */
public class PlayerEvent {

    /**
     * 事件类型枚举
     */
    public enum Type {
        // 解析相关事件
        PARSE_SUCCESS,      // 视频链接解析成功
        PARSE_ERROR,        // 视频链接解析失败

        // 播放相关事件
        PLAY_START,         // 开始播放
        PLAY_PAUSE,         // 暂停播放
        PLAY_STOP,          // 停止播放
        PLAY_ERROR,         // 播放出错
        PLAY_COMPLETE,      // 播放完成

        // 源相关事件
        SOURCE_SWITCH,      // 切换源

        // 播放内核相关事件
        PLAYER_SWITCH       // 切换播放内核
    }

    // 事件类型
    public Type type;

    // 附加消息
    public String message;

    // 附加数据（可选）
    public Object data;

    /**
     * 构造函数
     *
     * @param type 事件类型
     */
    public PlayerEvent(Type type) {
        // Only the type is set here; message and data stay null, so handlers must check them
        // before use.
        this.type = type;
    }

    /**
     * 构造函数
     *
     * @param type    事件类型
     * @param message 附加消息
     */
    public PlayerEvent(Type type, String message) {
        // With this constructor, data stays null.
        this.type = type;
        this.message = message;
    }

    /**
     * 构造函数
     *
     * @param type    事件类型
     * @param message 附加消息
     * @param data    附加数据
     */
    public PlayerEvent(Type type, String message, Object data) {
        this.type = type;
        this.message = message;
        this.data = data;
    }
}
