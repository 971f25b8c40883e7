/*
 * Blog article record; of its id, author, text, time and hit fields, only title and username are
 * exposed.
 */
package taltarix.ipathology.cn.ihc.channel.blog;

/***
 * 博客文章详情
 */
public class BlogArticleDetail {
    private int id;
    private String userid;//博主
    private String username;
    private String title;
    private String content;
    private String addtime;
    private int hits;

    public BlogArticleDetail() {
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }
}
