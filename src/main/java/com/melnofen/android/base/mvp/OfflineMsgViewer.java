package com.melnofen.android.base.mvp;

import android.view.View;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;

/**
 * 包含离线情况下消息提示的能力<br>
 */
public interface OfflineMsgViewer {

    /**
     * Passed to showCollabLive as the listener for joining a session.
     */
    interface CollabLiveJoin {
        /**
         * 加入collabLive<br>
         * @param vcsGlobal collabLive课程主键
         */
        void collbJoin(String vcsGlobal);
    }

    /**
     * Passed to both showOfflineMsg overloads. Both accept null when there is no retry action.
     */
    interface RetryAction {
        /**
         * 设置重新尝试的点击动作。<br>
         * 该点击动作将会在用户重新连接网络后手动点击消息后采取动作。<br>
         */
        void retry();
    }

    /**
     * 判断给定的异常是否为离线网络问题异常<br>
     * @param throwable 异常
     * @return {@code true} 是离线网络问题异常<br>
     *         {@code false} 不是离线网络问题异常<br>
     */
    boolean isOfflineModeError( Throwable throwable );

    /**
     * 显示CollabLive消息。<br>
     * @param header 用户头像
     * @param vcsSessions 直播Session<br>
     * @param collabLiveJoin 参加collabLive监听器
     */
    void showCollabLive(@Nullable View header, final CourseCollabLiveSessions vcsSessions,
                                  final CollabLiveJoin collabLiveJoin );

    /**
     * 显示提示消息。<br>
     * @param action 重新尝试动作
     */
    void showOfflineMsg(@Nullable RetryAction action);

    /**
     * 显示消息。<br>
     * @param msg    消息内容
     * @param action 重新尝试动作
     * @param header    当前页面的头像信息view，用于提示位置的定位
     */
    void showOfflineMsg(@Nullable CharSequence msg, @Nullable RetryAction action, @Nullable View header);
}
