/*
 * Declares an extension point with a message-reminder hook that does nothing by default, plus
 * string constants for a case number and two map keys.
 */
package kd.sdk.epm.cm.extplugin.allinone;

import java.util.Map;

import kd.sdk.annotation.SdkPublic;

/**
 * 合并控制处理扩展点
 **/
@SdkPublic
public interface IMergeControlServiceExtPlugin {
	public final static String BIZ_CASE_NUMBER = "EPM_CM_AFTER_MERGECONTROL";
	public final static String TITLE = "title";
	public final static String CONTENT = "content";

	/**
	 * 拓展合并流程消息提醒
	 */
	default void extTaskReminderSendMessage(Map<String, Object> methodContext) {

	}

}
