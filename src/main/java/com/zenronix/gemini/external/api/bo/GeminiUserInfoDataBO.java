/*
 * Serializable row shape that member-center JSON rows are bound to, with Lombok generating
 * accessors, equals, hashCode and toString over all five fields.
 */
package com.zenronix.gemini.external.api.bo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class GeminiUserInfoDataBO implements Serializable{

    private static final long serialVersionUID = -4047448185460486894L;

    private Long userId;

    private String custName;

    private String regMobile;

    private String regAccount;

    private String regEmail;

}
