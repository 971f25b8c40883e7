/*
 * Tutorial list entry, the detail record without content; only getTitle is exposed.
 */
package taltarix.ipathology.cn.ihc.channel.teach;

/***
 * 教程列表项
 */
public class TeacherList {
    private int id;
    private int type;
    private String title;
    private String teacher;
    private String starttime;

    public TeacherList() {
    }

    public String getTitle() {
        return title;
    }
}
