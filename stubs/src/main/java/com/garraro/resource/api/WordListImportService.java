// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.request.WordListImportReq;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

@FeignClient(name = "en-resource")
public interface WordListImportService {

    @RequestMapping(value = "/WordListImportService/importWordListExcel", method = RequestMethod.POST, consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    ResponseParams<String> importWordListExcel(@RequestPart("file") MultipartFile file);

    @RequestMapping(value = "/WordListImportService/importWordListToDb", method = RequestMethod.POST)
    ResponseParams<String> importWordListToDb(@RequestBody WordListImportReq req);
}
