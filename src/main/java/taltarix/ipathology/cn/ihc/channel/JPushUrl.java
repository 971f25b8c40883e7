/*
 * Id, url and title strings with getters only, so they stay null unless filled from outside.
 */
package taltarix.ipathology.cn.ihc.channel;

/**
 * 推送打开的页面：类型、地址参数、标题
 */
public class JPushUrl {
    private String id;
    private String url;
    private String title;

    public JPushUrl() {
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
