/*
 * Literature list entry; of its fields, only the title is exposed, through getTitle.
 */
package taltarix.ipathology.cn.ihc.channel;

/***
 * 文献列表项
 */
public class LiteratureList {
    private int id;
    private int magazineid;
    private String magazine;//期刊名
    private String title;
    private String author;
    private String addtime;

    public LiteratureList() {
    }

    public String getTitle() {
        return title;
    }
}
