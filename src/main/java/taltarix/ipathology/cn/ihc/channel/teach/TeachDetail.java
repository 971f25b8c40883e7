/*
 * Tutorial record with type, teacher, start time and content; only the title is exposed.
 */
package taltarix.ipathology.cn.ihc.channel.teach;

/***
 * 教程详情
 */
public class TeachDetail {
    private int id;
    private int type;
    private String title;
    private String teacher;
    private String starttime;
    private String content;

    public TeachDetail() {
    }

    public String getTitle() {
        return title;
    }
}
