/*
 * Carries one message request as plain data: recipients, content, template code, JSON template
 * parameters and extension parameters. Lombok @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.zenronix.gemini.able.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HttpMessageBO implements Serializable {
    private static final long serialVersionUID = -5745696370146897828L;

    /**
    * @return 收件人 
    */
    private List<String> to;

    /**
    * @return 内容 
    */
    private String content;

    /**  
     * @return 模板编码  
     */    
    private String templateCode;
    
    /**  
     * @return 模板参数
     * json串
     */    
    private String templateParas;   
    
       /**
     * @return 扩展参数
     */
    private String extParas;
   


}
