/*
 * Pairs an id and a title with a url; only the url is exposed.
 */
package taltarix.ipathology.cn.ihc.channel.teach;

/***
 * 直播教程地址
 */
public class TeachUrl {
    private int id;
    private String title;
    private String url;

    public TeachUrl() {
    }

    public String getUrl() {
        return url;
    }
}
