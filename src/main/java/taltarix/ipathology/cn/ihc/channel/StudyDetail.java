/*
 * Study record with tag strings and content; only the title is exposed, through getTitle.
 */
package taltarix.ipathology.cn.ihc.channel;

import java.util.List;

/***
 * 研究详情
 */
public class StudyDetail {
    private int id;
    private String title;
    private List<String> tags;
    private String content;
    private String addtime;

    public StudyDetail() {
    }

    public String getTitle() {
        return title;
    }
}
