/*
 * Plain row model, not a Fragment, set entirely by its constructor. MyFragment puts the row label
 * in name, the status text in state, and either the coin count or an empty string in stateText.
 */
package taltarix.ipathology.cn.ihc.channel.user;

/**
 * 我的页面列表项：名称、状态，stateText 为数字时以角标显示
 */
public class MyLoginFragment {
    private String name;
    private String state;
    private String stateText;

    public MyLoginFragment(String name, String state, String stateText) {
        this.name = name;
        this.state = state;
        this.stateText = stateText;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getStateText() {
        return stateText;
    }
}
