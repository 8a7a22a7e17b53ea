/*
 * Groups constants for the message channels: JSON keys, SMS product and region settings, mail
 * socket-factory and content-type text, mail provider types, the placeholders and reply field
 * names used by the WeChat sender, and codes for a CRC service.
 */
package com.zenronix.gemini.constants;

/**
 * 常量类
 */
public class GeminiExtendConstant {


    /**
     * ResultBO中的code
     */
    public static final String CODE = "code";

    /**
     * ResultBO中的message
     */
    public static final String MESSAGE = "message";


    /**
     * 入参json中的key
     */
    public static class ParamKeys {
        /**
         * Both keys are private, so no code outside ParamKeys can read them.
         */
        private static final String TEMPLATE_CODE = "templateCode";
        private static final String SIGNATURE = "signature";
    }



    /**
     * 阿里云短信
     */
    public static class AliMessageConstant {
        public static final String PRODUCT_NAME = "Dysmsapi";
        public static final String DO_MAIN = "dysmsapi.aliyuncs.com";
        public static final String REGIN = "cn-hangzhou";
        public static final String ENDPOINT_NAME = "cn-hangzhou";
        public static final String COMMA = ",";
        public static final String OK = "ok";
    }

    /**
     * 邮件相关常量
     */
    public static class EMailConstant {
        public static final String SSL_FACTORY = "javax.net.ssl.SSLSocketFactory";
        public static final String ENCODE_TYPE = "text/html;charset=UTF-8";
    }

    /**
     * 邮件类型
     */
    public enum EmailType {
        /**
         * Each constant's type string equals its own name, so getType() and name() return the same
         * text.
         */
        NET_EASE("NET_EASE"),
        TENCENT("TENCENT");

        private String type;

        EmailType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 微信的常量值
     */
    public static class WechatConstant {
        /**
         * These three are literal placeholders in the configured URLs. WechatAbleImpl passes them
         * to replaceAll as patterns, and because they hold only letters and underscores they match
         * literally.
         */
        public static final String APP_ID = "APP_ID";
        public static final String SECRET = "SECRET";
        public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
        /**
         * Field names read from the JSON replies: access_token from the token reply, errcode and
         * errmsg from the send reply.
         */
        public static final String ACCESS_TOKEN_TAKE = "access_token";
        /**
         * Typed Integer rather than String, so it is compared against the parsed errcode through
         * Integer.equals.
         */
        public static final Integer SUCCESS=0;
        public static final String ERROR_CODE="errcode";
        public static final String ERROR_MSG="errmsg";
    }




    /**
     * CRC服务的常量
     */
    public static class CrcConstents {

        /**
         * CRC服务的成功的代码
         */
        public static final String SUCCESS = "S000A000";

        /**
         * 邮件的常量
         */
        public static class EmailConstents {
            public static final String INTERFACE_CODE = "ECP_MAIL_SERVICE";
            public static final String SOURCE_OU_CODE = "ZB";
            public static final String SOURCE_APP_CODE = "ZB_ICSS";
        }

        /**
         * 短信的常量
         */
        public static class SMSConstents {
            public static final String INTERFACE_CODE = "ECP_SMS_SERVICE";
            public static final String SOURCE_OU_CODE = "CRSZ";
            public static final String SOURCE_APP_CODE = "CRemll";
        }
    }
}
