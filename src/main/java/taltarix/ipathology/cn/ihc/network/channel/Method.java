/*
 * Lists request methods; ApiHttpClient sends every request as POST whatever PathParmas holds.
 */
package taltarix.ipathology.cn.ihc.network.channel;

/**
 * 请求方式
 */
public enum Method {
    POST
}
