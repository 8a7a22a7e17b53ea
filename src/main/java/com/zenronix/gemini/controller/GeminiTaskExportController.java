/*
 * Moves task configuration in and out as JSON text. importConfig rejects a missing or empty
 * upload, decodes the whole file as UTF-8 and hands the text to the import service. downloadFile
 * reads the taskCode query parameter and asks the export service for the configuration text. If
 * that text is empty, it writes a JSON message with status 200; otherwise it streams the text back
 * as a timestamped .json attachment.
 */
package com.zenronix.gemini.controller;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.gemini.constants.GeminiExceptionConstant;
import com.zenronix.gemini.exception.GeminiBusinessException;
import com.zenronix.gemini.web.api.GeminiTaskInfoService;
import com.zenronix.gemini.web.api.bo.GeminiTaskInfoReqBo;
import com.zenronix.gemini.web.api.bo.GeminiTaskInfoRspBo;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * The class mapping ends in a slash and the method paths start with one, so Spring normalises the
 * combined paths such as /gemini/task/importConfig.
 */
@RestController
@RequestMapping("/gemini/task/")
public class GeminiTaskExportController {

    /**
     * The same service handles both import and export, and this is the only state the controller
     * holds.
     */
    private final GeminiTaskInfoService geminiTaskInfoService;

    public GeminiTaskExportController(GeminiTaskInfoService geminiTaskInfoService) {
        this.geminiTaskInfoService = geminiTaskInfoService;
    }

    /**
     * 导入配置
     *
     * @param file
     * @return
     * @throws IOException
     */
    @PostMapping("/importConfig")
    public GeminiTaskInfoRspBo importConfig(@RequestParam(value = "file") MultipartFile file) throws IOException {
        // ObjectUtil.isEmpty catches a null part, and file.isEmpty catches an upload of zero
        // bytes; both cases stop with a required-parameter business exception before any bytes are
        // read.
        if (ObjectUtil.isEmpty(file) || file.isEmpty()) {
            throw new GeminiBusinessException(GeminiExceptionConstant.REQUIRED_PARAM_EMPTY_EXCEPTION, "请上传文件");
        }
        GeminiTaskInfoReqBo reqBo = new GeminiTaskInfoReqBo();
        // The whole file is read into memory and decoded as UTF-8, and any malformed byte
        // sequences become replacement characters instead of raising an error.
        reqBo.setTaskInfo(new String(file.getBytes(), StandardCharsets.UTF_8));
        return geminiTaskInfoService.importTask(reqBo);
    }

    /**
     * 下载文件
     *
     * @param response
     * @param request
     * @throws IOException
     */
    @RequestMapping(value = "/downloadFile", method = RequestMethod.GET)
    public void downloadFile(HttpServletResponse response, HttpServletRequest request) throws IOException {
        GeminiTaskInfoReqBo reqBo = new GeminiTaskInfoReqBo();
        // getParameter returns null when taskCode is absent, and that null is passed on to the
        // export service unchanged.
        reqBo.setTaskCode(request.getParameter("taskCode"));
        GeminiTaskInfoRspBo retBo = geminiTaskInfoService.export(reqBo);
        // StrUtil.isEmpty is true for both null and "", so an export with no text takes this
        // branch and produces no file.
        if (StrUtil.isEmpty(retBo.getTaskInfo())) {
            response.setStatus(HttpServletResponse.SC_OK);
            response.setContentType("application/json;charset=UTF-8");
            PrintWriter out = response.getWriter();
            // toJSONString on a plain String yields a quoted JSON string literal, so the body is a
            // valid JSON value and not raw text.
            out.write(JSON.toJSONString("没有可导出的配置"));
            out.close();
        } else {
            response.setCharacterEncoding(StandardCharsets.UTF_8.name());
            response.setContentType("application/octet-stream");

            // The pattern gives 14 digits from year down to second, so two downloads in the same
            // second get the same name.
            String fileName = "GeminiTask_" + new DateTime().toString("yyyyMMddHHmmss") + ".json";
            fileName = URLEncoder.encode(fileName, StandardCharsets.UTF_8.toString());
            // The filename* form with a UTF-8 prefix tells the browser that the name is
            // percent-encoded UTF-8, which is why it is encoded on the line before.
            response.setHeader("Content-Disposition", "attachment; filename*=UTF-8''" + fileName);

            // Try-with-resources closes the input stream; the servlet output stream is left open
            // and is finished by the container.
            try (InputStream in = IoUtil.toStream(retBo.getTaskInfo(), StandardCharsets.UTF_8)) {
                ServletOutputStream outputStream = response.getOutputStream();
                byte[] buffer = new byte[1024];
                int bytesRead;
                // read returns -1 at end of stream, and writing only bytesRead keeps the last
                // short chunk exact: 2500 bytes go out as 1024, 1024, then 452.
                while ((bytesRead = in.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                // Flushing pushes any buffered bytes to the client before the handler returns.
                outputStream.flush();
            }
        }
    }

}
