/*
 * Serializable response holding the list of receiver objects built from member-center user rows,
 * with Lombok-generated accessors, equality and toString that ignore superclass state.
 */
package com.zenronix.gemini.external.api.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@Data
@ToString
public class GeminiUmcUserInfoRspBO implements Serializable {

    private static final long serialVersionUID = -7984556217627461817L;

    private List<GeminiExternalReceiverBO> userInfos;

}
