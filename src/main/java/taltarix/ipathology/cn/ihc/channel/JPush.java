/*
 * Holds one JPushUrl; nothing here assigns it, so a new instance returns null.
 */
package taltarix.ipathology.cn.ihc.channel;

/**
 * 推送附加信息
 */
public class JPush {
    private JPushUrl appBridgeUrlOpen;

    public JPush() {
    }

    public JPushUrl getAppBridgeUrlOpen() {
        return appBridgeUrlOpen;
    }
}
