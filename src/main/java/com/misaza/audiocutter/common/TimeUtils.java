/*
 * Two string helpers: formatDuration turns whole seconds into zero-padded clock text, and
 * getFileExtension returns the text after a file name's last dot.
 */
package com.misaza.audiocutter.common;

import java.util.Locale;

//秒换算成：00:00
public class TimeUtils {

    // 辅助方法：格式化时长（秒 -> 分:秒）
    public static String formatDuration(long seconds) {
        // Zero and negative input both give 00:00; 45 gives 00:45, 125 gives 02:05, 3725 gives
        // 01:02:05.
        if (seconds <= 0) return "00:00";
        if (seconds < 60) { // 小于1分钟：00:SS
            return String.format(Locale.getDefault(), "00:%02d", seconds % 60);
        } else if (seconds < 3600) { // 小于1小时：MM:SS
            return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
        } else { // 大于等于1小时：HH:MM:SS
            return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                    seconds / 3600, (seconds % 3600) / 60, seconds % 60);
        }
    }

    /**
     * 获取文件后缀名（如 .m4a, .mp3）
     * @param fileName 文件名（如 "music.mp3"）
     * @return 后缀名（如 "mp3"），无后缀返回null
     */
    public static String getFileExtension(String fileName) {
        // 找到最后一个点的位置
        int dotIndex = fileName.lastIndexOf('.');
        // 处理无点或点在末尾的情况
        if (dotIndex <= -1 || dotIndex >= fileName.length() - 1) {
            // Example: "song." and "song" both give null; "a.b.mp3" gives "mp3".
            return null;
        }
        // 截取点之后的字符（后缀名）
        return fileName.substring(dotIndex + 1);
    }

}
