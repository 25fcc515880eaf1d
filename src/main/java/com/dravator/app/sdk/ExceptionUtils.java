/*
 * Turns an ErrorException into a user-facing Chinese message by comparing its numeric code with
 * the codes carried by ErrorCode constants, checked in order so the first match wins. Several
 * codes share one message, such as the ad-load group and the database group. A code with no match
 * falls back to the exception's own message text.
 */
package com.dravator.app.sdk;

import unnamed.AppUtils;
import unnamed.ErrorCode;
import unnamed.ErrorException;

public class ExceptionUtils {

    public static String getMessage(ErrorException ee) {
        final int code = ee.code;
        // Each branch reads the code through value.code, so these are plain int comparisons, not
        // enum identity checks.
        if (code == ErrorCode.DB_DGRAPH_ERRPR.value.code) {
            return "服务发生错误,工程师正在加紧修复中,请稍后在试";
        } else if (code == ErrorCode.UNAUTHORIZED.value.code) {
            return "未授权";
        } else if (code == ErrorCode.SERVICE_ERROR_500.value.code) {
            return "500 服务出错了";
        } else if (code == ErrorCode.SERVICE_ERROR_501.value.code) {
            return "501 服务出错了";
        } else if (code == ErrorCode.SERVICE_ERROR_502.value.code) {
            return "502 服务出错了";
        } else if (code == ErrorCode.SERVICE_ERROR_503.value.code) {
            return "503 服务出错了";
        } else if (code == ErrorCode.SERVICE_ERROR_504.value.code) {
            return "504 服务出错了";
        } else if (code == ErrorCode.SERVICE_ERROR_505.value.code) {
            return "505 服务出错了";
        } else if (code == ErrorCode.NOT_EXISTS_UUID.value.code) {
            return "奖励已经过期";
        } else if (code == ErrorCode.SERVICE_ERROR_HTML.value.code) {
            return "服务暂不可用";
        } else if (code == ErrorCode.AD_ERROR_REWARDED_VIDEO_VERIFY_FAILURE.value.code) {
            return "提前跳过视频，本次奖励无效";
        } else if (code == ErrorCode.REWARD_STATUS_GET_FAILURE.value.code) {
            return "奖励状态获取失败，请稍后前往个人中心奖励记录中查看奖励结果";
        } else if (code == ErrorCode.AD_TIMES_UPPER_LIMIT.value.code) {
            return "今日奖励已达上限，请明日再来～";
        } else if (
                code == ErrorCode.AD_ERROR_SELF_TYPE_NOT_ENABLED.value.code
                        || code == ErrorCode.AD_ERROR_NOT_AD.value.code
                        || code == ErrorCode.AD_ERROR_LOAD_FAILURE.value.code
                        || code == ErrorCode.NOT_CONFIG_REWARD.value.code
                        || code == ErrorCode.AD_ERROR_NOT_ENABLED.value.code
        ) {
            // Ad-load failures append the raw code only when AppUtils.isLoggerAvailable() is true.
            // For example, code 1234 would give the failure text followed by 错误码:1234; otherwise
            // users see the failure text with no code.
            if (AppUtils.isLoggerAvailable()) {
                return "广告加载失败 错误码:" + ee.code;
            } else {
                return "广告加载失败";
            }
        } else if (code == ErrorCode.REQUEST_INVALID.value.code) {
            // An invalid request shows the same reward-status text as REWARD_STATUS_GET_FAILURE,
            // telling the user to check the reward record later.
            return "奖励状态获取失败，请稍后前往个人中心奖励记录中查看奖励结果";
        } else if (
                code == ErrorCode.DB_ERROR.value.code
                        || code == ErrorCode.DB_INSERT_ERROR.value.code
                        || ee.code == ErrorCode.DB_UPDATE_ERROR.value.code
                        || ee.code == ErrorCode.DB_DELETE_ERROR.value.code
        ) {
            // All four database error codes collapse to one generic service-error message.
            return "服务出错了";
        } else if (ee.code == ErrorCode.AMOUNT_ERROR.value.code) {
            return "支付渠道不支持当前金额，请切换支付渠道";
        } else if (ee.code == ErrorCode.RUNTIME_NOT_UNSAFE.value.code) {
            return "检测到设备运行环境不安全";
        } else {
            // Unmapped codes return ee.message untranslated, so the user sees whatever text the
            // exception carries.
            return ee.message;
        }
    }
}
