package com.zenronix.gemini.base;

import lombok.Data;

import java.io.Serializable;

@Data
public class GeminiRspBaseBO implements Serializable {
    /**
     * New instances report success until code and description are overwritten.
     */
    private String respCode="0000";
    private String respDesc="成功";
}
