/*
 * Defines the string error codes the module reports, grouped by leading digit as the comments
 * show: 1xxx for input and lookup problems, 5xxx for atom-service and filter failures, 6xxx for
 * failed add, edit, delete or send operations, and 8xxx for empty queries, data-operation and
 * user-query failures. The class only holds constants, and its private constructor blocks
 * instantiation.
 */
package com.zenronix.gemini.constants;

public class GeminiExceptionConstant {
	private GeminiExceptionConstant() {
	}

	/**
	 * 发送的bo属性Key为空:1001
	 */
	public static final String EMPTY_PROPERTY_KEY_EXCEPTION = "1001";
	/**
	 * 必填参数为空:1002
	 */
	public static final String REQUIRED_PARAM_EMPTY_EXCEPTION = "1002";
	/**
	 * 必填参数重复:1003
	 */
	public static final String REQUIRED_PARAM_REPEAT_EXCEPTION = "1003";
	/**
	 * 传入外键为空:1004
	 */
	public static final String EMPTY_FOREIGN_KEY_EXCEPTION = "1004";
	/**
	 * 根据消息能力优先级查询能力失败:1005
	 */
	public static final String MESSAGE_ABLE_MANAGER_EXCEPTION = "1005";
	/**
	 * 记录当前状态与传入的状态不匹配无法编辑:1006
	 */
	public static final String EDIT_STATUS_EXCEPTION="1006";

	/**
	 * 查询返回结果为空:8001
	 */
	public static final String EMPTY_QUERY_ABILITY_EXCEPTION = "8001";
	/**
	 * 数据操作Boolean状态异常:8002
	 */
	public static final String ABNORMAL_OPERATION_ABILITY_EXCEPTION = "8002";
	/**
	 * 调用umc查询用户信息异常
	 */
	public static final String QUERY_USER_INFO_FROM_UMC_EXCEPTION = "8003";
	/**
	 * 查询原子服务返回空异常:5001
	 */
	public static final String EMPTY_QUERY_ATOM_EXCEPTION = "5001";
	/**
	 * 过滤器出错:5002
	 */
	public static final String FILTER_FAILURE_EXCEPTION = "5002";

	/**
	 * 任务新增失败异常
	 */
	public static final String TASK_ADD_EXCEPTION = "6001";
	/**
	 * 模板新增失败异常
	 */
	public static final String TEMPLATE_ADD_EXCEPTION = "6002";
	/**
	 * 任务删除失败异常
	 */
	public static final String TASK_DELETE_EXCEPTION = "6003";
	/**
	 * 类型注册失败异常
	 */
	public static final String TYPE_ADD_EXCEPTION = "6004";
	/**
	 * 类型更改失败异常
	 */
	public static final String TYPE_EDIT_EXCEPTION = "6005";
	/**
	 * 任务更改失败异常
	 */
	public static final String TASK_UPDATE_EXCEPTION = "6006";
	/**
	 * 任务更改状态失败异常
	 */
	public static final String TASK_UPDATE_STATUS_EXCEPTION = "6007";
	/**
	 * 类型删除失败异常
	 */
	public static final String TYPE_DELETE_EXCEPTION = "6008";
	/**
	 * 模板更改失败异常
	 */
	public static final String TEMPLATE_EDIT_EXCEPTION = "6010";
	/**
	 * 生成站内消息失败
	 */
	public static final String INNER_MESSAGE_ADD_EXCEPTION = "6011";

	/**
	 * 生成记录失败
	 */
	public static final String RECORD_ADD_EXCEPTION = "6013";

	/**
	 * 变量注册失败异常
	 */
	public static final String VARIABLE_ADD_EXCEPTION = "6012";
	/**
	 * 变量删除失败异常
	 */
	public static final String VARIABLE_DELETE_EXCEPTION = "6014";
	/**
	 * 变量更改失败异常
	 */
	public static final String VARIABLE_EDIT_EXCEPTION = "6016";
	/**
	 * The codes are not in numeric order in the file and some numbers in the 6xxx run are not
	 * assigned, so a new code needs a value not already taken, since callers see only the string.
	 * These last five, 6018 to 6024, have no description comment; their meaning rests on the field
	 * names.
	 */
	public static final String POPUP_MESSAGE_ADD_EXCEPTION = "6018";
	public static final String MESSAGE_ABLE_SEND_EXCEPTION = "6019";
	public static final String CALL_EXTERNAL_SERVICE_EXCEPTION = "6020";
	public static final String QRY_USERLIST_EXCEPTION = "6022";
	public static final String UPDATE_POPUP_STATUS_EXCEPTION = "6024";
}
