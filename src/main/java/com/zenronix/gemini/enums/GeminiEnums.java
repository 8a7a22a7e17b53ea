/*
 * Holds the enums that classify message channels: SendTypeGroup names the channel groups,
 * MessageAble maps each numeric ability id to a display name and one group, and HasTemplateEnum
 * and SmsEnum list ability codes as strings for membership checks. Each enum offers a static
 * lookup that scans values() linearly and answers null or false when nothing matches, so callers
 * must handle that result.
 */
package com.zenronix.gemini.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.util.StringUtils;

public class GeminiEnums {

	/**
	 * 消息类型分组
	 */
	@SuppressWarnings("AlibabaEnumConstantsMustHaveComment")
	public enum SendTypeGroup {
		INNER_MESSAGE("INNER_MESSAGE", "站内信", 1),
		POPUP_MESSAGE("POPUP_MESSAGE", "弹窗", 2),
		SHORT_MESSAGE("SHORT_MESSAGE", "短信", 3),
		MAIL_MESSAGE("MAIL_MESSAGE", "邮件", 4),
		WECHAT("WECHAT", "微信公众号", 5),
		DING_TALK("DING_TALK", "钉钉", 6);

		private String groupCode;

		private String typeName;
		/**
		 * sort runs 1 to 6 in declaration order, but it is a stored value, so it stays fixed even
		 * if constants are reordered, unlike ordinal().
		 */
		private int sort;

		SendTypeGroup(String groupCode, String typeName, int sort) {
			this.groupCode = groupCode;
			this.typeName = typeName;
			this.sort = sort;
		}

		public String getGroupCode() {
			return groupCode;
		}

		public String getTypeName() {
			return typeName;
		}

		public int getSort() {
			return sort;
		}

		/**
		 * Matches the exact, case-sensitive group code; a null or unknown code gives null, e.g.
		 * "WECHAT" finds WECHAT but "wechat" finds nothing.
		 */
		public static SendTypeGroup getByCode(String code) {
			if (null == code) {
				return null;
			}
			for (SendTypeGroup item : SendTypeGroup.values()) {
				if (item.getGroupCode().equals(code)) {
					return item;
				}
			}
			return null;
		}
	}

	/**
	 * 消息能力编码
	 */
	@SuppressWarnings("AlibabaEnumConstantsMustHaveComment")
	public enum MessageAble {
		INNER_MESSAGE(11L, "站内信", SendTypeGroup.INNER_MESSAGE),
		POP_UPS(12L, "弹窗", SendTypeGroup.POPUP_MESSAGE),
		ALIBABA_MESSAGE(21L, "阿里云短信", SendTypeGroup.SHORT_MESSAGE),
		TENCENT_MESSAGE(22L, "腾讯云短信", SendTypeGroup.SHORT_MESSAGE),
		HUAWEI_MESSAGE(23L, "华为云短信", SendTypeGroup.SHORT_MESSAGE),
		HTTP_MESSAGE(24L, "统一短信", SendTypeGroup.SHORT_MESSAGE),
		YUN_SMS(25L, "云短信", SendTypeGroup.SHORT_MESSAGE),
		EMAIL(31L, "邮箱", SendTypeGroup.MAIL_MESSAGE),
		HTTP_EMAIL(32L, "邮箱", SendTypeGroup.MAIL_MESSAGE),
		WECHAT(41L, "微信通知", SendTypeGroup.WECHAT),
		CRC_EMAIL(51L, "星河邮件", SendTypeGroup.MAIL_MESSAGE),
		CRC_SMS(52L, "星河短信", SendTypeGroup.SHORT_MESSAGE),
		DINGTALK(61L, "钉钉", SendTypeGroup.DING_TALK);

		/**
		 * Ability ids are unique across the constants, so getMessageAble can return the first
		 * match.
		 */
		private final Long ableId;
		/**
		 * Names are not unique: EMAIL and HTTP_EMAIL carry the same name, so a name cannot
		 * identify an ability.
		 */
		private final String ableName;

		private final SendTypeGroup group;

		MessageAble(Long ableId, String ableName, SendTypeGroup group) {
			this.ableId = ableId;
			this.ableName = ableName;
			this.group = group;
		}

		public Long getAbleId() {
			return ableId;
		}

		public String getAbleName() {
			return ableName;
		}

		public SendTypeGroup getGroup() {
			return group;
		}

		/**
		 * Compares with Long.equals, so any boxed id matches by value; null or an unlisted id such
		 * as 20 gives null.
		 */
		public static MessageAble getMessageAble(Long ableId) {
			if (null == ableId) {
				return null;
			}
			for (MessageAble messageAble : MessageAble.values()) {
				if (messageAble.ableId.equals(ableId)) {
					return messageAble;
				}
			}
			return null;
		}
	}

	/**
	 * 存在模板的短信枚举
	 */
	@SuppressWarnings("AlibabaEnumConstantsMustHaveComment")
	public enum HasTemplateEnum {
		/**
		 * Codes are the string form of MessageAble ids, except "20", which has no MessageAble
		 * counterpart; this set equals SmsEnum plus "32", a mail-group ability.
		 */
		SMS_CODE("20"),
		ALIBABA_MESSAGE("21"),
		TENCENT_MESSAGE("22"),
		HUAWEI_MESSAGE("23"),
		CRC_SMS("52"),
		HTTP_MESSAGE("24"),
		HTTP_EMAIL("32");
		private final String smsCode;

		HasTemplateEnum(String smsCode) {
			this.smsCode = smsCode;
		}

		public String getSmsCode() {
			return smsCode;
		}

		/**
		 * StringUtils.isEmpty treats null and the empty string alike, both giving false; otherwise
		 * the code must match exactly, e.g. "32" is true here but false in SmsEnum.
		 */
		public static Boolean contain(String codeStr) {
			if (StringUtils.isEmpty(codeStr)) {
				return false;
			}
			for (HasTemplateEnum sms : HasTemplateEnum.values()) {
				if (sms.smsCode.equals(codeStr)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Returns a new list in declaration order, 20, 21, 22, 23, 52, 24, 32, so callers may
		 * change it without affecting the enum.
		 */
		public static List<String> allSmsCode() {
			List<String> smsCodeList = new ArrayList<>();
			for (HasTemplateEnum sms : HasTemplateEnum.values()) {
				smsCodeList.add(sms.smsCode);
			}
			return smsCodeList;
		}
	}

	/**
	 * 短信枚举
	 */
	@SuppressWarnings("AlibabaEnumConstantsMustHaveComment")
	public enum SmsEnum {
		SMS_CODE("20"),
		ALIBABA_MESSAGE("21"),
		TENCENT_MESSAGE("22"),
		HUAWEI_MESSAGE("23"),
		CRC_SMS("52"),
		HTTP_MESSAGE("24");

		private final String smsCode;

		SmsEnum(String smsCode) {
			this.smsCode = smsCode;
		}

		public String getSmsCode() {
			return smsCode;
		}

		public static Boolean contain(String codeStr) {
			if (StringUtils.isEmpty(codeStr)) {
				return false;
			}
			// Same check as HasTemplateEnum.contain, written as a stream.
			return Arrays.stream(SmsEnum.values()).anyMatch(sms -> sms.smsCode.equals(codeStr));
		}

		public static List<String> allSmsCode() {
			List<String> smsCodeList = new ArrayList<>();
			for (SmsEnum sms : SmsEnum.values()) {
				smsCodeList.add(sms.smsCode);
			}
			return smsCodeList;
		}
	}
}
