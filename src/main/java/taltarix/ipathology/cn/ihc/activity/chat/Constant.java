/*
 * Holds the string constants shared by the chat screens, on top of the ones inherited from
 * EaseConstant. These cover list item names, the two account-loss reasons, the contact and group
 * change action names, and the robot message attribute key.
 */
package taltarix.ipathology.cn.ihc.activity.chat;

import com.hyphenate.easeui.EaseConstant;

public class Constant extends EaseConstant {
    //新的朋友
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    //聊天室
    public static final String CHAT_ROOM = "item_chatroom";
    //群聊
    public static final String GROUP_USERNAME = "item_groups";
    //机器人
    public static final String CHAT_ROBOT = "item_robots";

    //账号在别处登录
    public static final String ACCOUNT_CONFLICT = "conflict";
    //账号被移除
    public static final String ACCOUNT_REMOVED = "account_removed";

    /**
     * Action name that marks a change to the contact list.
     */
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    /**
     * Attribute key under which a robot message carries its type.
     */
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
}
