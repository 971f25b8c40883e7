/*
 * Pair of a string id and a name, both fixed by the constructor and only read afterwards.
 */
package taltarix.ipathology.cn.ihc.channel;

/**
 * 省市（行政区划代码为id）
 */
public class UserCity {
    private String id;
    private String name;

    public UserCity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
