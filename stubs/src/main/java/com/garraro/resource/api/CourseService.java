// Stand-in for the maker's resource-service client library.
package com.garraro.resource.api;

import com.garraro.frame.common.response.ResponseParams;
import com.garraro.resource.dto.CourseListDto;
import com.garraro.resource.dto.request.AddCourseQestionRes;
import com.garraro.resource.dto.request.BaseBookListRes;
import com.garraro.resource.dto.request.ChangeCourseQuestionIndexRes;
import com.garraro.resource.dto.request.CourseQuestionListReq;
import com.garraro.resource.dto.request.CourseRequest;
import com.garraro.resource.dto.request.CourseVedioReq;
import com.garraro.resource.dto.request.GetCourseInfoReq;
import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "en-resource")
public interface CourseService {

    @RequestMapping(value = "/CourseService/selectBookList", method = RequestMethod.POST)
    ResponseParams<?> selectBookList(@RequestBody BaseBookListRes res);

    @RequestMapping(value = "/CourseService/getCourseInfo", method = RequestMethod.POST)
    ResponseParams<?> getCourseInfo(@RequestBody GetCourseInfoReq req);

    @RequestMapping(value = "/CourseService/addCourseVedio", method = RequestMethod.POST)
    ResponseParams<?> addCourseVedio(@RequestBody CourseVedioReq req);

    @RequestMapping(value = "/CourseService/courseList", method = RequestMethod.POST)
    ResponseParams<?> courseList(@RequestBody CourseRequest req);

    @RequestMapping(value = "/CourseService/addCourse", method = RequestMethod.POST)
    ResponseParams<?> addCourse(@RequestBody CourseListDto dto);

    @RequestMapping(value = "/CourseService/addCourseQestion", method = RequestMethod.POST)
    ResponseParams<?> addCourseQestion(@RequestBody AddCourseQestionRes res);

    @RequestMapping(value = "/CourseService/changeCourseQuestionIndex", method = RequestMethod.POST)
    ResponseParams<?> changeCourseQuestionIndex(@RequestBody ChangeCourseQuestionIndexRes res);

    @RequestMapping(value = "/CourseService/courseQuestionList", method = RequestMethod.POST)
    ResponseParams<?> courseQuestionList(@RequestBody CourseQuestionListReq res);

    @RequestMapping(value = "/CourseService/courseQuestionDel", method = RequestMethod.POST)
    ResponseParams<?> courseQuestionDel(@RequestBody CourseQuestionListReq res);

    @RequestMapping(value = "/CourseService/updateCourse", method = RequestMethod.POST)
    ResponseParams<?> updateCourse(@RequestBody CourseListDto dto);
}
