/*
 * Serves variable queries as a Spring service, with paged listing and single-variable detail. Each
 * method first runs ArgValidator on the request and throws GeminiBusinessException carrying the
 * validator's message if it reports anything. It then builds an atom-layer request, delegates to
 * the injected atom query service, and copies same-named properties of the atom response into a
 * fresh web response.
 */
package com.zenronix.gemini.web.impl;

import com.zenronix.gemini.atom.api.GeminiVariableQryAtomService;
import com.zenronix.gemini.atom.api.bo.GeminiVariableDetailQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariableDetailQryAtomRspBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariablePageQryAtomReqBO;
import com.zenronix.gemini.atom.api.bo.GeminiVariablePageQryAtomRspBO;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiVariableQryService;
import com.zenronix.gemini.web.api.bo.GeminiVariableDetailQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariableDetailQryRspBO;
import com.zenronix.gemini.web.api.bo.GeminiVariablePageQryReqBO;
import com.zenronix.gemini.web.api.bo.GeminiVariablePageQryRspBO;
import com.zenronix.utils.generatedoc.util.ArgValidator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class GeminiVariableQryServiceImpl implements GeminiVariableQryService {

    private static final Logger log = LoggerFactory.getLogger(GeminiVariableQryServiceImpl.class);
    /**
     * Set once through the constructor; the only state both query methods share.
     */
    private GeminiVariableQryAtomService geminiVariableQryAtomService;

    public GeminiVariableQryServiceImpl(GeminiVariableQryAtomService geminiVariableQryAtomService) {
        this.geminiVariableQryAtomService = geminiVariableQryAtomService;
    }

    /**
     * 变量列表查询
     *
     * @param reqBO
     * @return
     */
    @Override
    public GeminiVariablePageQryRspBO getPage(GeminiVariablePageQryReqBO reqBO) {
        // A non-empty message means validation failed; StringUtils.isEmpty treats both null and ""
        // as a pass.
        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }

        GeminiVariablePageQryRspBO rspBO = new GeminiVariablePageQryRspBO();
        GeminiVariablePageQryAtomReqBO atomReqBO = new GeminiVariablePageQryAtomReqBO();
        // Spring copies only properties whose names match and whose types are assignable; request
        // fields the atom request lacks are not passed on.
        BeanUtils.copyProperties(reqBO, atomReqBO);
        GeminiVariablePageQryAtomRspBO atomRspBO = geminiVariableQryAtomService.getPageList(atomReqBO);
        // The response holds only those atom response properties that also exist on
        // GeminiVariablePageQryRspBO by name.
        BeanUtils.copyProperties(atomRspBO, rspBO);
        return rspBO;
    }

    /**
     * Detail lookup by variable id, validated the same way as getPage.
     */
    @Override
    public GeminiVariableDetailQryRspBO getDetail(GeminiVariableDetailQryReqBO reqBO) {
        String validateStr = ArgValidator.validateArg(reqBO);
        if (!StringUtils.isEmpty(validateStr)) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, validateStr);
        }

        GeminiVariableDetailQryRspBO rspBO = new GeminiVariableDetailQryRspBO();
        GeminiVariableDetailQryAtomReqBO qryAtomReqBO = new GeminiVariableDetailQryAtomReqBO();
        // Unlike getPage, only the variable id is forwarded; any other request fields are not
        // used.
        qryAtomReqBO.setVariableId(reqBO.getVariableId());
        GeminiVariableDetailQryAtomRspBO detail = geminiVariableQryAtomService.getDetail(qryAtomReqBO);
        BeanUtils.copyProperties(detail, rspBO);
        return rspBO;
    }
}
