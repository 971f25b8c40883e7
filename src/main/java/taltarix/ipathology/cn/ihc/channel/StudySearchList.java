/*
 * Search result entry with id, title, tags and time; getTitle is its only accessor.
 */
package taltarix.ipathology.cn.ihc.channel;

import java.util.List;

/***
 * 研究搜索结果项
 */
public class StudySearchList {
    private int id;
    private String title;
    private List<String> tags;
    private String addtime;

    public StudySearchList() {
    }

    public String getTitle() {
        return title;
    }
}
