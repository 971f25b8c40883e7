/*
 * One page of comments: a total count plus the items in list. The list stays null until filled, so
 * callers must handle a null list as well as an empty one.
 */
package taltarix.ipathology.cn.ihc.channel.comment;

import java.util.List;

/***
 * 评论列表：评论总数和评论
 */
public class Comment {
    private int count;//评论数
    private List<Item> list;

    public Comment() {
    }

    public int getCount() {
        return count;
    }

    public List<Item> getList() {
        return list;
    }

    /***
     * 一条评论
     */
    public static class Item {
        /**
         * Only id, content and poll have getters; parentid, the user fields and the time are not
         * exposed.
         */
        private int id;
        private int parentid;//回复的评论，0为直接评论
        private String userid;
        private String username;
        private String content;
        private String addtime;
        private int poll;//点赞数

        public Item() {
        }

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getPoll() {
            return poll;
        }
    }
}
