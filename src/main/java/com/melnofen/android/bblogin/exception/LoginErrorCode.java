package com.melnofen.android.bblogin.exception;

/**
 * 登录(认证)返回的错误码
 */
public enum LoginErrorCode {

    // B2平台的网校未开通原生登录
    B2_NOT_SUPPORTED_ERROR,

    // 用户密码错误
    CREDENTIAL_ERROR,

    // 认证授权信息无效
    LICENSE_INVALIDATE_ERROR,

    // 客户端自定义错误码
    CUSTOM_ERROR,

    //用户密码过期
    PASSWORD_EXPIRED
}
