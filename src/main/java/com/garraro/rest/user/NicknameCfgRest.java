/*
 * Nickname configuration endpoints under /en/user/nickname-cfg: single add, update, paged list, a
 * per-use counter, and an Excel download and upload for bulk import. The add and update endpoints
 * stamp the request with the uid from ContextUtils before delegating to NicknameCfgService. Bulk
 * import reads the uploaded workbook with PoiUtil into rows of strings, serialises them to JSON
 * with fastjson and sends that string with the uid to batchAddNickname. batchAddTemplete builds a
 * workbook with English name, Chinese name and gender columns. The add, update, batch and template
 * endpoints require ROLE_OTS, while the use-count and list endpoints carry no role check here.
 */
package com.garraro.rest.user;

import com.alibaba.fastjson.JSON;
import com.garraro.frame.common.errorcode.CommonRetCode;
import com.garraro.frame.common.response.ResponseParams;
import com.garraro.rest.util.PoiUtil;
import com.garraro.rest.util.RestResponseUtils;
import com.garraro.user.api.NicknameCfgService;
import com.garraro.user.dto.AddNicknameCfgRequest;
import com.garraro.user.dto.AddNicknameCfgUseNumRequest;
import com.garraro.user.dto.ListNicknameCfgRequest;
import com.garraro.user.dto.NicknameCfgDto;
import com.garraro.user.dto.UpdateNicknameCfgRequest;
import com.garraro.user.utils.ContextUtils;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @description: 用户中英文昵称配置操作相关接口
 */
@RestController
@RequestMapping("/en/user/nickname-cfg")
@Api(description = "用户中英文昵称配置操作相关接口")
public class NicknameCfgRest {
	
	private static final Logger log = LogManager.getLogger(NicknameCfgRest.class);
	
	@Autowired
	private NicknameCfgService nicknameCfgService;

	@ApiOperation(value = "添加一项昵称配置", notes = "运营工具-添加用户昵称信息接口-李明", response = NicknameCfgDto.class)
	@RequestMapping(path = "/add/v1", method = RequestMethod.POST)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> addNicknameCfg(@RequestBody AddNicknameCfgRequest request) {
		log.info("Add nickname [{}] ...", request);
		// Overwrites any createBy sent in the body with the ContextUtils uid, so the creator comes
		// from the context rather than from the client.
		request.setCreateBy(ContextUtils.getUid());
		ResponseParams<NicknameCfgDto> result = nicknameCfgService.addNickname(request);
		return RestResponseUtils.jointRestResponse(result);
	}
	
	@ApiOperation(value = "批量添加昵称配置", notes = "运营工具-批量添加昵称配置-李明", response = Map.class)
	@RequestMapping(path = "/batch-add/v1", method = RequestMethod.POST)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> batchAddNickname(@RequestParam(value = "file", required = true)MultipartFile file) {
		log.info("batch add nickname cfg file info [{}]", file.getOriginalFilename());
		// Starts as null so that a read failure leaves it null and routes the request into the
		// PARAM_ERROR branch below.
		ArrayList<ArrayList<String>> contents = null;
		ResponseParams<Map<String, String>> result = null;
		try {
			contents = PoiUtil.readExcel(file);
			log.info("batch add nickname cfg, read file content [{}]", contents);
		} catch (IOException e) {
			// The IOException is logged and not rethrown; processing continues with contents still
			// null.
			log.error("批量添加昵称，文件解析错误-[{}]", e.getMessage());
			e.printStackTrace();
		}
		// Both a failed read (null) and a workbook with no rows (empty list) land here, answering
		// PARAM_ERROR with no data and never calling the service.
		if(CollectionUtils.isEmpty(contents)) {
			result = new ResponseParams<>(CommonRetCode.PARAM_ERROR.getCode(), 
					CommonRetCode.PARAM_ERROR.getMsg(), null);
		} else {
			// Rows travel as one JSON string of arrays; for example two rows [a, b] and [c, d]
			// become [["a","b"],["c","d"]]. The ContextUtils uid is passed alongside.
			String contentsJson = JSON.toJSONString(contents);
			result = nicknameCfgService.batchAddNickname(contentsJson, ContextUtils.getUid());
		}
		// Uses the two-argument jointRestResponse overload with true, unlike every other endpoint
		// here, which uses the one-argument form.
		return RestResponseUtils.jointRestResponse(result, true);
	}

	/**
	 * No uid is stamped and no role is required, so the request body is passed to addUseTimes
	 * exactly as received.
	 */
	@ApiOperation(value = "增加昵称配置一次使用记录", notes = "APP-增加一次昵称配置使用次数-李明", response = Boolean.class)
	@RequestMapping(path = "/add-1-use-time/v1", method = RequestMethod.POST)
	public ResponseEntity<?> addOneUseTime(@RequestBody AddNicknameCfgUseNumRequest request) {
		log.info("Add [{}] one use time...", request);
		ResponseParams<Boolean> result = nicknameCfgService.addUseTimes(request);
		return RestResponseUtils.jointRestResponse(result);
	}
	
	@ApiOperation(value = "更新一项昵称配置", notes = "运营工具-更新昵称配置接口-李明", response = NicknameCfgDto.class)
	@RequestMapping(path = "/update/v1", method = RequestMethod.POST)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public ResponseEntity<?> updateNicknameCfg(@RequestBody UpdateNicknameCfgRequest request) {
		log.info("updateNicknameCfg [{}] ...", request);
		// As with add, updateBy is overwritten with the ContextUtils uid before the service
		// applies the update.
		request.setUpdateBy(ContextUtils.getUid());
		ResponseParams<NicknameCfgDto> result = nicknameCfgService.updateNicknameCfg(request);
		return RestResponseUtils.jointRestResponse(result);
	}
	
	/**
	 * Returns a PageInfo of NicknameCfgDto; the body is passed to the service unchanged, and no
	 * ROLE_OTS check applies.
	 */
	@ApiOperation(value = "昵称配置列表", notes = "运营工具/APP-分页查询昵称配置列表-李明", response = NicknameCfgDto.class)
	@RequestMapping(path = "/list/v1", method = RequestMethod.POST)
	public ResponseEntity<?> listNicknameCfg(@RequestBody ListNicknameCfgRequest request) {
		log.info("list nickname cfgs [{}] ...", request);
		ResponseParams<PageInfo<NicknameCfgDto>> result = nicknameCfgService.listNicknameCfg(request);
		return RestResponseUtils.jointRestResponse(result);
	}
	
	@ApiOperation(value = "批量导入昵称Excel模板", notes = "运营工具-批量导入昵称Excel模板-李明")
	@RequestMapping(path = "/batch-add-templete/v1", method = RequestMethod.GET)
	@PreAuthorize("hasRole('ROLE_OTS')")
	public void batchAddTemplete(HttpServletRequest request, HttpServletResponse response) {
		List<List<String>> tempContent = new ArrayList<List<String>>();
		tempContent.add(Arrays.asList("英文名","中文名","性别(男/女)"));
		tempContent.add(Arrays.asList("Anna","安娜","女"));
		tempContent.add(Arrays.asList("James","詹姆斯","男"));
		XSSFWorkbook wb = PoiUtil.createExcel(tempContent);
		
		String fileName = "batch-add-nickname-templete.xlsx";
		// Serves the file as a download named batch-add-nickname-templete.xlsx and asks clients
		// and proxies not to cache it.
		response.setContentType("application/octet-stream;charset=ISO8859-1");
        response.setHeader("Content-Disposition", "attachment;filename=" + fileName);
        response.addHeader("Pragma", "no-cache");
        response.addHeader("Cache-Control", "no-cache");
        try {
			// Flushing and closing after write commits the bytes; an IOException is only logged,
			// and nothing further is written to the response.
			ServletOutputStream os = response.getOutputStream();
			wb.write(os);
            os.flush();
            os.close();
		} catch (IOException e) {
			log.error("Get batch add templete error - [{}]", e.getMessage());
			e.printStackTrace();
		}
	}
}
