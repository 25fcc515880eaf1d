package unnamed;

/**
 * The app's error codes. Each constant carries one ErrorException, which callers read as
 * {@code exception}, {@code error}, {@code value}, {@code code} or {@code getCode()}.
 * The numbers are shared with the replacement server (stubs/server imports this enum).
 */
public enum ErrorCode {
    SYSTEM_ERROR(1000, "系统错误"),
    REQUEST_FAILURE(1001, "请求失败"),
    REQUEST_PARAMS_ERROR(1002, "请求参数错误"),
    REQUEST_INVALID(1003, "请求无效"),
    DATA_PARSE_FAILURE(1004, "数据解析失败"),
    NULL_BODY(1005, "响应为空"),
    NULL_BODY_STRING(1006, "响应内容为空"),
    ERROR_NOT_CONTENT(1007, "没有内容"),
    DECRYPTION_FAILED(1008, "解密失败"),
    ENCRYPTION_FAILED(1009, "加密失败"),
    NOT_CONFIG_CORE_SERVER(1010, "未配置服务地址"),
    NETWORK_UNAVAILABLE(1011, "网络不可用"),
    NOT_CONFIG(1012, "未配置"),
    UNAUTHORIZED(1401, "未授权"),
    ILLEGAL_REQUEST(1403, "非法请求"),
    SERVICE_ERROR_500(1500, "500 服务出错了"),
    SERVICE_ERROR_501(1501, "501 服务出错了"),
    SERVICE_ERROR_502(1502, "502 服务出错了"),
    SERVICE_ERROR_503(1503, "503 服务出错了"),
    SERVICE_ERROR_504(1504, "504 服务出错了"),
    SERVICE_ERROR_505(1505, "505 服务出错了"),
    SERVICE_ERROR_HTML(1506, "服务暂不可用"),
    RISK_DEVICE(2001, "风险设备"),
    RUNTIME_NOT_UNSAFE(2002, "运行环境不安全"),
    PARAMS_NULL_CONTEXT(2003, "context为空"),
    PARAMS_NULL_AD_UNIT_ID(2004, "广告位为空"),
    CONTEXT_NOT_ACTIVITY(2005, "context不是Activity"),
    AD_ERROR_NOT_ENABLED(3001, "广告未开启"),
    AD_ERROR_USER_DISABLED_AD_TODAY(3002, "用户今日已禁用广告"),
    AD_ERROR_USER_DISABLED_AD(3003, "用户已禁用广告"),
    AD_ERROR_LOAD_FAILURE(3004, "广告加载失败"),
    AD_ERROR_SDK_NOT_INIT(3005, "广告SDK未初始化"),
    AD_ERROR_REWARDED_VIDEO_VERIFY_FAILURE(3006, "激励视频校验失败"),
    AD_ERROR_NOT_AD(3007, "没有广告"),
    AD_ERROR_SELF_TYPE_NOT_ENABLED(3008, "该类型广告未开启"),
    AD_TIMES_UPPER_LIMIT(3009, "今日奖励已达上限"),
    NOT_CONFIG_REWARD(3010, "未配置奖励"),
    REWARD_STATUS_GET_FAILURE(3011, "奖励状态获取失败"),
    NOT_EXISTS_UUID(3012, "奖励已经过期"),
    AMOUNT_ERROR(3013, "金额错误"),
    DB_ERROR(4001, "数据库错误"),
    DB_INSERT_ERROR(4002, "数据库插入错误"),
    DB_UPDATE_ERROR(4003, "数据库更新错误"),
    DB_DELETE_ERROR(4004, "数据库删除错误"),
    DB_DGRAPH_ERRPR(4005, "数据库错误"),
    WECHAT_VERSION_NOT_SUPPORTED(5001, "微信版本不支持"),
    NOT_INSTALL_WECHAT(5002, "未安装微信"),
    NOT_CONFIG_WECHAT_APPID(5003, "未配置微信appid");

    public final ErrorException exception;
    public final ErrorException error;
    public final ErrorException value;
    public final ErrorException code;

    ErrorCode(int number, String message) {
        this.exception = new ErrorException(number, message);
        this.error = this.exception;
        this.value = this.exception;
        this.code = this.exception;
    }

    public ErrorException getCode() {
        return this.exception;
    }
}
