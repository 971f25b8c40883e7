/*
 * Literature record with id, magazine and text fields; only title and magazine have getters, and
 * the rest are not exposed by this class.
 */
package taltarix.ipathology.cn.ihc.channel;

/***
 * 文献详情
 */
public class LiteratureDetail {
    private int id;
    private int magazineid;
    private String magazine;//期刊名
    private String title;
    private String author;
    private String summary;//摘要
    private String addtime;

    public LiteratureDetail() {
    }

    public String getTitle() {
        return title;
    }

    public String getMagazine() {
        return magazine;
    }
}
