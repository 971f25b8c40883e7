/*
 * Tag name with its count; both stay null and zero until filled from outside.
 */
package taltarix.ipathology.cn.ihc.channel;

/***
 * 研究热门标签
 */
public class StudyHotTags {
    private String name;
    private int count;//使用次数

    public StudyHotTags() {
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
