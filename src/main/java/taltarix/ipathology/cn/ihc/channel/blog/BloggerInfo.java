/*
 * Blogger profile; only the username and the blogposts count are exposed, and the count is zero
 * until filled.
 */
package taltarix.ipathology.cn.ihc.channel.blog;

/***
 * 博主信息
 */
public class BloggerInfo {
    private String userid;
    private String username;
    private String blogname;
    private String blogintro;
    private int blogposts;//文章数

    public BloggerInfo() {
    }

    public String getUsername() {
        return username;
    }

    public int getBlogposts() {
        return blogposts;
    }
}
