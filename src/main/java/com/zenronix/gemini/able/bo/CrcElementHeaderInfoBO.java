package com.zenronix.gemini.able.bo;

import lombok.Data;

/**
 * SOAP请求报文Header内容实体
 *
 */
@Data
public class CrcElementHeaderInfoBO {
}
