package taltarix.ipathology.cn.ihc.activity.chat.runtimepermissions;

/**
 * 权限的状态
 * 分为 已授予 拒绝 未找到
 */
enum Permissions {
    /**
     * NOT_FOUND is a state of its own, separate from DENIED.
     */
    GRANTED, DENIED,NOT_FOUND;
}
