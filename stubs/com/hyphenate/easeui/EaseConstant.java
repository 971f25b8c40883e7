/*
 * Stand-in for the chat UI library's constants class (com.hyphenate.easeui.EaseConstant), which no
 * registry we reach serves. Plain: the app's Constant extends it and adds its own values.
 */
package com.hyphenate.easeui;

public class EaseConstant {
}
