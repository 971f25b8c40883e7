/*
 * Blog list entry with the detail record's fields minus content; only getTitle is exposed.
 */
package taltarix.ipathology.cn.ihc.channel.blog;

/***
 * 博客文章列表项
 */
public class BlogArticleList {
    private int id;
    private String userid;//博主
    private String username;
    private String title;
    private String addtime;
    private int hits;

    public BlogArticleList() {
    }

    public String getTitle() {
        return title;
    }
}
