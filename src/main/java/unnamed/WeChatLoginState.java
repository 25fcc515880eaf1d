package unnamed;

/**
 * What a WeChat sign-in in flight needs once WeChat answers in wxapi.WXEntryActivity: the app id the
 * request was sent with, and where the code (or the failure) goes.
 */
public final class WeChatLoginState {
    public static String appId;
    public static LoadCallback callback;
}
