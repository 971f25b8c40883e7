/*
 * A chat user whose name is lowercased when it is constructed.
 */
package taltarix.ipathology.cn.ihc.activity.chat.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser{

    public RobotUser(String username){
        super(username.toLowerCase());
    }
}
