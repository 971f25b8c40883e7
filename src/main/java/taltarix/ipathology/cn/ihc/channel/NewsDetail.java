/*
 * News record whose fields, the hits count included, are private; only the title is exposed.
 */
package taltarix.ipathology.cn.ihc.channel;

/***
 * 新闻详情
 */
public class NewsDetail {
    private int id;
    private String title;
    private String author;
    private String content;
    private String addtime;
    private int hits;

    public NewsDetail() {
    }

    public String getTitle() {
        return title;
    }
}
