/*
 * Picker entry set entirely by its constructor. getPickerViewText supplies the shown text, and
 * toString delegates to it, so anything that prints the object shows the name too.
 */
package taltarix.ipathology.cn.ihc.channel;

/**
 * 选择器的一项
 */
public class ProvinceBean {
    private int id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(int id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    //选择器显示的文字
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return getPickerViewText();
    }
}
